// Stand-in for the Facebook Audience Network SDK (an ad service: the served SDK only talks to
// Facebook's ad server). Own code, written from the adapter that calls it: it loads when the device
// is online, fails to load when it is offline, and shows a plain placeholder video.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A rewarded video: loaded over the network and shown once. The video is complete after it has
 * played for VIDEO_MILLIS; closing it before that earns no reward.
 */
public class RewardedVideoAd implements Ad {
  static final long VIDEO_MILLIS = 5000;

  private final Context context;
  private final String placementId;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private RewardedVideoAdListener listener;
  private boolean loaded;

  public RewardedVideoAd(Context context, String placementId) {
    this.context = context;
    this.placementId = placementId;
  }

  public void setAdListener(RewardedVideoAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    handler.post(() -> {
      NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
      loaded = network != null && network.isConnected();
      if (loaded) {
        listener.onAdLoaded(this);
      } else {
        listener.onError(this, new AdError(1000, "Network Error"));
      }
    });
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  public boolean show() {
    if (!loaded) {
      return false;
    }
    loaded = false;
    Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setGravity(Gravity.CENTER);
    layout.setBackgroundColor(Color.rgb(27, 94, 32));
    TextView video = new TextView(context);
    video.setText("Rewarded video\n" + placementId);
    video.setTextColor(Color.WHITE);
    video.setTextSize(28);
    video.setGravity(Gravity.CENTER);
    video.setOnClickListener(v -> listener.onAdClicked(this));
    Button close = new Button(context);
    close.setText("Close");
    close.setOnClickListener(v -> dialog.dismiss());
    layout.addView(video);
    layout.addView(close);
    dialog.setContentView(layout);
    Runnable complete = () -> {
      video.setText("Reward earned\n" + placementId);
      listener.onRewardedVideoCompleted();
    };
    dialog.setOnDismissListener(d -> {
      handler.removeCallbacks(complete);
      listener.onRewardedVideoClosed();
    });
    dialog.show();
    listener.onLoggingImpression(this);
    handler.postDelayed(complete, VIDEO_MILLIS);
    return true;
  }
}
