/*
 * Drives a single popup banner ad behind the overlay-ad interface, gated throughout by the
 * default-ad controller's enabled flag. Initialization reads publisher id, ad unit code and size
 * from SDK configuration, then builds a reload scheduler and the banner and starts a load. Load
 * callbacks set the ready and known flags, notify the overlay layer, and reset or advance the
 * scheduler. showOverlay wraps the loaded banner in a PopupWindow on the UI thread, and
 * hideOverlay dismisses it, applies any rebuild deferred while shown and fetches the next ad. The
 * flags m_isReady, m_isStateKnown, m_isShowing and m_isConfigured are shared by all these paths
 * and decide which step may run.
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
import co.enhance.core.DefaultAdSdkController;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.OverlayAdSdk;
import com.sysafen.enhance.sdks.implementation.core.Sdk;
import com.sysafen.enhance.sdks.implementation.overlay.Position;
import com.sysafen.thirdparty.common.CommonDefaultAds;

import org.json.JSONObject;

public class OverlayDefaultAds extends OverlayAdSdk {

    /**
     * -1 marks "no valid publisher id"; createAdInstance and showOverlay refuse to work while it
     * holds.
     */
    protected int publisherId = -1;
    protected String adUnitCode;
    /**
     * Starts as BANNER; refreshIdentifiers replaces it from configuration, or sets it to null when
     * identifiers are missing.
     */
    private BannerAd.AdSize adSize = BannerAd.AdSize.BANNER;

    /**
     * Set only between the UI-thread part of a show and the matching hide; showOverlay refuses
     * while it is non-null.
     */
    private PopupWindow m_bannerWindow;
    /**
     * True from a successful load until the banner is shown or destroyed; fetchAd won't load again
     * while it is set.
     */
    private boolean m_isReady;
    private boolean m_isShowing;
    private boolean m_isConfigured;
    /**
     * False while a load request is in flight. fetchAd clears it and the load callbacks set it
     * again, so it starts true to let the first fetch through.
     */
    private boolean m_isStateKnown = true;
    /**
     * Set when identifiers change during a show; hideOverlay consumes it and rebuilds the banner
     * then.
     */
    private boolean postponedInvalidation;

    private BannerAd bannerAd;
    private CommonDefaultAds.ReloadAdScheduler reloadAdScheduler;

    /**
     * Instance field initializers run before this body, so the listener declared lower down is
     * already assigned when it is registered; its onConfigChanged body is empty.
     */
    public OverlayDefaultAds() {
        // Register for default ad controller config updates
        DefaultAdSdkController.getInstance().addObserver(defaultAdControllerListener);
    }

    /**
     * onInvalidate calls this again on every invalidation until m_isConfigured becomes true. The
     * return value of refreshIdentifiers is ignored here because no banner exists yet.
     */
    @Override
    protected void initializeSdkImpl() {
        if (!DefaultAdSdkController.getInstance().isEnabled()) {
            logDebug("[Banner] DefaultAds feature is disabled. Skip initialization.");
            return;
        }
        this.refreshIdentifiers();

        // Both the local identifiers and the shared common instance must be ready; otherwise the
        // adapter stays unconfigured and the next invalidation retries.
        if (publisherId > -1 && adUnitCode != null && CommonDefaultAds.getInstance() != null
                && CommonDefaultAds.getInstance().isConfigured()) {
            try {
                logDebug("configured");
                // The scheduler has to exist before createAdInstance, because the banner's load
                // callbacks call reset and scheduleNextAttempt on it. Its reload callback goes
                // through fetchAd, which still applies every load guard.
                reloadAdScheduler = new CommonDefaultAds.ReloadAdScheduler.Builder()
                        .setMaxReloads(Integer.MAX_VALUE)
                        .setStartReloadDelay(0)
                        .setReloadDelay(2200)
                        .setMaxReloads(5)
                        .setNextDelayMultiplier(2)
                        .setListener(new CommonDefaultAds.ReloadAdScheduler.ReloadAdSchedulerListener() {
                            @Override
                            public void onReloadAd() {
                                logDebug("[Banner] ReloadAdScheduler -> reloadAd");
                                fetchAd();
                            }

                            @Override
                            public void onMaxReloadAttemptsReached() {
                                logDebug("[Banner] ReloadAdScheduler -> maxReloadAttemptsReached");
                            }
                        })
                        .build();
                createAdInstance();
                logDebug("configured");

                // Must be set before fetchAd, which refuses to load while the adapter is
                // unconfigured.
                m_isConfigured = true;
                fetchAd();
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (Error er) {
                er.printStackTrace();
            }
        } else {
            logDebug("banner not configured");
        }
    }

    private void createAdInstance() {
        // An empty ad unit code is rejected here as well as null; in that case bannerAd keeps its
        // previous value.
        if (!DefaultAdSdkController.getInstance().isEnabled() || publisherId == -1 || adUnitCode == null || adUnitCode.equals("")) {
            logDebug("[Banner] DefaultAds feature is disabled or identifiers are incorrect. Skip ad creation.");
            return;
        }

        logDebug("[Banner] Create ad instance");

        // The banner is built against the current foreground activity and is later used as the
        // popup's content view.
        bannerAd = new BannerAd(Enhance.getForegroundActivity(), adUnitCode);
        bannerAd.setPublisherId(publisherId);
        bannerAd.setAdSize(adSize);
        bannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded() {
                logDebug("onAdLoaded");
                // Resetting the scheduler after a success means a later failure starts again from
                // the first reload attempt.
                m_isReady = true;
                m_isStateKnown = true;
                onOverlayAdReady();

                reloadAdScheduler.reset();
            }

            @Override
            public void onAdFailedToLoad() {
                logDebug("onAdFailedToLoad");
                // m_isStateKnown goes back to true so that the scheduled retry, which calls
                // fetchAd, can pass its in-flight guard.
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
        // Skipped while showing because the banner view is still inside the popup; hideOverlay
        // clears m_isShowing first.
        if (!m_isShowing) {
            logDebug("[Banner] Destroy ad instance");
            try {
                bannerAd.setAdListener(null);
                bannerAd.destroy();
                bannerAd = null;

                // The overlay layer is told the ad is unavailable only if it had been told it was
                // ready, so no extra notification is sent.
                if (m_isReady) {
                    onOverlayAdUnavailable();
                }
                m_isReady = false;
                // Marks no load as pending, so fetchAd can load on the instance that
                // createAdInstance builds next.
                m_isStateKnown = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean requiresWaterfallSdkConfigToInit() {
        return true;
    }

    /**
     * Returns whether the banner must be rebuilt. With config "123", "unitA", "banner" and current
     * values 123, "unitA" and an AdSize named "BANNER", the sizes match case-insensitively and it
     * returns false. If any key is missing, all three identifiers are cleared and it returns true.
     * A non-numeric id such as "abc" leaves newPublisherId at -1, changes nothing and still
     * returns true.
     */
    private boolean refreshIdentifiers() {
        logDebug("[Banner] Refresh identifiers");

        boolean shouldInvalidateAdInstance = true;

        // Clearing the identifiers while the controller is disabled makes createAdInstance and
        // showOverlay fail their checks.
        if (!DefaultAdSdkController.getInstance().isEnabled() && bannerAd != null) {
            publisherId = -1;
            adUnitCode = null;
            adSize = null;
        } else {
            String prefsPublisherId = getSdkConfiguration("publisherId");
            String prefsAdUnitCode = getSdkConfiguration("bannerAdUnitCode");
            String prefsAdSize = getSdkConfiguration("bannerAdSize");

            int newPublisherId = -1;
            String newAdUnitCode = null;
            String newAdSize = null;
            if (prefsPublisherId != null && prefsAdUnitCode != null && prefsAdSize != null) {
                try {
                    newPublisherId = Integer.parseInt(prefsPublisherId);
                    newAdUnitCode = prefsAdUnitCode;
                    newAdSize = prefsAdSize;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (newPublisherId != -1 && newAdUnitCode != null && newAdSize != null) { // Everything is ok
                    // Check if identifiers changed
                    boolean isDifferent = publisherId != newPublisherId ||
                            adUnitCode == null || !adUnitCode.equals(newAdUnitCode) ||
                            adSize == null || !adSize.name.toUpperCase().equals(newAdSize.toUpperCase());

                    if (isDifferent) {
                        publisherId = newPublisherId;
                        adUnitCode = newAdUnitCode;
                        // The raw config string goes to getAdSize, while the comparison above
                        // ignores case.
                        adSize = BannerAd.AdSize.getAdSize(newAdSize);
                    } else {
                        shouldInvalidateAdInstance = false;
                    }
                }
            } else {
                publisherId = -1;
                adUnitCode = null;
                adSize = null;
            }
        }

        return shouldInvalidateAdInstance;
    }

    @Override
    protected void onInvalidate(Sdk.InvalidateReason reason) {
        logDebug("[Banner] onInvalidate");

        if (!m_isConfigured) {
            initializeSdkImpl();
        } else {
            boolean shouldInvalidateAdInstance = false;
            if (reason == Sdk.InvalidateReason.CHANGED_IDENTIFIERS) {
                shouldInvalidateAdInstance = this.refreshIdentifiers();
            }

            if (shouldInvalidateAdInstance) {
                // A showing banner can't be destroyed, so the rebuild is deferred until
                // hideOverlay runs.
                if (m_isShowing) {
                    logDebug("[Banner] Postpone ad instance invalidation");
                    postponedInvalidation = true;
                } else {
                    invalidateAdInstance();

                    fetchAd();
                }
            } else {
                logDebug("[Banner] Invalidation not required");
            }
        }
    }

    /**
     * Destroys and then recreates the banner with the current identifiers; it does nothing while
     * the banner is shown.
     */
    private void invalidateAdInstance() {
        if (!m_isShowing) {
            logDebug("[Banner] Invalidate ad instance");

            destroyAdInstance();
            createAdInstance();
        }
    }

    @Override
    public boolean requiresDataConsent() {
        return false;
    }

    @Override
    protected void onDataConsentStatusChange(DataConsent.Status oldConsentStatus, DataConsent.Status newConsentStatus) {
    }

    @Override
    public DataConsent.Status getDataConsentStatus() {
        return getCommonInstance().getDataConsentStatus();
    }

    @Override
    public DataConsent.Type getDataConsentGivenType() {
        return getCommonInstance().getDataConsentGivenType();
    }

    @Override
    public boolean autoConfirmDataConsentOptIn() {
        return true;
    }

    @Override
    public DataConsent.Type getRecommendedDataConsentType() {
        return getCommonInstance().getRecommendedDataConsentType();
    }


    @Override
    public String getSdkName() {
        return "DefaultAds";
    }

    @Override
    public String getSdkVersion() {
        return "1.0.0";
    }

    @Override
    public String getSdkId() {
        return "defaultads";
    }

    /**
     * The shared CommonDefaultAds singleton; initialization checks its configured state, and the
     * consent getters delegate to it.
     */
    protected CommonDefaultAds getCommonInstance() {
        return CommonDefaultAds.getInstance();
    }

    private DefaultAdSdkController.DefaultAdSdkControllerListener defaultAdControllerListener = new DefaultAdSdkController.DefaultAdSdkControllerListener() {
        @Override
        public void onConfigChanged(JSONObject configJson) {
        }
    };

    /**
     * This is the only place loadAd is called. Each guard logs its reason and returns without side
     * effects, and m_isStateKnown is cleared before loading so repeated calls are rejected until a
     * load callback fires.
     */
    private void fetchAd() {
        try {
            if (!DefaultAdSdkController.getInstance().isEnabled()) {
                logDebug("[Banner] Can't load ad. Reason: Controller is disabled.");
            } else if (bannerAd == null) {
                logDebug("[Banner] Can't load ad. Reason: Ad instance is not created.");
            } else if (!m_isConfigured) {
                logDebug("[Banner] Can't load ad. Reason: Adapter is not configured yet.");
            } else if (m_isReady) {
                logDebug("[Banner] Can't load ad. Reason: Ad is already loaded.");
            } else if (!m_isStateKnown) {
                logDebug("[Banner] Can't load ad. Reason: Ad was aready requested to load and not finish yet.");
            } else if (m_isShowing) {
                logDebug("Ad is showing. Ignore ad load call.");
            } else {
                m_isStateKnown = false;
                onOverlayAdLoading();
                bannerAd.loadAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Error er) {
            er.printStackTrace();
        }
    }

    private void createPopupWindow(Activity activity) {
        // Full-width and content-height popup holding the banner view itself.
        m_bannerWindow = new PopupWindow(bannerAd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Copies the activity window's system UI visibility onto the banner view so the popup
        // keeps the same fullscreen behaviour.
        int uiOptions = activity.getWindow().getDecorView().getSystemUiVisibility();
        m_bannerWindow.getContentView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public boolean showOverlay(Position position) {
        return showOverlay(position, null);
    }

    @Override
    public boolean showOverlay(final Position position, String placementName) {
        // A true result means a show was posted to the UI thread, not that the popup is already
        // visible.
        boolean result = true;

        if (!DefaultAdSdkController.getInstance().isEnabled() || bannerAd == null || publisherId == -1 || adUnitCode == null || !m_isReady) {
            logDebug("[Banner] Can't show defaultAd");
            result = false;
        } else if ((!m_isConfigured) || (bannerAd == null)) {
            result = false;
        } else {
            final Activity activity = Enhance.getForegroundActivity();

            if (activity == null || m_bannerWindow != null || m_isShowing || !m_isReady) {
                result = false;
            } else {
                // Set on the calling thread before posting, so a second call returns false at once
                // instead of queuing another show.
                m_isShowing = true;

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Checked again on the UI thread because the window field may have
                            // changed since the post.
                            if (m_bannerWindow == null) {
                                logDebug("show banner at position: " + position);

                                createPopupWindow(activity);

                                // The loaded ad is used up by this show; a new load happens only
                                // after hideOverlay.
                                m_isReady = false;
                                onOverlayAdUnavailable();

                                // Anchor the popup to the decor view's root view
                                View root = activity.getWindow().getDecorView().getRootView();
                                // Any position other than TOP is placed at the bottom.
                                if (position == Position.TOP) {
                                    m_bannerWindow.showAtLocation(root, Gravity.TOP, 0, 0);
                                } else {
                                    m_bannerWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } catch (Error ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        }
        return result;
    }

    @Override
    public boolean showOverlay(float x, float y, float width, float height) {
        return showOverlay(x, y, width, height, null);
    }

    @Override
    public boolean showOverlay(float x, float y, float width, float height, String placementName) {
        // Shows at custom coordinates are not supported; this overload always returns false.
        return false;
    }

    @Override
    public void refreshOverlay() {
    }

    @Override
    public void hideOverlay() {
        // The window and banner must both exist; otherwise the call does nothing.
        if (m_isConfigured && m_isShowing && m_bannerWindow != null && bannerAd != null) {
            // Cleared before posting so destroyAdInstance and fetchAd, called from the posted
            // task, are no longer blocked by the show.
            m_isShowing = false;
            final Activity activity = Enhance.getForegroundActivity();

            try {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            if (m_bannerWindow != null) {
                                logDebug("hide banner");

                                try {
                                    ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
                                } catch (Exception ex) {
                                }
                                m_bannerWindow.dismiss();
                                m_bannerWindow = null;

                                // An identifier change postponed while the banner was shown is
                                // applied now, so the next load uses the new identifiers.
                                if (postponedInvalidation) {
                                    postponedInvalidation = false;
                                    invalidateAdInstance();
                                }

                                // Starts loading the next ad now that nothing is showing; the
                                // guards in fetchAd decide whether it proceeds.
                                fetchAd();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } catch (Error ex) {
                            ex.printStackTrace();
                        }

                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
                m_isShowing = true;
            } catch (Error ex) {
                ex.printStackTrace();
                m_isShowing = true;
            }
        }
    }

    @Override
    public void networkIsConnected() {
        // Loads only when the adapter is idle: configured, no request pending, no ad ready, not
        // showing and no scheduled retry active. The scheduler is reset so reload attempts count
        // from the start again.
        if (m_isConfigured && m_isStateKnown && !m_isReady && !m_isShowing && !reloadAdScheduler.isActive()) {
            logDebug("[Banner] networkIsConnected: load interstitial ad");
            reloadAdScheduler.reset();
            fetchAd();
        }
    }

}
