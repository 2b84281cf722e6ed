// Stand-in for the Enhance ad SDK host (an ad service, not served). Own code, written from the
// adapters that this app ships and from the connector that drives them.
package com.sysafen.enhance.sdks.implementation;

import com.sysafen.enhance.sdks.implementation.core.Sdk;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardType;

/**
 * An adapter for rewarded ads. The callback of the last show hears of the reward when it is granted,
 * that it was declined when the ad closes without one, or that the ad could not be shown.
 */
public abstract class RewardedAdSdk extends Sdk {
  private RewardCallback callback;
  private boolean granted;

  public abstract boolean isAvailable(Placement placement);

  public abstract void showRewardedAd(RewardCallback callback, Placement placement);

  protected void initCallbacks(RewardCallback callback, Placement placement) {
    this.callback = callback;
    granted = false;
  }

  protected void onRewardedAdLoading() {
    logDebug("-> rewarded loading");
  }

  protected void onRewardedAdReady(Placement placement) {
    logDebug("-> rewarded ready " + placement);
  }

  protected void onRewardedAdUnavailable(Placement placement) {
    logDebug("-> rewarded unavailable " + placement);
  }

  protected void onRewardedAdShowing(Placement placement) {
    logDebug("-> rewarded showing " + placement);
  }

  protected void onRewardedAdClicked(Placement placement) {
    logDebug("-> rewarded clicked " + placement);
  }

  protected void onRewardedAdFailedToShow(Placement placement) {
    logDebug("-> rewarded failed to show " + placement);
    if (callback != null) {
      callback.onRewardUnavailable();
    }
  }

  protected void onRewardedAdGranted(int value, RewardType type) {
    granted = true;
    if (callback != null) {
      callback.onRewardGranted(value, type);
    }
  }

  protected void onRewardedAdCompleted() {
    if (!granted && callback != null) {
      callback.onRewardDeclined();
    }
    callback = null;
  }
}
