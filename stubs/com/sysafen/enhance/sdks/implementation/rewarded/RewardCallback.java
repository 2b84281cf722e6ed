// Stand-in for the Enhance ad SDK host (an ad service, not served). Own code, written from the
// adapters that this app ships and from the connector that drives them.
package com.sysafen.enhance.sdks.implementation.rewarded;

/** The app's side of a rewarded ad. */
public interface RewardCallback {
  void onRewardGranted(int value, RewardType type);

  void onRewardDeclined();

  void onRewardUnavailable();
}
