/*
 * Launches Screen1 under Robolectric before each test, then checks it through its views and
 * fields. The checks cover the design properties, the action bar and sidebar built by Initialize,
 * the screens and links its clicks open, and how failing handlers are reported. Helpers find views
 * by exact text, click the row that holds a sidebar title and take the next started intent. Tests
 * that swap a handler bind a Procedure in the form environment under the handler's name before
 * clicking.
 */
package com.lannelio.free_iptvdaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  /**
   * Every public component field of Screen1; each must be set and bound under its own name in the
   * form environment.
   */
  private static final String[] COMPONENTS = {
    "Horizontal_Arrangement1", "Vertical_Arrangement1", "Label5", "Button1", "Label4", "xtream", "Label2",
    "m3u", "Label3", "Label6", "Actionbar1", "Sidebar1", "Activity_Starter1", "Push_Notification1", "Sharing1",
    "EnhanceConnector1",
  };

  private Screen1 screen;

  @Before
  public void launch() {
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
    // Lets Screen1's posted initialization run before each test looks at its views.
    idle();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The shown or hidden text view of the screen's window with exactly this text. */
  private TextView text(String text) {
    // Searches the whole decor view, so hidden sidebar rows are found too.
    TextView found = find(screen.getWindow().getDecorView(), text);
    assertNotNull(text, found);
    return found;
  }

  private static TextView find(View view, String text) {
    // contentEquals compares characters, so a styled text still matches a plain String.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return (TextView) view;
    }
    // The instanceof test is checked before every cast, so a plain view ends the loop at once.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      TextView found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /**
   * A click is performed on the row that holds the title, not on the label.
   */
  private void pick(String title) {
    ((View) text(title).getParent()).performClick();
  }

  private Intent nextStarted() {
    // Each call removes the oldest started intent from the queue, and it gives null when none is
    // left.
    return shadowOf(screen).getNextStartedActivity();
  }

  @Test
  public void launchCreatesEveryComponentWithItsDesignProperties() throws Exception {
    for (String name : COMPONENTS) {
      // Reads the public field by reflection, so a missing field name fails with
      // NoSuchFieldException.
      Object component = Screen1.class.getField(name).get(screen);
      assertNotNull(name, component);
      assertSame(name, component, screen.lookupInFormEnvironment(SimpleSymbol.valueOf(name)));
    }
    int screenHeight = screen.getResources().getDisplayMetrics().heightPixels;
    LinearLayout.LayoutParams bar = (LinearLayout.LayoutParams) screen.Horizontal_Arrangement1.getView().getLayoutParams();
    // The bar's height is a tenth of the display height, with integer division: an 800-pixel-high
    // display gives 80.
    assertEquals(screenHeight / 10, bar.height);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, bar.width);
    LinearLayout column = (LinearLayout) screen.Vertical_Arrangement1.getView();
    assertEquals(-12303292, ((ColorDrawable) column.getBackground()).getColor());
    assertEquals(Gravity.CENTER_VERTICAL, column.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
    assertEquals(1f, ((LinearLayout.LayoutParams) column.getLayoutParams()).weight, 0);

    TextView button1 = (TextView) screen.Button1.getView();
    assertTrue(button1.getText().toString().startsWith("IPTV, pour \"Internet Protocol Television\""));
    GradientDrawable shape = (GradientDrawable) button1.getBackground();
    assertEquals(-16728876, shape.getColor().getDefaultColor());
    assertTrue(shape.getCornerRadius() > 0);
    TextView xtream = (TextView) screen.xtream.getView();
    assertEquals("Xtream Codes", xtream.getText().toString());
    // 24 is in scaled pixels, so a scaledDensity of 2 gives 48 pixels; the tolerance covers float
    // rounding.
    assertEquals(24 * screen.getResources().getDisplayMetrics().scaledDensity, xtream.getTextSize(), 0.01);
    assertEquals(Typeface.BOLD, xtream.getTypeface().getStyle());
    // This height is compared as raw pixels, not scaled.
    assertEquals(60, xtream.getLayoutParams().height);
    assertEquals("M3u Iptv", ((TextView) screen.m3u.getView()).getText().toString());
    TextView label6 = (TextView) screen.Label6.getView();
    assertEquals("CONTACT@MAIL.EXAMPLE", label6.getText().toString());
    assertEquals(-16728876, label6.getCurrentTextColor());
    assertEquals(Gravity.CENTER_HORIZONTAL, label6.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

    assertEquals("Screen1", screen.getTitle().toString());
    // The form hides the platform action bar; Horizontal_Arrangement1 serves as the bar.
    assertFalse(screen.getActionBar().isShowing());
  }

  @Test
  public void initializeBuildsTheActionBarAndStartsTheSidebar() {
    LinearLayout bar = (LinearLayout) screen.Horizontal_Arrangement1.getView();
    // Initialize has repainted the arrangement and added three children: the Menu button, the
    // title and close.
    assertEquals(0xFF031A28, ((ColorDrawable) bar.getBackground()).getColor());
    assertEquals("Menu", ((TextView) bar.getChildAt(0)).getText().toString());
    TextView title = (TextView) bar.getChildAt(1);
    assertEquals("free iptv daily", title.getText().toString());
    assertEquals(16 * screen.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 0.01);
    assertEquals("close", ((TextView) bar.getChildAt(2)).getText().toString());
    for (String row : new String[] {"Home", "site web", "Share app", "Other apps", "Privacy Policy"}) {
      // The sidebar rows already exist, but they stay hidden until Menu is clicked.
      assertFalse(row, text(row).isShown());
    }
  }

  @Test
  public void xtreamAndM3uOpenTheirScreens() {
    // Each click starts the named screen as an activity of the same package.
    screen.xtream.getView().performClick();
    assertEquals("com.lannelio.free_iptvdaily.xtream", nextStarted().getComponent().getClassName());
    screen.m3u.getView().performClick();
    assertEquals("com.lannelio.free_iptvdaily.m3u", nextStarted().getComponent().getClassName());
  }

  @Test
  public void menuButtonShowsTheSidebarAndHomeHidesIt() {
    text("Menu").performClick();
    assertTrue(text("Home").isShown());
    pick("Home");
    assertFalse(text("Home").isShown());
    // Home only hides the sidebar and starts no activity.
    assertNull(nextStarted());
  }

  @Test
  public void sidebarPicksOpenLinksShareOrCloseTheApp() {
    String[][] links = {
      {"site web", "https://www.site.example/"},
      {"Privacy Policy", "https://blog.example/2019/01/free-iptv-daily-app-privacy-policy.html"},
      {"Other apps", "https://play.google.com/store/apps/developer?id=example-developer"},
    };
    for (String[] link : links) {
      // Each picked row must start exactly one VIEW intent for its address.
      pick(link[0]);
      Intent view = nextStarted();
      assertEquals(Intent.ACTION_VIEW, view.getAction());
      assertEquals(link[1], view.getDataString());
    }
    pick("Share app");
    Intent chooser = nextStarted();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // Share app wraps a SEND intent carrying the store address in a chooser.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=com.example.Iptv_Sat", share.getStringExtra(Intent.EXTRA_TEXT));

    // A title the handler does not know does nothing, and only "close" finishes the screen.
    screen.Sidebar1.AfterSelecting(6, "Settings");
    assertNull(nextStarted());
    assertFalse(screen.isFinishing());
    screen.Sidebar1.AfterSelecting(6, "close");
    assertTrue(screen.isFinishing());
  }

  @Test
  public void pushNotificationGetsItsOneSignalAppId() {
    assertEquals("YOUR_ONESIGNAL_APP_ID", screen.Push_Notification1.OneSignalAppId());
  }

  private void handleXtreamClickWith(Procedure handler) {
    // Binding a Procedure under the handler's name replaces xtream's Click handler, so the next
    // click runs this procedure.
    screen.addToFormEnvironment(SimpleSymbol.valueOf("xtream$Click"), handler);
    screen.xtream.getView().performClick();
  }

  @Test
  public void failingHandlersEndInTheRuntimeErrorAlert() {
    handleXtreamClickWith(new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw new IllegalStateException("boom");
      }
    });
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("boom", shadowOf(alert).getMessage().toString());
    assertEquals("End Application", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    // The alert's only button ends the application; idle lets the dismissal run before the
    // finishing check.
    alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    idle();
    assertTrue(screen.isFinishing());

    // An unbound variable in a handler is a YailRuntimeError, whose type titles the alert.
    EventDispatcher.dispatchEvent(screen.Sidebar1, "AfterSelecting", 1, Object.class.getPackage());
    // The title comes from the error's type, and the message names the variable the handler could
    // not find.
    alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Unbound Variable", shadowOf(alert).getTitle().toString());
    assertEquals("The variable $itemValue is not bound in the current context", shadowOf(alert).getMessage().toString());
  }

  @Test
  public void permissionFailuresGoToPermissionDeniedAndSendErrorToRetValManager() throws Throwable {
    handleXtreamClickWith(new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw new PermissionException("android.permission.CAMERA");
      }
    });
    // A PermissionException shows no alert; it becomes a toast that names the permission and the
    // event.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals("Permission android.permission.CAMERA was denied to Click", ShadowToast.getTextOfLatestToast());

    // send$Mnerror logs its argument under the RetValManager tag.
    screen.send$Mnerror.apply1("lost connection");
    assertEquals("lost connection", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
  }

  @Test
  public void unboundComponentNameDropsItsDelegation() {
    int[] calls = new int[1];
    // Ghost names no bound component when the click is dispatched, so its delegation is dropped,
    // and binding Ghost afterwards does not bring it back: calls stays 0.
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    screen.xtream.getView().performClick();
    screen.addToFormEnvironment(SimpleSymbol.valueOf("Ghost"), screen.xtream);
    screen.addToFormEnvironment(SimpleSymbol.valueOf("Ghost$Click"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        return ++calls[0];
      }
    });
    screen.xtream.getView().performClick();
    assertEquals(0, calls[0]);

    // A name bound to another component keeps its delegation.
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    // With Ghost bound to xtream, an m3u click does not reach the Ghost handler, and an xtream
    // click reaches it once.
    screen.m3u.getView().performClick();
    screen.xtream.getView().performClick();
    assertEquals(1, calls[0]);
  }

  @Test
  public void symbolAppendJoinsSymbolNames() throws Throwable {
    // The names are joined in order into one interned symbol, so assertSame holds; a String among
    // the arguments is refused with WrongType.
    Object joined = Screen1.lambda1symbolAppend$V(new Object[] {SimpleSymbol.valueOf("Screen1"), SimpleSymbol.valueOf("-global-vars")});
    assertSame(SimpleSymbol.valueOf("Screen1-global-vars"), joined);
    assertThrows(WrongType.class, () -> Screen1.lambda1symbolAppend$V(new Object[] {"Screen1"}));
  }
}
