// Stand-in for the Enhance ad SDK host (an ad service, not served). Own code, written from the
// adapters that this app ships and from the connector that drives them.
package com.sysafen.enhance.sdks.implementation;

import com.sysafen.enhance.sdks.implementation.core.Sdk;
import com.sysafen.enhance.sdks.implementation.overlay.Position;

/** An adapter for banners laid over the screen; it reports each step of an ad's life to the host. */
public abstract class OverlayAdSdk extends Sdk {
  public abstract boolean showOverlay(Position position);

  public abstract boolean showOverlay(Position position, String placementName);

  public abstract boolean showOverlay(float x, float y, float width, float height);

  public abstract boolean showOverlay(float x, float y, float width, float height, String placementName);

  public abstract void refreshOverlay();

  public abstract void hideOverlay();

  @Override
  public void forceHide() {
    hideOverlay();
  }

  protected void onOverlayAdLoading() {
    logDebug("-> overlay loading");
  }

  protected void onOverlayAdReady() {
    logDebug("-> overlay ready");
  }

  protected void onOverlayAdUnavailable() {
    logDebug("-> overlay unavailable");
  }
}
