// Stand-in for the App Inventor component runtime (not served). Own code, written from the
// callers in this project: Screen1, its YAIL runtime and its extensions.
package com.google.appinventor.components.runtime;

/** Anything placed on a screen: the form, its visible components and its non-visible ones. */
public interface Component {}
