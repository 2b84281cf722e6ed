// Stand-in for the Enhance core library (an ad service, not served). Own code, written from the
// adapters that call it.
package co.enhance.core.metrics;

import android.util.Log;

/** Records the steps of ads' lives. There is no metrics server here, so they go to Android's log. */
public class AdLifecycleMetrics {
  public static void logAdRequest(String sdkId, AdType type, String adUnitCode) {
    Log.i("AdLifecycleMetrics", "request " + type + " from " + sdkId + " for " + adUnitCode);
  }
}
