/*
 * Wraps a co.enhance.ads interstitial ad in the InterstitialAdSdk base class, and is enabled by
 * boolean metadata and by CommonEnhanceAds being configured. Identifiers come from the SDK
 * configuration when both keys exist and from app metadata otherwise, and test mode replaces them
 * after they are read. Initialization builds a reload scheduler, creates the ad instance, marks
 * the adapter configured and starts a load. The ad listener then updates the readiness flags,
 * notifies the base class and resets or advances the scheduler. The flags m_isReady, m_isShowing,
 * m_isStateKnown and m_isConfigured control fetchAd, showing and invalidation, and a close event
 * triggers the next load.
 */
package com.sysafen.thirdparty.interstitial;

import co.enhance.ads.InterstitialAd;
import co.enhance.ads.InterstitialAdListener;
import co.enhance.core.DataConsent;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.InterstitialAdSdk;
import com.sysafen.enhance.sdks.implementation.core.Sdk;
import com.sysafen.thirdparty.common.CommonEnhanceAds;

public class InterstitialEnhanceAds extends InterstitialAdSdk {
    /**
     * Null until initializeSdkImpl passes its checks; networkIsConnected and the ad listener use
     * it.
     */
    private CommonEnhanceAds.ReloadAdScheduler reloadAdScheduler;
    /**
     * -1 means no identifier was found; initialization goes ahead only when the value is above -1.
     */
    private int publisherId = -1;
    private InterstitialAd interstitialAd;
    private String adUnitCode;
    /**
     * Set by onInvalidate while an ad is showing and consumed in onAdClosed.
     */
    private boolean postponedInvalidation;
    private boolean m_isReady;
    private boolean m_isShowing;

    // False while a load request is in progress.
    // Only one load request can be executed at a time.
    private boolean m_isStateKnown = true;

    /**
     * Set only after the scheduler and the ad instance exist; fetchAd and showInterstitialAd
     * refuse to work until then, and onInvalidate here never reruns initialization.
     */
    private boolean m_isConfigured;

    @Override
    protected void initializeSdkImpl() {

        // Must come first, because the check below reads the identifiers it stores.
        refreshIdentifiers();
        if (publisherId > -1 && adUnitCode != null) {
            // Needs both the enabled metadata flag and a configured CommonEnhanceAds; otherwise
            // the adapter stays unconfigured.
            if (InterstitialAdSdk.getBooleanMetadata("co.enhance.enhanceads.interstitial.enabled") && CommonEnhanceAds.getInstance() != null && CommonEnhanceAds.getInstance().isConfigured()) {
                try {
                    logDebug("configured");

                    boolean testMode = InterstitialAdSdk.getBooleanMetadata("co.enhance.enhanceads.test_mode");
                    // In test mode the configured identifiers are replaced after
                    // refreshIdentifiers has run, and onInvalidate no longer refreshes them.
                    if (testMode) {
                        // Test-mode identifiers (placeholders)
                        publisherId = 0;
                        // Overwrites whatever refreshIdentifiers stored; a publisherId of 0 still
                        // passes the checks, which reject only -1.
                        adUnitCode = "TEST_AD_UNIT_CODE";
                    }
                    // Built before createAdInstance because the ad listener calls reset and
                    // scheduleNextAttempt on it. Its retries go through fetchAd with no start
                    // delay, a 2000 ms base delay and a multiplier of 2.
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

                    // Both the instance and m_isConfigured must exist before fetchAd, which
                    // refuses to load otherwise.
                    createAdInstance();

                    m_isConfigured = true;

                    fetchAd();

                }
                catch(Exception ex) {
                    // A failure before m_isConfigured is set leaves the adapter unconfigured, and
                    // onInvalidate in this class does not retry initialization.
                    ex.printStackTrace();
                }
                catch(Error er) {
                    er.printStackTrace();
                }
            }
            else {
                logDebug("interstitials not configured");
            }
        }
        else {
            logDebug("interstitials not configured");
        }

    }

