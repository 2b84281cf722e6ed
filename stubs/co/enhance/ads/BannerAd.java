// Stand-in for the Enhance ad network library (an ad service, not served). Own code, written from
// the adapters that call it: it loads when the device is online, fails to load when it is offline,
// and shows a plain placeholder ad.
package co.enhance.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A banner ad: a view that shows the ad once it has loaded. */
public class BannerAd extends TextView {
  /** A banner's size; name is how the configuration writes it. */
  public static final class AdSize {
    public static final AdSize BANNER = new AdSize("BANNER", 50);

    public final String name;
    private final int heightDp;

    private AdSize(String name, int heightDp) {
      this.name = name;
      this.heightDp = heightDp;
    }

    /** The size of that name in any case, or null when there is none. */
    public static AdSize getAdSize(String name) {
      return BANNER.name.equalsIgnoreCase(name) ? BANNER : null;
    }
  }

  private final String adUnitCode;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int publisherId;
  private BannerAdListener listener;

  public BannerAd(Activity activity, String adUnitCode) {
    super(activity);
    this.adUnitCode = adUnitCode;
    setGravity(Gravity.CENTER);
    setBackgroundColor(Color.rgb(255, 235, 59));
    setTextColor(Color.BLACK);
  }

  public void setPublisherId(int publisherId) {
    this.publisherId = publisherId;
  }

  public void setAdSize(AdSize size) {
    setHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
  }

  public void setAdListener(BannerAdListener listener) {
    this.listener = listener;
  }

  /** Answers on the main thread: loaded when the device is online, failed when it is not. */
  public void loadAd() {
    handler.post(() -> {
      if (listener == null) {
        return;
      }
      if (InterstitialAd.isOnline(getContext())) {
        setText("Advertisement  " + adUnitCode + " / " + publisherId);
        listener.onAdLoaded();
      } else {
        listener.onAdFailedToLoad();
      }
    });
  }

  public void destroy() {
    listener = null;
  }
}
