/*
 * Launches Screen1 under Robolectric, lets its posted work run, and then walks the window's views
 * to print every visible text. After that it draws the same window into a bitmap and writes it out
 * as a PNG file.
 */
package com.lannelio.free_iptvdaily;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches Screen1 under Robolectric as Android launches the launcher activity, prints
 * the texts its window shows and saves the window as a PNG (target/screen1.png).
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  @Test
  public void start() throws Exception {
    // setup drives the activity through create, start and resume, as a real launch would.
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    // Runs the tasks the screen posted while starting, so the printed texts and the drawing
    // include what its Initialize handler sets up.
    shadowOf(Looper.getMainLooper()).idle();
    View window = screen.getWindow().getDecorView();
    System.out.println("Screen1 shows:");
    printTexts(window);
    // The bitmap takes the window's laid-out size, and createBitmap rejects a width or height of
    // zero.
    Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(bitmap));
    try (OutputStream out = new FileOutputStream("target/screen1.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Saved target/screen1.png");
  }

  private static void printTexts(View view) {
    // A view that is not shown hides its whole subtree, so the walk stops here.
    if (!view.isShown()) {
      return;
    }
    // TextViews with empty text are skipped, so only visible words are printed.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
