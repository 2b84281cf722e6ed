// Stand-in for the App Inventor component runtime (not served). Own code, written from the
// callers in this project: Screen1, its YAIL runtime and its extensions.
package com.google.appinventor.components.runtime;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A component shown as an Android view inside its container's column or row. Sizes: -1 automatic,
 * -2 fill parent, -1000 - p is p percent of the screen, anything else pixels.
 */
public abstract class AndroidViewComponent implements Component {
  protected final ComponentContainer container;
  private final View view;

  protected AndroidViewComponent(ComponentContainer container, View view) {
    this.container = container;
    this.view = view;
    container.$add(this);
  }

  public View getView() {
    return view;
  }

  public void Height(int height) {
    setSize(height, true);
  }

  public void Width(int width) {
    setSize(width, false);
  }

  private void setSize(int value, boolean vertical) {
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    boolean alongParent = vertical == (((LinearLayout) view.getParent()).getOrientation() == LinearLayout.VERTICAL);
    int size;
    if (value == -1) {
      size = ViewGroup.LayoutParams.WRAP_CONTENT;
    } else if (value == -2) {
      // Along the container's direction the space left over is shared, as fill parent does there.
      size = alongParent ? 0 : ViewGroup.LayoutParams.MATCH_PARENT;
    } else if (value <= -1000) {
      DisplayMetrics metrics = view.getResources().getDisplayMetrics();
      size = (vertical ? metrics.heightPixels : metrics.widthPixels) * (-value - 1000) / 100;
    } else {
      size = value;
    }
    if (alongParent) {
      params.weight = value == -2 ? 1 : 0;
    }
    if (vertical) {
      params.height = size;
    } else {
      params.width = size;
    }
    view.setLayoutParams(params);
  }
}
