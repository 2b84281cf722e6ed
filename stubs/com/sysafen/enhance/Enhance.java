// Stand-in for the Enhance ad SDK host (an ad service, not served). Own code, written from the
// adapters that this app ships and from the connector that drives them.
package com.sysafen.enhance;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.sysafen.enhance.sdks.implementation.InterstitialAdSdk;
import com.sysafen.enhance.sdks.implementation.OverlayAdSdk;
import com.sysafen.enhance.sdks.implementation.RewardedAdSdk;
import com.sysafen.enhance.sdks.implementation.core.Sdk;
import com.sysafen.enhance.sdks.implementation.overlay.Position;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The host: started with the app's first screen, it loads the adapters the app ships by class name,
 * initializes them, tells them when the network comes back, and routes show calls to the first
 * adapter that can show. Its configuration is the app's manifest meta-data.
 */
public class Enhance {
  private static final String[] ADAPTERS = {
    "com.sysafen.thirdparty.interstitial.InterstitialDefaultAds",
    "com.sysafen.thirdparty.interstitial.InterstitialEnhanceAds",
    "com.sysafen.thirdparty.overlay.OverlayDefaultAds",
    "com.sysafen.thirdparty.overlay.OverlayEnhanceAds",
    "com.sysafen.thirdparty.rewarded.RewardedFacebook",
  };

  private static final List<Sdk> SDKS = new ArrayList<>();
  private static Application application;
  private static Activity foregroundActivity;

  /** Starts the host for the activity's application; a later screen of that application is only noted. */
  public static void start(Activity activity) {
    foregroundActivity = activity;
    if (application == activity.getApplication()) {
      return;
    }
    application = activity.getApplication();
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityResumed(Activity resumed) {
        foregroundActivity = resumed;
      }

      @Override
      public void onActivityDestroyed(Activity destroyed) {
        if (foregroundActivity == destroyed) {
          foregroundActivity = null;
        }
      }

      @Override
      public void onActivityCreated(Activity created, Bundle state) {}

      @Override
      public void onActivityStarted(Activity started) {}

      @Override
      public void onActivityPaused(Activity paused) {}

      @Override
      public void onActivityStopped(Activity stopped) {}

      @Override
      public void onActivitySaveInstanceState(Activity saving, Bundle state) {}
    });
    final Handler main = new Handler(Looper.getMainLooper());
    application.getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(
        new ConnectivityManager.NetworkCallback() {
          @Override
          public void onAvailable(Network network) {
            main.post(() -> {
              for (Sdk sdk : SDKS) {
                sdk.networkIsConnected();
              }
            });
          }
        });
    SDKS.clear();
    for (String name : ADAPTERS) {
      try {
        Sdk sdk = (Sdk) Class.forName(name).getConstructor().newInstance();
        SDKS.add(sdk);
        sdk.initializeSdk();
      } catch (ReflectiveOperationException e) {
        Log.e("Enhance", "Cannot load adapter " + name, e);
      }
    }
  }

  /** The adapters the host loaded, in the order it asks them to show. */
  public static List<Sdk> getSdks() {
    return Collections.unmodifiableList(SDKS);
  }

  public static Activity getForegroundActivity() {
    return foregroundActivity;
  }

  /** A manifest meta-data value of any type, as text; null when it is missing. */
  public static String getStringMetadata(String key) {
    if (application == null) {
      return null;
    }
    try {
      Bundle metaData = application.getPackageManager()
          .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
      Object value = metaData == null ? null : metaData.get(key);
      return value == null ? null : value.toString();
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  public static boolean getBooleanMetadata(String key) {
    return Boolean.parseBoolean(getStringMetadata(key));
  }

  /** Tells every adapter that its configuration changed, for the reason given. */
  public static void invalidate(Sdk.InvalidateReason reason) {
    for (Sdk sdk : SDKS) {
      sdk.invalidate(reason);
    }
  }

  public static void showOverlayAd(Position position) {
    for (Sdk sdk : SDKS) {
      if (sdk instanceof OverlayAdSdk && ((OverlayAdSdk) sdk).showOverlay(position)) {
        return;
      }
    }
  }

  public static void showInterstitialAd() {
    for (Sdk sdk : SDKS) {
      if (sdk instanceof InterstitialAdSdk && ((InterstitialAdSdk) sdk).showInterstitialAd()) {
        return;
      }
    }
  }

  /** Shows the first available rewarded ad; the callback hears of the reward, or that none is there. */
  public static void showRewardedAd(RewardCallback callback, Placement placement) {
    for (Sdk sdk : SDKS) {
      if (sdk instanceof RewardedAdSdk && ((RewardedAdSdk) sdk).isAvailable(placement)) {
        ((RewardedAdSdk) sdk).showRewardedAd(callback, placement);
        return;
      }
    }
    callback.onRewardUnavailable();
  }
}
