// Stand-in for the Enhance ad SDK host (an ad service, not served). Own code, written from the
// adapters that this app ships and from the connector that drives them.
package com.sysafen.enhance.sdks.implementation.overlay;

/** Where a banner is laid over the screen. */
public enum Position {
  TOP,
  BOTTOM,
}
