// Stand-in for part of the Google Mobile Ads SDK (an ad service, not served). Own code, written
// from the first-commit classes that call it: it keeps what it is handed.
package com.google.android.gms.internal;

import java.lang.ref.WeakReference;

/** An ad view that watches its position; it keeps the last reference and whether a scroll moved it. */
public class zzaaf {
  WeakReference reference;
  Boolean scrolled;

  static void access$3700(zzaaf view, WeakReference reference, boolean scrolled) {
    view.reference = reference;
    view.scrolled = scrolled;
  }
}
