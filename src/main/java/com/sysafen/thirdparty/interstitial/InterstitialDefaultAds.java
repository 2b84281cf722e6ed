/*
 * Adapts an interstitial ad object from the co.enhance.ads library to the InterstitialAdSdk base
 * class, and works only while DefaultAdSdkController reports itself enabled. Initialization reads
 * a publisher id and ad unit code from the SDK configuration, builds a reload scheduler, creates
 * the ad instance and starts the first load. Loading, showing and invalidation share the flags
 * m_isReady, m_isShowing, m_isStateKnown and m_isConfigured, which decide whether fetchAd may send
 * a new request. Load results come back through the ad listener, which reports readiness to the
 * base class and either resets or advances the scheduler. Closing a shown ad triggers the next
 * load.
 */
package com.sysafen.thirdparty.interstitial;

import co.enhance.ads.InterstitialAd;
import co.enhance.ads.InterstitialAdListener;
import co.enhance.core.DataConsent;
import co.enhance.core.DefaultAdSdkController;

import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.InterstitialAdSdk;
import com.sysafen.enhance.sdks.implementation.core.Sdk;
import com.sysafen.thirdparty.common.CommonDefaultAds;

import org.json.JSONObject;

public class InterstitialDefaultAds extends InterstitialAdSdk {
    /**
     * Built in initializeSdkImpl, so it is null until initialization gets past the identifier and
     * configuration checks; the ad listener and the show path both call it.
     */
    private CommonDefaultAds.ReloadAdScheduler reloadAdScheduler;
    /**
     * -1 means no usable publisher id; refreshIdentifiers sets it back to -1 when configuration is
     * missing, and both creation and showing refuse to go ahead while it is -1.
     */
    protected int publisherId = -1;
    private InterstitialAd interstitialAd;
    protected String adUnitCode;
    /**
     * Set when onInvalidate asks for a new ad instance while an ad is on screen; onAdClosed
     * consumes it.
     */
    private boolean postponedInvalidation;
    /**
     * True from onAdLoaded until the ad is shown or destroyed; fetchAd will not request another ad
     * while it is set.
     */
    private boolean m_isReady;
    /**
     * True between showInterstitialAd and onAdClosed; while it is set, fetchAd, destroyAdInstance
     * and invalidateAdInstance all return early.
     */
    private boolean m_isShowing;

    // False while a load request is in progress.
    // Only one load request can be executed at a time.
    private boolean m_isStateKnown = true;

    /**
     * Set only after the scheduler and the ad instance exist; onInvalidate treats false as a
     * request to retry initialization.
     */
    private boolean m_isConfigured;

    /**
     * The listener field is already assigned here because instance field initializers run before
     * the constructor body.
     */
    public InterstitialDefaultAds() {
        DefaultAdSdkController.getInstance().addObserver(defaultAdControllerListener);
    }

    /**
     * Registered with the controller but ignores configuration changes; identifier updates arrive
     * through onInvalidate instead.
     */
    private DefaultAdSdkController.DefaultAdSdkControllerListener defaultAdControllerListener = new DefaultAdSdkController.DefaultAdSdkControllerListener() {
        @Override
        public void onConfigChanged(JSONObject config) { }
    };

