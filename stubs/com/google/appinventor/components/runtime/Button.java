// Stand-in for the App Inventor component runtime (not served). Own code, written from the
// callers in this project: Screen1, its YAIL runtime and its extensions.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

/** A push button; a tap fires Click. */
public class Button extends AndroidViewComponent {
  private final android.widget.Button view;
  private final GradientDrawable background = new GradientDrawable();
  private boolean bold;
  private Typeface typeface = Typeface.DEFAULT;

  public Button(ComponentContainer container) {
    super(container, new android.widget.Button(container.$form()));
    view = (android.widget.Button) getView();
    view.setOnClickListener(v -> Click());
  }

  public void Click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }

  public void BackgroundColor(int argb) {
    background.setColor(argb);
    view.setBackground(background);
  }

  /** 0 default, 1 rounded, 2 rectangular, 3 oval. */
  public void Shape(int shape) {
    background.setShape(shape == 3 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
    background.setCornerRadius(shape == 1 ? 10 * view.getResources().getDisplayMetrics().density : 0);
    view.setBackground(background);
  }

  public void Text(String text) {
    view.setText(text);
  }

  public void FontBold(boolean bold) {
    this.bold = bold;
    view.setTypeface(typeface, bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  public void FontSize(float size) {
    view.setTextSize(size);
  }

  /** 0 default, 1 sans serif, 2 serif, 3 monospace. */
  public void FontTypeface(int kind) {
    typeface = kind == 1 ? Typeface.SANS_SERIF : kind == 2 ? Typeface.SERIF : kind == 3 ? Typeface.MONOSPACE : Typeface.DEFAULT;
    view.setTypeface(typeface, bold ? Typeface.BOLD : Typeface.NORMAL);
  }
}
