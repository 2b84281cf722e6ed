// Stand-in for the Enhance ad SDK host (an ad service, not served). Own code, written from the
// adapters that this app ships and from the connector that drives them.
package com.sysafen.enhance.sdks.implementation;

import com.sysafen.enhance.sdks.implementation.core.Sdk;

/** An adapter for full-screen ads; it reports each step of an ad's life to the host. */
public abstract class InterstitialAdSdk extends Sdk {
  public abstract boolean showInterstitialAd();

  public abstract boolean showInterstitialAd(String placement);

  protected void onInterstitialLoading() {
    logDebug("-> interstitial loading");
  }

  protected void onInterstitialReady() {
    logDebug("-> interstitial ready");
  }

  protected void onInterstitialUnavailable() {
    logDebug("-> interstitial unavailable");
  }

  protected void onInterstitialShowing() {
    logDebug("-> interstitial showing");
  }

  protected void onInterstitialClicked() {
    logDebug("-> interstitial clicked");
  }

  protected void onInterstitialCompleted() {
    logDebug("-> interstitial completed");
  }

  protected void onInterstitialFailedToShow() {
    logDebug("-> interstitial failed to show");
  }
}
