/*
 * Shows one banner ad from the co.enhance ads library as a full-width popup pinned to the top or
 * bottom of the foreground activity. initializeSdkImpl resolves the identifiers, builds a retry
 * scheduler, creates the BannerAd and starts the first load. Listener callbacks set the ready and
 * state-known flags, report to the base class and drive the scheduler. showOverlay uses up the
 * loaded ad by placing it in a PopupWindow on the UI thread, and hideOverlay dismisses it, applies
 * any postponed invalidation and requests the next ad. The flags m_isConfigured, m_isReady,
 * m_isStateKnown and m_isShowing are shared by every path and decide whether a load, show, hide or
 * destroy may proceed.
 */
package com.sysafen.thirdparty.overlay;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import co.enhance.ads.BannerAd;
import co.enhance.ads.BannerAdListener;
import co.enhance.core.DataConsent;
import co.enhance.core.metrics.AdLifecycleMetrics;
import co.enhance.core.metrics.AdType;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.OverlayAdSdk;
import com.sysafen.enhance.sdks.implementation.core.Sdk;
import com.sysafen.enhance.sdks.implementation.overlay.Position;
import com.sysafen.thirdparty.common.CommonEnhanceAds;

public class OverlayEnhanceAds extends OverlayAdSdk {

    /**
     * -1 means no publisher id has been resolved; initializeSdkImpl stops at its configuration
     * check while the value stays at -1 or below.
     */
    private int publisherId = -1;
    private String adUnitCode;

    private boolean m_isConfigured;
    /**
     * True from onAdLoaded until showOverlay uses up the ad or destroyAdInstance drops the
     * instance.
     */
    private boolean m_isReady;
    private BannerAd.AdSize adSize = BannerAd.AdSize.BANNER;
    private BannerAd bannerAd;
    private boolean m_isShowing;
    private PopupWindow m_bannerWindow;
    /**
     * False only while a load request is outstanding: fetchAd clears it and every load or destroy
     * path sets it back. It starts true so the first fetchAd is not blocked.
     */
    private boolean m_isStateKnown = true;
    /**
     * Set when the identifiers change while the banner is on screen; hideOverlay reads and clears
     * it after dismissing the popup.
     */
    private boolean postponedInvalidation;
    private CommonEnhanceAds.ReloadAdScheduler reloadAdScheduler;

    @Override
    protected void initializeSdkImpl() {
        refreshIdentifiers();
        // Each condition must hold: resolved identifiers, the banner enable flag and a configured
        // CommonEnhanceAds instance. Otherwise m_isConfigured stays false and fetchAd and
        // showOverlay do nothing.
        if ((publisherId <= -1) || (adUnitCode == null) ||
                !getBooleanMetadata("co.enhance.enhanceads.banner.enabled") ||
                (CommonEnhanceAds.getInstance() == null) ||
                !CommonEnhanceAds.getInstance().isConfigured()) {

            logDebug("banner not configured");
            return;
        }
        try {

            logDebug("configured");

            boolean testMode = getBooleanMetadata("co.enhance.enhanceads.test_mode");
            // Test mode replaces the configured identifiers only after the configuration check has
            // passed, so real identifiers must still be present; onInvalidate then leaves them.
            if (testMode) {
                publisherId = 0;
                adUnitCode = "TEST_AD_UNIT_CODE";
            }

            // The listener calls fetchAd for each retry. onAdFailedToLoad asks for the next
            // attempt, and onAdLoaded and networkIsConnected reset the count.
            reloadAdScheduler = new CommonEnhanceAds.ReloadAdScheduler.Builder()
                    .setMaxReloads(Integer.MAX_VALUE)
                    .setStartReloadDelay(0)
                    .setReloadDelay(2000)
                    .setMaxReloads(5)
                    .setNextDelayMultiplier(2)
                    .setListener(new CommonEnhanceAds.ReloadAdScheduler.ReloadAdSchedulerListener() {
                        @Override
                        public void onReloadAd() {
                            logDebug("[Interstitial] ReloadAdScheduler -> reloadAd");
                            fetchAd();
                        }

                        @Override
                        public void onMaxReloadAttemptsReached() {
                            logDebug("[Interstitial] ReloadAdScheduler -> maxReloadAttemptsReached");
                        }
                    })
                    .build();

            // The instance must exist before m_isConfigured is set, because the fetchAd below
            // calls loadAd on bannerAd as soon as the flag is true.
            createAdInstance();

            logDebug("configured");

            m_isConfigured = true;

            fetchAd();

        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Error er) {
            er.printStackTrace();
        }
    }

