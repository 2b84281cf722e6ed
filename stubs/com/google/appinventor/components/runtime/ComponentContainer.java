// Stand-in for the App Inventor component runtime (not served). Own code, written from the
// callers in this project: Screen1, its YAIL runtime and its extensions.
package com.google.appinventor.components.runtime;

/** What a component is created in: the form or an arrangement. */
public interface ComponentContainer {
  Form $form();

  void $add(AndroidViewComponent component);
}
