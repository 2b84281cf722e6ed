// Stand-in for the Enhance ad network library (an ad service, not served). Own code, written from
// the adapters that call it: it loads when the device is online, fails to load when it is offline,
// and shows a plain placeholder ad.
package co.enhance.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A full-screen ad: loaded over the network, shown once, closed by the user. */
public class InterstitialAd {
  private final Activity activity;
  private final String adUnitCode;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int publisherId;
  private InterstitialAdListener listener;
  private boolean loaded;

  public InterstitialAd(Activity activity, String adUnitCode) {
    this.activity = activity;
    this.adUnitCode = adUnitCode;
  }

  public void setPublisherId(int publisherId) {
    this.publisherId = publisherId;
  }

  public void setAdListener(InterstitialAdListener listener) {
    this.listener = listener;
  }

  /** Answers on the main thread: loaded when the device is online, failed when it is not. */
  public void loadAd() {
    handler.post(() -> {
      if (listener == null) {
        return;
      }
      loaded = isOnline(activity);
      if (loaded) {
        listener.onAdLoaded();
      } else {
        listener.onAdFailedToLoad();
      }
    });
  }

  /** Shows the loaded ad in a full-screen dialog; its Close button closes it. */
  public void showAd() {
    if (!loaded) {
      return;
    }
    if (activity.isDestroyed()) {
      // As a device refuses a window for an activity that is gone; Robolectric does not check.
      throw new WindowManager.BadTokenException("Unable to add window: " + activity + " is destroyed");
    }
    loaded = false;
    Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
    LinearLayout layout = new LinearLayout(activity);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setGravity(Gravity.CENTER);
    layout.setBackgroundColor(Color.rgb(13, 71, 161));
    TextView ad = new TextView(activity);
    ad.setText("Advertisement\n" + adUnitCode + " / " + publisherId);
    ad.setTextColor(Color.WHITE);
    ad.setTextSize(28);
    ad.setGravity(Gravity.CENTER);
    ad.setOnClickListener(v -> {
      if (listener != null) {
        listener.onAdClicked();
      }
    });
    Button close = new Button(activity);
    close.setText("Close");
    close.setOnClickListener(v -> dialog.dismiss());
    layout.addView(ad);
    layout.addView(close);
    dialog.setContentView(layout);
    dialog.setOnDismissListener(d -> {
      if (listener != null) {
        listener.onAdClosed();
      }
    });
    dialog.show();
    if (listener != null) {
      listener.onAdOpened();
    }
  }

  public void destroy() {
    listener = null;
    loaded = false;
  }

  static boolean isOnline(Context context) {
    NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
    return network != null && network.isConnected();
  }
}
