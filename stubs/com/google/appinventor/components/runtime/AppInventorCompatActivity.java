// Stand-in for the App Inventor component runtime (not served). Own code, written from the
// callers in this project: Screen1, its YAIL runtime and its extensions.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/** The activity every screen extends. */
public class AppInventorCompatActivity extends Activity {
  private static boolean classicMode;

  /** Set by the compiled screen from its Theme property: true keeps the classic look. */
  public static void setClassicModeFromYail(boolean classic) {
    classicMode = classic;
  }
}
