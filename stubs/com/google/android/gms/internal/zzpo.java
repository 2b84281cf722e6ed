// Stand-in for part of the Google Mobile Ads SDK (an ad service, not served). Own code, written
// from the first-commit classes that call it: it keeps what it is handed.
package com.google.android.gms.internal;

/** The holder of a native ad's assets. */
public class zzpo {}
