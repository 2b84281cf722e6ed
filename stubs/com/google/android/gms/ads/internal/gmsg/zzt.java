// Stand-in for part of the Google Mobile Ads SDK (an ad service, not served). Own code, written
// from the first-commit classes that call it: it keeps what it is handed.
package com.google.android.gms.ads.internal.gmsg;

import java.util.Map;

/** A handler of a message from an ad's web view: its target and the message's parameters. */
public interface zzt<T> {
  void zza(T target, Map<String, String> params);
}