    private void createAdInstance() {
        logDebug("[Banner] Create ad instance");
        // The view is bound to whichever activity is in the foreground when the instance is
        // created.
        bannerAd = new BannerAd(Enhance.getForegroundActivity(), adUnitCode);
        bannerAd.setPublisherId(publisherId);
        bannerAd.setAdSize(adSize);
        bannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded() {
                logDebug("onAdLoaded");
                m_isReady = true;
                m_isStateKnown = true;

                onOverlayAdReady();

                reloadAdScheduler.reset();
            }

            @Override
            public void onAdFailedToLoad() {
                logDebug("onAdFailedToLoad");
                m_isReady = false;
                m_isStateKnown = true;

                onOverlayAdUnavailable();

                reloadAdScheduler.scheduleNextAttempt();
            }

            @Override
            public void onAdError(int errorCode) {
                logDebug("onAdError [errorCode: " + errorCode + "]");

                onOverlayAdUnavailable();
            }
        });
    }

    private void destroyAdInstance() {
        // An instance that is on screen inside the popup is never destroyed; invalidation is
        // postponed until hideOverlay instead.
        if (!m_isShowing) {
            if (bannerAd != null) {
                logDebug("[Banner] Destroy ad instance");
                try {
                    // The listener is detached before destroy so the old instance can no longer
                    // reach the flags or the scheduler.
                    bannerAd.setAdListener(null);
                    bannerAd.destroy();
                    bannerAd = null;

                    // The base class is told the ad became unavailable only if it had been
                    // reported ready, so no duplicate notification is sent.
                    if (m_isReady) {
                        onOverlayAdUnavailable();
                    }
                    m_isReady = false;

                    // A load that was pending on the destroyed instance will never finish, so the
                    // state is marked known again to let the next fetchAd proceed.
                    m_isStateKnown = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean requiresWaterfallSdkConfigToInit() {
        return true;
    }

    /**
     * The SDK configuration is used only when it has all three values; otherwise all three come
     * from metadata. Returns true only when a complete, valid set differs from the stored one. For
     * example, the first call has stored values of -1 and null, so any complete set is applied and
     * returns true.
     */
    private boolean refreshIdentifiers() {
        boolean refreshed = false;

        logDebug("[Banner] Refresh identifiers");

        String prefsPublisherId = getSdkConfiguration("publisherId");
        String prefsAdUnitCode = getSdkConfiguration("bannerAdUnitCode");
        String prefsAdSize = getSdkConfiguration("bannerAdSize");
        int newPublisherId = -1;
        String newAdUnitCode = null;
        String newAdSize = null;

        if ((prefsPublisherId != null) &&
                (prefsAdUnitCode != null) &&
                (prefsAdSize != null)) {
            try {
                // A publisher id that does not parse keeps newPublisherId at -1, so the whole set
                // is ignored below.
                newPublisherId = Integer.parseInt(prefsPublisherId);
                newAdUnitCode = prefsAdUnitCode;
                newAdSize = prefsAdSize;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                newPublisherId = Integer.parseInt(Enhance.getStringMetadata("co.enhance.enhanceads.publisher_id"));
                newAdUnitCode = getStringMetadata("co.enhance.enhanceads.banner.ad_unit_code");
                newAdSize = getStringMetadata("co.enhance.enhanceads.banner.ad_size");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if ((newPublisherId != -1) &&
                (newAdUnitCode != null) &&
                (newAdSize != null)) {

            // Sizes are compared by name without regard to case. A stored BANNER compared with a
            // configured "banner" counts as unchanged.
            if (( publisherId != newPublisherId) ||
                    ((adUnitCode == null) || !adUnitCode.equals(newAdUnitCode)) ||
                    ((adSize == null) || !adSize.name.toUpperCase().equals(newAdSize.toUpperCase()))) {

                publisherId = newPublisherId;
                adUnitCode = newAdUnitCode;
                adSize = BannerAd.AdSize.getAdSize(newAdSize);
                refreshed = true;
            }
        }

        return refreshed;
    }

    @Override
    protected void onInvalidate(Sdk.InvalidateReason reason) {
        logDebug("[Banner] onInvalidate");

        boolean invalidateAdInstance = false;

        // Identifiers are refreshed only for this reason. In test mode they are left alone, so the
        // substituted test values survive.
        if (reason == Sdk.InvalidateReason.CHANGED_IDENTIFIERS && !getBooleanMetadata("co.enhance.enhanceads.test_mode")) {
            invalidateAdInstance = refreshIdentifiers();
        }

        if (invalidateAdInstance) {
            if (m_isShowing) {
                logDebug("[Banner] Postpone ad instance invalidation");

                postponedInvalidation = true;
            } else {
                invalidateAdInstance();

                // destroyAdInstance cleared m_isReady and set m_isStateKnown, so this fetch passes
                // its checks for the new instance.
                fetchAd();
            }
        } else {
            logDebug("[Banner] Invalidation not required");
        }
    }

    /**
     * Rebuilds the BannerAd with the current identifiers. Both steps are skipped while the banner
     * is showing.
     */
    private void invalidateAdInstance() {
        if (!m_isShowing) {
            logDebug("[Banner] Invalidate ad instance");

            destroyAdInstance();

            createAdInstance();
        }
    }

    @Override
    public DataConsent.Status getDataConsentStatus() {
        return CommonEnhanceAds.getInstance().getDataConsentStatus();
    }

    @Override
    public boolean requiresDataConsent() {
        return false;
    }

    @Override
    protected void onDataConsentStatusChange(DataConsent.Status oldConsentStatus, DataConsent.Status newConsentStatus) {
        super.onDataConsentStatusChange(oldConsentStatus, newConsentStatus);
    }

    @Override
    public DataConsent.Type getDataConsentGivenType() {
        return CommonEnhanceAds.getInstance().getDataConsentGivenType();
    }

    @Override
    public boolean autoConfirmDataConsentOptIn() {
        return true;
    }

    @Override
    public DataConsent.Type getRecommendedDataConsentType() {
        return CommonEnhanceAds.getInstance().getRecommendedDataConsentType();
    }

    /**
     * The checks run in order: configured, not already loaded, no load in flight, not on screen.
     * Only when all pass is a request logged and sent.
     */
    private void fetchAd() {
        try {
            if (!m_isConfigured) {
                logDebug("[Rewarded] Can't load ad. Reason: Adapter is not configured yet.");
            } else if (m_isReady) {
                logDebug("[Rewarded] Can't load ad. Reason: Ad is already loaded.");
            } else if (!m_isStateKnown) {
                logDebug("[Rewarded] Can't load ad. Reason: Ad was aready requested to load and not finish yet.");
            } else if (m_isShowing) {
                logDebug("Ad is showing. Ignore ad load call.");
            } else {
                // Cleared before loadAd so a second call made before the callback arrives is
                // rejected rather than sending a second request.
                m_isStateKnown = false;

                onOverlayAdLoading();

                AdLifecycleMetrics.logAdRequest(getSdkId(), AdType.Banner, adUnitCode);

                bannerAd.loadAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Error er) {
            er.printStackTrace();
        }
    }

    private void createPopupWindow(Activity activity) {
        // The BannerAd view itself is the popup content, as wide as the parent and as tall as its
        // own content.
        m_bannerWindow = new PopupWindow(bannerAd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The activity window's system UI visibility is copied onto the popup content view so the
        // popup shows the system UI the same way the activity window does.
        int uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
        m_bannerWindow.getContentView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public boolean showOverlay(final Position position) {
        return showOverlay(position, null);
    }

    @Override
    public boolean showOverlay(final Position position, final String placementName) {
        boolean showing = false;

        if (m_isConfigured && (bannerAd != null)) {

            final Activity activity = Enhance.getForegroundActivity();
            // A show needs a foreground activity, no existing popup, nothing on screen and a
            // loaded ad; otherwise the method returns false.
            if ((activity != null) &&
                    (m_bannerWindow == null) &&
                    !m_isShowing && m_isReady) {

                // Set on the calling thread before posting, so a second showOverlay made before
                // the UI-thread task runs is refused.
                m_isShowing = true;

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Checked again on the UI thread, since the popup may have changed
                            // between posting and running.
                            if (m_bannerWindow == null) {
                                logDebug("show banner at position: " + position);

                                createPopupWindow(activity);

                                // Showing uses up the loaded ad; a new load is requested only
                                // after hideOverlay.
                                m_isReady = false;

                                onOverlayAdUnavailable();

                                View rootView = activity.getWindow().getDecorView().getRootView();

                                // Any position other than TOP, including null, places the banner
                                // at the bottom.
                                if (position == Position.TOP) {
                                    m_bannerWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
                                } else {
                                    m_bannerWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } catch (Error er) {
                            er.printStackTrace();
                        }
                    }
                });

                // True means the show was posted to the UI thread, not that the popup is already
                // visible.
                showing = true;
            }
        }

        return showing;
    }

    @Override
    public boolean showOverlay(float scaledX, float scaledY, float scaledWidth, float scaledHeight) {
        return showOverlay(scaledX, scaledY, scaledWidth, scaledHeight, null);
    }

    @Override
    public boolean showOverlay(float scaledX, float scaledY, float scaledWidth, float scaledHeight, String placementName) {
        // Placement by scaled coordinates is not handled; callers always get false.
        return false;
    }

    @Override
    public void refreshOverlay() {

    }

    @Override
    public void hideOverlay() {
        if (m_isConfigured && m_isShowing && m_bannerWindow != null && bannerAd != null) {

            // Cleared before posting so repeated hide calls do not post more dismiss tasks.
            m_isShowing = false;

            final Activity activity = Enhance.getForegroundActivity();
            try {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            if (m_bannerWindow != null) {
                                logDebug("hide banner");

                                try {
                                    // Detaches the banner from the popup's container so the same
                                    // view can be placed in a later popup. A failure here is
                                    // ignored and the popup is dismissed anyway.
                                    ViewGroup parent = (ViewGroup)bannerAd.getParent();
                                    parent.removeView(bannerAd);
                                }catch(Exception ex) {}

                                m_bannerWindow.dismiss();
                                m_bannerWindow = null;

                                // An identifier change that arrived while the banner was showing
                                // is applied now, with the popup already gone.
                                if (postponedInvalidation) {
                                    postponedInvalidation = false;

                                    invalidateAdInstance();
                                }

                                // Requests the next ad for the current instance, or for the new
                                // one if it was just rebuilt.
                                fetchAd();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } catch (Error er) {
                            er.printStackTrace();
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
                m_isShowing = true;
            } catch (Error er) {
                er.printStackTrace();
                m_isShowing = true;
            }
        }
    }

    @Override
    public void networkIsConnected() {
        // Retries only when no load is in flight, no ad is loaded or showing, and the scheduler
        // has no retry pending. The scheduler is reset first so the retry count starts again.
        if (m_isConfigured && m_isStateKnown && !m_isReady && !m_isShowing && !reloadAdScheduler.isActive()) {
            logDebug("[Banner] networkIsConnected: load interstitial ad");

            //try to load again
            reloadAdScheduler.reset();

            fetchAd();
        }
    }

    @Override
    public String getSdkName() {
        return "EnhanceAds";
    }

    @Override
    public String getSdkVersion() {
        return "1.0.0";
    }

    /**
     * This id is the key under which fetchAd logs each ad request to AdLifecycleMetrics.
     */
    @Override
    public String getSdkId() {
        return "enhanceads";
    }
}