    @Override
    protected void initializeSdkImpl() {
        if (!DefaultAdSdkController.getInstance().isEnabled()) {
            logDebug("[Interstitial] DefaultAds feature is disabled. Skip initialization.");
            return;
        }
        // Must run before the checks below, since it fills publisherId and adUnitCode from the SDK
        // configuration.
        refreshIdentifiers();
        if (publisherId > -1 && adUnitCode != null) {
            if (CommonDefaultAds.getInstance() != null && CommonDefaultAds.getInstance().isConfigured()) {
                try {
                    logDebug("configured");

                    // Built before createAdInstance because the ad listener calls reset and
                    // scheduleNextAttempt on it. It has no start delay, a 2200 ms base delay and a
                    // multiplier of 2, and each retry goes through fetchAd, so all of fetchAd's
                    // guards still apply.
                    reloadAdScheduler = new CommonDefaultAds.ReloadAdScheduler.Builder()
                                        .setMaxReloads(Integer.MAX_VALUE)
                                        .setStartReloadDelay(0)
                                        .setReloadDelay(2200)
                                        .setMaxReloads(5)
                                        .setNextDelayMultiplier(2)
                                        .setListener(new CommonDefaultAds.ReloadAdScheduler.ReloadAdSchedulerListener() {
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

                    // Comes before m_isConfigured is set, and fetchAd below needs both the
                    // instance and the flag, so this order lets the first load go out at once.
                    createAdInstance();

                    m_isConfigured = true;

                    fetchAd();

                }
                catch(Exception ex) {
                    // A failure before the flag is set leaves m_isConfigured false, so a later
                    // onInvalidate reruns the whole initialization.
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

    private void createAdInstance() {
        // An empty ad unit code is rejected as well as a null one, and interstitialAd is left as
        // it was.
        if (!DefaultAdSdkController.getInstance().isEnabled() || publisherId == -1 || adUnitCode == null || adUnitCode.equals("")) {
            logDebug("[Interstitial] DefaultAds feature is disabled or identifiers are incorrect. Skip ad creation.");
            return;
        }
        logDebug("[Interstitial] Create ad instance");
        // Binds the ad to whichever activity is in the foreground when it is created.
        interstitialAd = new InterstitialAd(Enhance.getForegroundActivity(), adUnitCode);
        interstitialAd.setPublisherId(publisherId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                logDebug("onAdLoaded");

                // Marking the state known settles the pending request, which lets fetchAd send the
                // next request once this ad has been shown.
                m_isReady = true;
                m_isStateKnown = true;

                onInterstitialReady();

                // A successful load clears any retry backoff in progress.
                reloadAdScheduler.reset();
            }
            @Override
            public void onAdFailedToLoad() {
                logDebug("onAdFailedToLoad");

                m_isReady = false;
                m_isStateKnown = true;

                onInterstitialUnavailable();

                // Failed loads are retried only through the scheduler, not by calling fetchAd
                // directly.
                reloadAdScheduler.scheduleNextAttempt();
            }
            // Errors are only logged; they leave m_isStateKnown and the scheduler untouched.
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
                // Cleared first because invalidateAdInstance and fetchAd both return early while
                // m_isShowing is true.
                m_isShowing = false;

                onInterstitialCompleted();

                // Performs the rebuild that onInvalidate deferred while the ad was on screen,
                // using the identifiers refreshIdentifiers already stored.
                if (postponedInvalidation) {
                    postponedInvalidation = false;
                    invalidateAdInstance();
                }
                // m_isReady was cleared when the ad was shown, so this call passes the readiness
                // guard and requests a replacement.
                fetchAd();
            }
        });
    }

    /**
     * Leaves the instance alone while it is showing. Otherwise it detaches the listener first so
     * the destroyed ad no longer reports into this adapter, and it tells the base class the ad is
     * gone only if it was ready.
     */
    private void destroyAdInstance() {
        if (m_isShowing) {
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
            // Resetting to true drops any pending request, so fetchAd on a new instance is not
            // blocked.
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
     * Returns false only when a valid new pair equals the stored one; every other path, including
     * clearing or a parse failure, returns true. Example: with 12 and "abc" stored, configuration
     * "12" and "abc" gives false, while "12" and "xyz" replaces the code and gives true.
     */
    private boolean refreshIdentifiers() {
        logDebug("[Interstitial] Refresh identifiers");
        boolean hasChanged = true;
        // When the feature is switched off after an ad exists, the identifiers are cleared so that
        // the later creation and show checks fail.
        if (!DefaultAdSdkController.getInstance().isEnabled() && interstitialAd != null) {
            publisherId = -1;
            adUnitCode = null;
        } else {
            String prefsPublisherId = getSdkConfiguration("publisherId");
            String prefsAdUnitCode = getSdkConfiguration("interstitialAdUnitCode");
            int newPublisherId = -1;
            String newAdUnitCode = null;
            if (prefsPublisherId != null && prefsAdUnitCode != null) {
                try {
                    // A non-numeric publisherId throws before newAdUnitCode is assigned, so the
                    // stored identifiers stay untouched.
                    newPublisherId = Integer.parseInt(prefsPublisherId);
                    newAdUnitCode = prefsAdUnitCode;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // A configured publisherId of "-1" parses to the unset marker and is treated like
                // a parse failure.
                if (newPublisherId != -1 && newAdUnitCode != null) {
                    if (publisherId != newPublisherId || adUnitCode == null || !adUnitCode.equals(newAdUnitCode)) {
                        publisherId = newPublisherId;
                        adUnitCode = newAdUnitCode;
                    } else {
                        hasChanged = false;
                    }
                }
            } else {
                // If either key is missing, both stored identifiers are cleared.
                publisherId = -1;
                adUnitCode = null;
            }
        }

        return hasChanged;
    }

    /**
     * Before initialization has completed, any invalidation retries initializeSdkImpl. After that,
     * only CHANGED_IDENTIFIERS with a real identifier change rebuilds the ad instance.
     */
    @Override
    protected void onInvalidate(Sdk.InvalidateReason reason) {
        logDebug("[Interstitial] onInvalidate");

        if (!m_isConfigured) {
            initializeSdkImpl();
            return;
        }

        boolean shouldInvalidateAdInstance = false;
        if (reason == Sdk.InvalidateReason.CHANGED_IDENTIFIERS) {
            shouldInvalidateAdInstance = refreshIdentifiers();
        }
        if (shouldInvalidateAdInstance) {
            // An ad on screen cannot be destroyed, so the rebuild waits for onAdClosed.
            if (m_isShowing) {
                logDebug("[Interstitial] Postpone ad instance invalidation");
                postponedInvalidation = true;
            } else {
                invalidateAdInstance();
                // destroyAdInstance leaves m_isReady false and m_isStateKnown true, so the old
                // instance's state cannot block this load.
                fetchAd();
            }
        } else {
            logDebug("[Interstitial] Invalidation not required");
        }
    }

    /**
     * Destroy and create run together, so the replacement picks up the current publisherId and
     * adUnitCode.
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
     * Consent values come from the shared CommonDefaultAds instance through getCommonInstance,
     * which a subclass may override.
     */
    @Override
    public DataConsent.Status getDataConsentStatus() { return getCommonInstance().getDataConsentStatus(); }

    @Override
    public DataConsent.Type getDataConsentGivenType() { return getCommonInstance().getDataConsentGivenType(); }

    @Override
    public boolean autoConfirmDataConsentOptIn() { return true; }

    @Override
    public DataConsent.Type getRecommendedDataConsentType() { return getCommonInstance().getRecommendedDataConsentType(); }

    /**
     * Sends at most one request at a time. Each guard returns without touching the scheduler, so a
     * blocked call is simply dropped.
     */
    private void fetchAd() {
        if (!DefaultAdSdkController.getInstance().isEnabled()) {
            logDebug("[Interstitial] Can't load ad. Reason: Controller is disabled.");
            return;
        }
        if (interstitialAd == null) {
            logDebug("[Interstitial] Can't load ad. Reason: Ad instance is not created.");
            return;
        }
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

        // Cleared before loadAd, so any further fetchAd is rejected until a listener callback or
        // destroyAdInstance sets it back.
        m_isStateKnown = false;

        onInterstitialLoading();

        interstitialAd.loadAd();
    }

    /**
     * The placement is not used; both overloads show the same ad.
     */
    @Override
    public boolean showInterstitialAd() { return showInterstitialAd(null); }

    @Override
    public boolean showInterstitialAd(String placement) {

        // Returns false without notifying the base class or scheduling a reload when the feature,
        // instance, identifiers or readiness are missing.
        if (!DefaultAdSdkController.getInstance().isEnabled() || interstitialAd == null || publisherId == -1 || adUnitCode == null || !m_isReady) {
            logDebug("[Interstitial] Can't show defaultAd");
            return false;
        }

		if (m_isConfigured && m_isReady) {
			try {
				logDebug("show");
				m_isShowing = true;

                onInterstitialShowing();

                // Readiness is dropped before showAd so the same loaded ad is never offered twice;
                // the next load waits for onAdClosed.
                m_isReady = false;
                onInterstitialUnavailable();

				interstitialAd.showAd();
				return true;
			}
			catch(Exception ex) {
				ex.printStackTrace();
                // Only the showing flag is rolled back; m_isReady stays false, so the scheduled
                // retry can fetch a fresh ad.
                m_isShowing = false;

                onInterstitialFailedToShow();

                // A failed show schedules a reload rather than loading straight away.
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
            // Reached only when the ad is ready but m_isConfigured is false.
            logDebug("not configured");

            onInterstitialFailedToShow();

            reloadAdScheduler.scheduleNextAttempt();
		}



		return false;
    }

    @Override
    public void forceHide() { }

    @Override
    public void networkIsConnected() {
        // Loads only when idle: configured, no request pending, nothing loaded or showing, and no
        // scheduled retry active.
        if (m_isConfigured && m_isStateKnown && !m_isReady && !m_isShowing && !reloadAdScheduler.isActive()) {
            logDebug("[Interstitial] networkIsConnected: load interstitial ad");
            // Resetting restarts the scheduler's retry count before this fresh attempt.
            reloadAdScheduler.reset();
            fetchAd();
        }
    }

    protected CommonDefaultAds getCommonInstance() {
        return CommonDefaultAds.getInstance();
    }

    /**
     * These three values identify this adapter to the base class.
     */
    @Override
    public String getSdkName() { return "DefaultAds"; }

    @Override
    public String getSdkVersion() { return "1.0.0"; }

    @Override
    public String getSdkId() { return "defaultads"; }
}
