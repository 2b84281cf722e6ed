// Stand-in for the Enhance ad network library (an ad service, not served). Own code, written from
// the adapters that call it: it loads when the device is online, fails to load when it is offline,
// and shows a plain placeholder ad.
package co.enhance.ads;

/** Hears what happens to a banner ad. */
public interface BannerAdListener {
  void onAdLoaded();

  void onAdFailedToLoad();

  void onAdError(int errorCode);
}
