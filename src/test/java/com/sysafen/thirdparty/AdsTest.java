/*
 * Runs the ad adapters that the Enhance host loads when Screen1 launches, checking what they show,
 * when they reload and how they react to errors. Helpers go offline by setting the active network
 * info to null, change manifest meta-data, and find the adapter of a given class among
 * Enhance.getSdks(). Other helpers find a shown dialog or a banner popup window by its text, and
 * count the "-> interstitial loading" lines logged under a tag to see how many loads ran. Time
 * only moves when a test advances the main looper, so retry delays can be checked to the
 * millisecond.
 */
package com.sysafen.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import co.enhance.ads.BannerAd;
import com.lannelio.free_iptvdaily.Screen1;
import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.InterstitialAdSdk;
import com.sysafen.enhance.sdks.implementation.OverlayAdSdk;
import com.sysafen.enhance.sdks.implementation.core.Sdk;
import com.sysafen.enhance.sdks.implementation.overlay.Position;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardType;
import com.sysafen.thirdparty.interstitial.InterstitialDefaultAds;
import com.sysafen.thirdparty.interstitial.InterstitialEnhanceAds;
import com.sysafen.thirdparty.overlay.OverlayDefaultAds;
import com.sysafen.thirdparty.overlay.OverlayEnhanceAds;
import com.sysafen.thirdparty.rewarded.RewardedFacebook;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;

