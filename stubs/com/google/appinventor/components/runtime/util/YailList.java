// Stand-in for the App Inventor component runtime (not served). Own code, written from the
// callers in this project: Screen1, its YAIL runtime and its extensions.
package com.google.appinventor.components.runtime.util;

/** A list made by the blocks. */
public class YailList {
  private final Object[] items;

  private YailList(Object[] items) {
    this.items = items;
  }

  public static YailList makeList(Object[] items) {
    return new YailList(items.clone());
  }

  public String[] toStringArray() {
    String[] strings = new String[items.length];
    for (int i = 0; i < items.length; i++) {
      strings[i] = String.valueOf(items[i]);
    }
    return strings;
  }
}