    /**
     * Creates the ad without checking the identifiers, so it relies on initializeSdkImpl or
     * refreshIdentifiers having set them.
     */
    private void createAdInstance() {
        logDebug("[Interstitial] Create ad instance");
        // Binds the ad to the activity that is in the foreground when it is created.
        interstitialAd = new InterstitialAd(Enhance.getForegroundActivity(), adUnitCode);
        interstitialAd.setPublisherId(publisherId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                logDebug("onAdLoaded");

                // Settles the pending request, so the next fetchAd is allowed once this ad has
                // been shown.
                m_isReady = true;
                m_isStateKnown = true;

                onInterstitialReady();

                // A successful load ends any retry backoff.
                reloadAdScheduler.reset();
            }
            @Override
            public void onAdFailedToLoad() {
                logDebug("onAdFailedToLoad");

                m_isReady = false;
                m_isStateKnown = true;

                onInterstitialUnavailable();

                // Retries are left to the scheduler rather than calling fetchAd directly.
                reloadAdScheduler.scheduleNextAttempt();
            }
            // Only logs; the flags and the scheduler are left as they were.
            @Override
            public void onAdError(int errorCode) { logDebug("onAdError [errorCode: " + errorCode + "]"); }
            @Override
            public void onAdOpened() { logDebug("onAdOpened"); }
            @Override
            public void onAdClicked() {
                logDebug("onAdClicked");
                onInterstitialClicked();
            }
            @Override
            public void onAdClosed() {
                logDebug("onAdClosed");
                // Cleared before invalidateAdInstance and fetchAd, which both return early while
                // an ad is showing.
                m_isShowing = false;

                onInterstitialCompleted();

                if (postponedInvalidation) {
                    postponedInvalidation = false;
                    invalidateAdInstance();
                }

                // m_isReady was cleared when the ad was shown, so this call requests the next ad.
                fetchAd();
            }
        });
    }

    /**
     * The null guard makes a second destroy do nothing. The listener is detached first so the
     * destroyed ad no longer reports into this adapter.
     */
    private void destroyAdInstance() {
        if (m_isShowing || interstitialAd == null) {
            return;
        }
        logDebug("[Interstitial] Destroy ad instance");
        try {
            interstitialAd.setAdListener(null);
            interstitialAd.destroy();
            interstitialAd = null;
            if (m_isReady) {
                onInterstitialUnavailable();
            }
            m_isReady = false;
            // Drops any pending request so fetchAd on the new instance is not blocked.
            m_isStateKnown = true;
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean requiresWaterfallSdkConfigToInit() {
        return true;
    }

    /**
     * Returns true only when a valid pair differs from the stored one. Example: with 7 and "abc"
     * stored, configuration "7" and "abc" returns false, while "7" and "xyz" stores the new code
     * and returns true. If either configuration key is missing, both values come from metadata
     * instead.
     */
    private boolean refreshIdentifiers() {

        logDebug("[Interstitial] Refresh identifiers");

        boolean hasChanged = false;
        String prefsPublisherId = getSdkConfiguration("publisherId");
        String prefsAdUnitCode = getSdkConfiguration("interstitialAdUnitCode");
        int newPublisherId = -1;
        String newAdUnitCode = null;
        if (prefsPublisherId != null && prefsAdUnitCode != null) {
            try {
                // A non-numeric value throws before newAdUnitCode is assigned, so neither stored
                // identifier changes.
                newPublisherId = Integer.parseInt(prefsPublisherId);
                newAdUnitCode = prefsAdUnitCode;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // A missing or non-numeric publisher_id metadata value leaves newPublisherId at -1.
            try {
                newPublisherId = Integer.parseInt(Enhance.getStringMetadata("co.enhance.enhanceads.publisher_id"));
                newAdUnitCode = InterstitialAdSdk.getStringMetadata("co.enhance.enhanceads.interstitial.ad_unit_code");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // An invalid or incomplete pair never clears the stored identifiers; they keep their
        // previous values.
        if (newPublisherId != -1 && newAdUnitCode != null) {
            if (publisherId != newPublisherId || adUnitCode == null || !adUnitCode.equals(newAdUnitCode)) {
                publisherId = newPublisherId;
                adUnitCode = newAdUnitCode;
                hasChanged = true;
            }
        }

        return hasChanged;
    }

    @Override
    protected void onInvalidate(Sdk.InvalidateReason reason) {
        logDebug("[Interstitial] onInvalidate");

        boolean shouldInvalidateAdInstance = false;
        // In test mode the refresh is skipped, so the test identifiers set during initialization
        // stay in place.
        if (reason == Sdk.InvalidateReason.CHANGED_IDENTIFIERS && !InterstitialAdSdk.getBooleanMetadata("co.enhance.enhanceads.test_mode")) {
            shouldInvalidateAdInstance = refreshIdentifiers();
        }
        if (shouldInvalidateAdInstance) {
            if (m_isShowing) {
                logDebug("[Interstitial] Postpone ad instance invalidation");
                postponedInvalidation = true;
            } else {
                // destroyAdInstance leaves m_isReady false and m_isStateKnown true, so the old
                // instance's state cannot block this load.
                invalidateAdInstance();
                fetchAd();
            }
        } else {
            logDebug("[Interstitial] Invalidation not required");
        }
    }

    /**
     * Destroy and create run together, so the new instance uses the identifiers currently stored.
     */
    private void invalidateAdInstance() {
        if (m_isShowing) {
            return;
        }
        logDebug("[Interstitial] Invalidate ad instance");
        destroyAdInstance();
        createAdInstance();

    }

    @Override
    public boolean requiresDataConsent() {
        return false;
    }

    @Override
    protected void onDataConsentStatusChange(DataConsent.Status oldConsentStatus, DataConsent.Status newConsentStatus) { }

    /**
     * Consent values are read from the shared CommonEnhanceAds instance.
     */
    @Override
    public DataConsent.Status getDataConsentStatus() { return CommonEnhanceAds.getInstance().getDataConsentStatus(); }

    @Override
    public DataConsent.Type getDataConsentGivenType() { return CommonEnhanceAds.getInstance().getDataConsentGivenType(); }

    @Override
    public boolean autoConfirmDataConsentOptIn() { return true; }

    @Override
    public DataConsent.Type getRecommendedDataConsentType() { return CommonEnhanceAds.getInstance().getRecommendedDataConsentType(); }

    /**
     * Allows one request at a time. A blocked call returns without scheduling anything, so that
     * request is dropped.
     */
    private void fetchAd() {
        logDebug("[Interstitial] Fetch ad");
        if (!m_isConfigured) {
            logDebug("[Interstitial] Can't load ad. Reason: Adapter is not configured yet.");
            return;
        }
        if (m_isReady) {
            logDebug("[Interstitial] Can't load ad. Reason: Ad is already loaded.");
            return;
        }
        if (!m_isStateKnown) {
            logDebug("[Interstitial] Can't load ad. Reason: Ad was aready requested to load and not finish yet.");
            return;
        }
        if (m_isShowing) {
            logDebug("Ad is showing. Ignore ad load call.");
            return;
        }

        // Cleared before loadAd, so further calls are rejected until onAdLoaded, onAdFailedToLoad
        // or destroyAdInstance sets it back.
        m_isStateKnown = false;

        onInterstitialLoading();

        interstitialAd.loadAd();
    }

    /**
     * The placement is not used.
     */
    @Override
    public boolean showInterstitialAd() { return showInterstitialAd(null); }

    @Override
    public boolean showInterstitialAd(String placement) {

        // Needs both flags; otherwise the failure is reported and, once a scheduler exists, a
        // retry is scheduled.
        if (m_isConfigured && m_isReady) {
            try {
                logDebug("show");
                m_isShowing = true;

                onInterstitialShowing();

                // Readiness is cleared before showAd so the same loaded ad is not offered again;
                // the next load happens after onAdClosed.
                m_isReady = false;
                onInterstitialUnavailable();

                interstitialAd.showAd();
                return true;
            }
            catch(Exception ex) {
                ex.printStackTrace();
                // m_isReady stays false after a failed show, so the scheduled retry can load a
                // fresh ad.
                m_isShowing = false;

                onInterstitialFailedToShow();

                reloadAdScheduler.scheduleNextAttempt();
            }
            catch(Error er) {
                er.printStackTrace();
                m_isShowing = false;

                onInterstitialFailedToShow();

                reloadAdScheduler.scheduleNextAttempt();
            }
        }
        else {
            logDebug("not configured");

            onInterstitialFailedToShow();

            // The scheduler only exists once initialization has succeeded
            if (reloadAdScheduler != null) {
                reloadAdScheduler.scheduleNextAttempt();
            }
        }



        return false;
    }

    @Override
    public void forceHide() { }

    @Override
    public void networkIsConnected() {
        // Loads only when idle: configured, no request pending, no ad loaded or showing and no
        // scheduled retry active. The scheduler is then reset so its retry count starts again.
        if (m_isConfigured && m_isStateKnown && !m_isReady && !m_isShowing && !reloadAdScheduler.isActive()) {
            logDebug("[Interstitial] networkIsConnected: load interstitial ad");
            reloadAdScheduler.reset();
            fetchAd();
        }
    }

    /**
     * These three values identify this adapter to the base class.
     */
    @Override
    public String getSdkName() { return "EnhanceAds"; }

    @Override
    public String getSdkVersion() { return "1.0.0"; }

    @Override
    public String getSdkId() { return "enhanceads"; }
}
