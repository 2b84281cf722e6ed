// Stand-in for part of the Google Mobile Ads SDK (an ad service, not served). Own code, written
// from the first-commit classes that call it: it keeps what it is handed.
package com.google.android.gms.internal;

/** A scheduler of ad refreshes; it keeps the last value it was handed. */
public class zzaer {
  Integer value;

  static void access$3600(zzaer scheduler, int value) {
    scheduler.value = value;
  }
}
