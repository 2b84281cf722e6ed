// Stand-in for part of the Google Mobile Ads SDK (an ad service, not served). Own code, written
// from the first-commit classes that call it: it keeps what it is handed.
package com.google.android.gms.internal;

/** A native ad controller; it keeps the last asset asked for and the holder it was asked for. */
public class zzzy {
  zzpo holder;
  String asset;

  static void access$3700(zzzy controller, zzpo holder, String asset) {
    controller.holder = holder;
    controller.asset = asset;
  }
}
