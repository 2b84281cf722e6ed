// Stand-in for the Enhance ad SDK host (an ad service, not served). Own code, written from the
// adapters that this app ships and from the connector that drives them.
package com.sysafen.enhance.sdks.implementation.rewarded;

/** Where in the app a rewarded ad is offered; ANY is any place. */
public enum Placement {
  ANY,
}