/** The ad adapters as the Enhance host creates them when Screen1 starts. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  /**
   * Kept so that tests can pause, stop and destroy the screen later.
   */
  private ActivityController<Screen1> screen;
  private NetworkInfo network;

  @Before
  public void keepNetwork() {
    // The network is saved before any test goes offline, so that online(true) can restore it.
    network = connectivity().getActiveNetworkInfo();
  }

  private void launch() {
    screen = Robolectric.buildActivity(Screen1.class).setup();
    idle();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void advance(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static ConnectivityManager connectivity() {
    return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
  }

  private void online(boolean online) {
    shadowOf(connectivity()).setActiveNetworkInfo(online ? network : null);
  }

  private static <T extends Sdk> T adapter(Class<T> type) {
    // Returns the first loaded adapter that is an instance of the class.
    for (Sdk sdk : Enhance.getSdks()) {
      if (type.isInstance(sdk)) {
        return type.cast(sdk);
      }
    }
    throw new AssertionError(type + " was not loaded");
  }

  private static void setMetaData(String key, String value) {
    Application app = RuntimeEnvironment.getApplication();
    // Changes the application's meta-data in place, which is how tests change publisher ids and ad
    // unit codes.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString(key, value);
  }

  /** The shown dialog whose ad text contains this text, or null. */
  private static Dialog dialogShowing(String text) {
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      // Dismissed dialogs stay in the shown list, so only those that are still showing count.
      if (dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text)) {
        return dialog;
      }
    }
    return null;
  }

  private static boolean contains(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
      return true;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (contains(((ViewGroup) view).getChildAt(i), text)) {
        return true;
      }
    }
    return false;
  }

  private static void close(String adText) {
    dialogShowing(adText).dismiss();
    idle();
  }

  /** The banner shown in a popup window, with the gravity of that window. */
  private static BannerAd bannerShowing() {
    idle();
    for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
      // Each window root is checked through its first child, which is where a popup keeps its
      // banner.
      View child = root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0 ? ((ViewGroup) root).getChildAt(0) : null;
      if (child instanceof BannerAd && root.isAttachedToWindow()) {
        return (BannerAd) child;
      }
    }
    return null;
  }

  private static int gravity(BannerAd banner) {
    return ((WindowManager.LayoutParams) banner.getRootView().getLayoutParams()).gravity;
  }

  private static long loads(String tag, String message) {
    // Counts log lines under the tag whose message matches exactly.
    return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
  }

  @Test
  public void launchShowsTheBannerTheInterstitialAndTheRewardedAd() {
    launch();
    BannerAd banner = bannerShowing();
    assertTrue(banner.getText().toString().contains("default-banner"));
    // The banner's popup window is placed at the bottom when the screen launches.
    assertEquals(Gravity.BOTTOM, gravity(banner));
    assertNotNull(dialogShowing("default-interstitial"));
    assertNotNull(dialogShowing("placeholder_placement"));

    // Both ads are closed, so that the adapters can reload and report ready again.
    close("default-interstitial");
    close("placeholder_placement");
    assertTrue(adapter(InterstitialDefaultAds.class).showInterstitialAd());
    assertTrue(adapter(RewardedFacebook.class).isAvailable(Placement.ANY));
  }

  @Test
  public void interstitialsLoadShowAndReloadWhenClosed() {
    launch();
    close("default-interstitial");
    for (InterstitialAdSdk ad : new InterstitialAdSdk[] {adapter(InterstitialDefaultAds.class), adapter(InterstitialEnhanceAds.class)}) {
      // The second show fails because the shown ad is used up. After a dismissal it still fails
      // until idle runs the reload.
      assertTrue(ad.showInterstitialAd());
      assertFalse(ad.showInterstitialAd());
      ShadowDialog.getLatestDialog().dismiss();
      assertFalse(ad.showInterstitialAd());
      idle();
      assertTrue(ad.showInterstitialAd());
      ShadowDialog.getLatestDialog().dismiss();
      idle();
    }
  }

  /** Fails loads while offline and checks the retry delays, then the end of the attempts. */
  private void checkBackoff(InterstitialAdSdk ad, String tag, long firstDelay) {
    online(false);
    assertTrue(ad.showInterstitialAd());
    ShadowDialog.getLatestDialog().dismiss();
    idle();
    for (int attempt = 0; attempt < 5; attempt++) {
      long loadsBefore = loads(tag, "-> interstitial loading");
      // Attempt n waits firstDelay doubled n times: with 2200 the waits are 2200, 4400, 8800,
      // 17600 and 35200.
      long delay = firstDelay << attempt;
      // One millisecond early no new load has been logged, and at the exact delay one more has.
      advance(delay - 1);
      assertEquals("attempt " + attempt, loadsBefore, loads(tag, "-> interstitial loading"));
      advance(1);
      assertEquals("attempt " + attempt, loadsBefore + 1, loads(tag, "-> interstitial loading"));
    }
    long loadsBefore = loads(tag, "-> interstitial loading");
    // After five failed attempts an hour brings no load, because the scheduler has run out of
    // attempts.
    advance(Duration.ofHours(1).toMillis());
    assertEquals(loadsBefore, loads(tag, "-> interstitial loading"));

    // Once the network is back, the host's callback starts a new load.
    online(true);
    // Calling onAvailable on every registered callback acts as the network coming back.
    shadowOf(connectivity()).getNetworkCallbacks().forEach(callback -> callback.onAvailable(ShadowNetwork.newInstance(1)));
    idle();
    assertTrue(ad.showInterstitialAd());
    ShadowDialog.getLatestDialog().dismiss();
    idle();
  }

  @Test
  public void failedLoadsRetryWithGrowingDelaysUntilTheAttemptsRunOut() {
    launch();
    close("default-interstitial");
    // The two adapters start their retries from different first delays.
    checkBackoff(adapter(InterstitialDefaultAds.class), "Enhance.DefaultAds", 2200);
    checkBackoff(adapter(InterstitialEnhanceAds.class), "Enhance.EnhanceAds", 2000);
  }

  @Test
  public void aSuccessfulLoadStartsTheBackoffAgain() {
    launch();
    InterstitialAdSdk ad = adapter(InterstitialEnhanceAds.class);
    online(false);
    assertTrue(ad.showInterstitialAd());
    ShadowDialog.getLatestDialog().dismiss();
    idle();
    // The first retry fails at 2000 ms. Back online, the second retry, 4000 ms later, succeeds.
    // Offline again, the next failure retries after 2000 ms, so the success has reset the
    // attempts.
    advance(2000);
    online(true);
    advance(4000);
    assertTrue(ad.showInterstitialAd());
    online(false);
    ShadowDialog.getLatestDialog().dismiss();
    idle();
    long loadsBefore = loads("Enhance.EnhanceAds", "-> interstitial loading");
    advance(2000);
    assertEquals(loadsBefore + 1, loads("Enhance.EnhanceAds", "-> interstitial loading"));
  }

  @Test
  public void overlaysShowAtTopOrBottomAndReloadWhenHidden() {
    launch();
    OverlayAdSdk defaults = adapter(OverlayDefaultAds.class);
    defaults.hideOverlay();
    idle();
    // After hideOverlay and idle, no banner window is left attached.
    assertNull(bannerShowing());
    assertTrue(defaults.showOverlay(Position.TOP));
    assertEquals(Gravity.TOP, gravity(bannerShowing()));
    defaults.hideOverlay();
    idle();

    OverlayAdSdk enhance = adapter(OverlayEnhanceAds.class);
    // Placement by coordinates is refused, and a second show while the banner is up fails.
    assertFalse(enhance.showOverlay(0, 0, 320, 50));
    assertTrue(enhance.showOverlay(Position.BOTTOM));
    assertFalse(enhance.showOverlay(Position.TOP));
    BannerAd banner = bannerShowing();
    assertTrue(banner.getText().toString().contains("enhance-banner"));
    assertEquals(Gravity.BOTTOM, gravity(banner));
    enhance.hideOverlay();
    idle();
    assertTrue(enhance.showOverlay(Position.TOP));
  }

  @Test
  public void changedIdentifiersRebuildTheAdOrWaitUntilItIsClosed() {
    launch();
    // The DefaultAds interstitial and banner are on screen: their rebuild waits until they close.
    setMetaData("defaultads.interstitialAdUnitCode", "default-interstitial-2");
    setMetaData("defaultads.bannerAdUnitCode", "default-banner-2");
    setMetaData("co.enhance.enhanceads.interstitial.ad_unit_code", "enhance-interstitial-2");
    // The DefaultAds ads on screen keep their old unit codes, while the EnhanceAds interstitial,
    // not on screen, is rebuilt at once with its new code.
    Enhance.invalidate(Sdk.InvalidateReason.CHANGED_IDENTIFIERS);
    idle();
    assertNotNull(dialogShowing("default-interstitial / 1001"));
    assertTrue(bannerShowing().getText().toString().contains("default-banner / 1001"));

    InterstitialAdSdk enhance = adapter(InterstitialEnhanceAds.class);
    assertTrue(enhance.showInterstitialAd());
    assertNotNull(dialogShowing("enhance-interstitial-2"));
    close("enhance-interstitial-2");

    close("default-interstitial / 1001");
    // Once closed, the DefaultAds interstitial reloads with the new unit code.
    assertTrue(adapter(InterstitialDefaultAds.class).showInterstitialAd());
    assertNotNull(dialogShowing("default-interstitial-2"));

    OverlayAdSdk banner = adapter(OverlayDefaultAds.class);
    banner.hideOverlay();
    idle();
    assertTrue(banner.showOverlay(Position.BOTTOM));
    assertTrue(bannerShowing().getText().toString().contains("default-banner-2"));
  }

  @Test
  public void inTestModeTheEnhanceAdsKeepTheirPlaceholdersWhenIdentifiersChange() {
    // Test mode must be set before launch, so that the EnhanceAds adapters start with placeholder
    // codes and keep them.
    setMetaData("co.enhance.enhanceads.test_mode", "true");
    launch();
    adapter(OverlayDefaultAds.class).hideOverlay();
    setMetaData("co.enhance.enhanceads.interstitial.ad_unit_code", "enhance-interstitial-2");
    setMetaData("co.enhance.enhanceads.banner.ad_unit_code", "enhance-banner-2");
    Enhance.invalidate(Sdk.InvalidateReason.CHANGED_IDENTIFIERS);
    idle();
    assertTrue(adapter(InterstitialEnhanceAds.class).showInterstitialAd());
    assertNotNull(dialogShowing("TEST_AD_UNIT_CODE / 0"));
    assertTrue(adapter(OverlayEnhanceAds.class).showOverlay(Position.TOP));
    assertTrue(bannerShowing().getText().toString().contains("TEST_AD_UNIT_CODE / 0"));
  }

  /** Screen1 is destroyed with its banner up and a new one starts: the interstitials built for the old one fail to show. */
  @Test
  public void adsOfADestroyedScreenGiveWayToNewOnes() {
    launch();
    close("default-interstitial");
    close("placeholder_placement");
    OverlayAdSdk banner = adapter(OverlayDefaultAds.class);
    // Destroying the screen leaves the banner adapter tied to a window that is gone; after a new
    // launch it must still show on the new screen.
    screen.pause().stop().destroy();
    banner.hideOverlay();
    launch();
    banner.hideOverlay();
    idle();
    assertTrue(banner.showOverlay(Position.TOP));

    setMetaData("defaultads.interstitialAdUnitCode", "default-interstitial-2");
    setMetaData("co.enhance.enhanceads.interstitial.ad_unit_code", "enhance-interstitial-2");
    Enhance.invalidate(Sdk.InvalidateReason.CHANGED_IDENTIFIERS);
    idle();
    // The interstitials rebuilt for the new screen show, including the EnhanceAds one.
    assertTrue(adapter(InterstitialDefaultAds.class).showInterstitialAd());
    close("default-interstitial-2");
    assertTrue(adapter(InterstitialEnhanceAds.class).showInterstitialAd());
    assertNotNull(dialogShowing("enhance-interstitial-2"));
  }

  @Test
  public void rewardedAdGrantsTheRewardOnCompletionAndReloadsWhenClosed() {
    launch();
    close("placeholder_placement");
    RewardedFacebook rewarded = adapter(RewardedFacebook.class);
    assertTrue(rewarded.isAvailable(Placement.ANY));
    List<String> heard = new ArrayList<>();
    RewardCallback callback = new RewardCallback() {
      @Override
      public void onRewardGranted(int value, RewardType type) {
        heard.add("granted " + value + " " + type);
      }

      @Override
      public void onRewardDeclined() {
        heard.add("declined");
      }

      @Override
      public void onRewardUnavailable() {
        heard.add("unavailable");
      }
    };
    rewarded.showRewardedAd(callback, Placement.ANY);
    assertFalse(rewarded.isAvailable(Placement.ANY));
    // The reward is granted only after 5000 ms of playback, and once for each show.
    advance(5000);
    assertEquals(List.of("granted 0 ITEM"), heard);
    close("placeholder_placement");
    assertTrue(rewarded.isAvailable(Placement.ANY));

    // Closed before the video completes, the ad grants nothing.
    rewarded.showRewardedAd(callback, Placement.ANY);
    // Closed before those 5000 ms pass, the ad reports declined instead of a grant.
    close("placeholder_placement");
    advance(5000);
    assertEquals(List.of("granted 0 ITEM", "declined"), heard);
  }

  @Test
  public void aLoadedRewardedAdIsDroppedAfterAnHour() {
    launch();
    close("placeholder_placement");
    RewardedFacebook rewarded = adapter(RewardedFacebook.class);
    // Offline, the dropped ad cannot be reloaded, so availability shows the drop itself.
    online(false);
    // The loaded ad counts as valid for exactly one hour: available one millisecond before, gone
    // at the hour.
    advance(Duration.ofHours(1).toMillis() - 1);
    assertTrue(rewarded.isAvailable(Placement.ANY));
    advance(1);
    assertFalse(rewarded.isAvailable(Placement.ANY));
  }

  @Test
  public void theAgeOfTheRewardedAdIsNoLongerWatchedOnceTheLastActivityIsDestroyed() {
    launch();
    close("placeholder_placement");
    RewardedFacebook rewarded = adapter(RewardedFacebook.class);
    // Destroying the last activity stops the age check, so even two hours later the ad is still
    // available.
    screen.pause().stop().destroy();
    online(false);
    advance(Duration.ofHours(2).toMillis());
    assertTrue(rewarded.isAvailable(Placement.ANY));
  }

  @Test
  public void unconfiguredAdaptersRefuseAndTheHostShowsTheNextOne() {
    // With DefaultAds disabled, the host shows the EnhanceAds interstitial and banner instead, and
    // the DefaultAds adapters refuse to show.
    setMetaData("defaultads.enabled", "false");
    launch();
    assertNotNull(dialogShowing("enhance-interstitial"));
    assertTrue(bannerShowing().getText().toString().contains("enhance-banner"));
    assertFalse(adapter(InterstitialDefaultAds.class).showInterstitialAd());
    assertFalse(adapter(OverlayDefaultAds.class).showOverlay(Position.TOP));
  }

  @Test
  public void aMissingEnhanceAdsPublisherIdLeavesOnlyItsAdaptersUnconfigured() {
    // Without the EnhanceAds publisher id, only those adapters count as unconfigured; the
    // DefaultAds and rewarded ads still show.
    setMetaData("co.enhance.enhanceads.publisher_id", null);
    launch();
    assertTrue(bannerShowing().getText().toString().contains("default-banner"));
    assertNotNull(dialogShowing("default-interstitial"));
    assertNotNull(dialogShowing("placeholder_placement"));
    assertFalse(adapter(InterstitialEnhanceAds.class).showInterstitialAd());
    assertFalse(adapter(OverlayEnhanceAds.class).showOverlay(Position.TOP));
  }
}
