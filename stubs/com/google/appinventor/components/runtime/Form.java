// Stand-in for the App Inventor component runtime (not served). Own code, written from the
// callers in this project: Screen1, its YAIL runtime and its extensions.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;
import gnu.mapping.Symbol;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A screen. onCreate lays out an empty vertical column, runs the compiled screen's $define, which
 * creates the components into it, and fires Initialize once the screen has been laid out.
 */
public abstract class Form extends AppInventorCompatActivity
    implements Component, ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;

  private LinearLayout frameLayout;
  private boolean actionBarEnabled;
  private boolean titleVisible = true;
  private String appName;
  private String icon;
  private int versionCode;
  private String versionName;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    activeForm = this;
    frameLayout = new LinearLayout(this);
    frameLayout.setOrientation(LinearLayout.VERTICAL);
    setContentView(frameLayout);
    $define();
    frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        frameLayout.post(() -> EventDispatcher.dispatchEvent(Form.this, "Initialize"));
      }
    });
  }

  public abstract void $define();

  public abstract Object lookupInFormEnvironment(Symbol name, Object defaultValue);

  public abstract void addToFormEnvironment(Symbol name, Object object);

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    frameLayout.addView(component.getView());
  }

  /** Calls the component's public Initialize method, if it has one, once the form is defined. */
  public void callInitialize(Object component) throws Throwable {
    Method initialize;
    try {
      initialize = component.getClass().getMethod("Initialize");
    } catch (NoSuchMethodException e) {
      return;
    }
    try {
      initialize.invoke(component);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  /** Fires PermissionDenied; with no handler for it, the user is told which permission was denied. */
  public void PermissionDenied(Component component, String functionName, String permissionName) {
    if (!EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName)) {
      Toast.makeText(this, "Permission " + permissionName + " was denied to " + functionName, Toast.LENGTH_LONG).show();
    }
  }

  /** Starts the screen of that name: the activity named by this package and the screen name. */
  public static void switchForm(String formName) {
    Intent intent = new Intent();
    intent.setClassName(activeForm, activeForm.getPackageName() + "." + formName);
    activeForm.startActivity(intent);
  }

  /** Closes every screen of the application. */
  public static void finishApplication() {
    activeForm.finishAffinity();
  }

  public void AppName(String name) {
    appName = name;
  }

  public void Icon(String name) {
    icon = name;
    ActionBar bar = getActionBar();
    try (InputStream in = getAssets().open(name)) {
      Drawable drawable = Drawable.createFromStream(in, name);
      if (bar != null) {
        bar.setIcon(drawable);
      }
    } catch (IOException e) {
      Log.e("Form", "Unable to load icon " + name, e);
    }
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void TitleVisible(boolean visible) {
    titleVisible = visible;
    updateTitleBar();
  }

  public void ActionBar(boolean enabled) {
    actionBarEnabled = enabled;
    updateTitleBar();
  }

  private void updateTitleBar() {
    ActionBar bar = getActionBar();
    if (bar == null) {
      return;
    }
    if (actionBarEnabled && titleVisible) {
      bar.show();
    } else {
      bar.hide();
    }
  }

  public void VersionCode(int code) {
    versionCode = code;
  }

  public void VersionName(String name) {
    versionName = name;
  }
}
