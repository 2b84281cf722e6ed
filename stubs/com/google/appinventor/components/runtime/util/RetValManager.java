// Stand-in for the App Inventor component runtime (not served). Own code, written from the
// callers in this project: Screen1, its YAIL runtime and its extensions.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/**
 * Hands results and errors to the App Inventor companion. There is no companion here, so errors
 * go to Android's log under the tag RetValManager.
 */
public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", String.valueOf(error));
  }
}
