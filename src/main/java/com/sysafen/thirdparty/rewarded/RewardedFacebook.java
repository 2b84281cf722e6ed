/*
 * Adapts the Facebook rewarded video ad to the RewardedAdSdk interface. The constructor checks
 * that the shared CommonFacebook setup is configured and that metadata supplies a placement id and
 * enables the feature; if not, the ad stays null, so isAvailable returns false and showRewardedAd
 * reports failure. When configured, it starts a load, and the Facebook listener callbacks report
 * ready, unavailable, click, grant and completion to the base class. A cache invalidator runs from
 * each successful load until a show or until all activities are destroyed, and on expiry it
 * reports unavailability and loads a fresh ad. Closing an ad also starts the next load.
 */
package com.sysafen.thirdparty.rewarded;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.sysafen.enhance.Enhance;
import com.sysafen.enhance.sdks.implementation.RewardedAdSdk;
import com.sysafen.enhance.sdks.implementation.rewarded.Placement;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardCallback;
import com.sysafen.enhance.sdks.implementation.rewarded.RewardType;
import com.sysafen.thirdparty.common.CommonFacebook;

/**
 *  Advertisement SDK for Facebook
 */
public class RewardedFacebook extends RewardedAdSdk implements RewardedVideoAdListener
{
    //region Common
    private Placement m_shownPlacement = null;

      public RewardedFacebook()
      {
          // Make sure that the main SDK was configured properly
          if ( (CommonFacebook.getInstance() == null) || (!CommonFacebook.getInstance().isConfigured()) )
          {
              // Returning here leaves m_placementId and m_rewardedVideoAd null, which later checks
              // treat as not available.
              logDebug("not configured");
              return;
          }

          // Make sure all the relevant fields are not null and are enabled. Otherwise, disable
          m_placementId = getStringMetadata("fgl.facebook.rewarded.placement_id");
          // The id and the enable flag must both be present; either one alone leaves
          // m_rewardedVideoAd null.
          if ( (m_placementId == null) || (!getBooleanMetadata("fgl.facebook.rewarded_enable")) )
          {
              logDebug("not configured");
              return;
          }

          // Invalidate the cached ad after a while, and listen for common Facebook events
          long cacheValidTime = CommonFacebook.AdCacheInvalidator.DEFAULT_CACHE_VALID_TIME;
          // This is created before the first fetch because onAdLoaded starts its detection. On
          // expiry it marks every placement unavailable and reloads.
          m_cacheInvalidator = new CommonFacebook.AdCacheInvalidator(cacheValidTime, new CommonFacebook.AdCacheInvalidator.Listener()
          {
              @Override
              public void onAdCacheInvalidated()
              {
                  logDebug("onAdCacheInvalidated");
                  onRewardedAdUnavailable(Placement.ANY);
                  fetchAd();
              }
          });
          CommonFacebook.getInstance().setRewardedListener(new CommonFacebook.AdListener()
          {
              @Override
              public void onAllActivitiesDestroyed()
              {
                  logDebug("onAllActivitiesDestroyed");
                  // Detection restarts only from onAdLoaded after a later successful load.
                  m_cacheInvalidator.cancelDetection();
              }
          });

          // Begin to fetch
          logDebug("configured");
          fetchAd();
      }
      /**
       * Replaces m_rewardedVideoAd with a new instance bound to the current foreground activity
       * and starts loading. Results arrive through the listener methods below. Any throwable is
       * reported as unavailability for all placements.
       */
      void fetchAd()
      {
          try
          {
              logDebug("fetchAd");
              Activity activity = Enhance.getForegroundActivity();
              // Loading is reported before construction, so a failure anywhere in this block moves
              // straight from loading to unavailable.
              onRewardedAdLoading();
              m_rewardedVideoAd = new RewardedVideoAd(activity,  m_placementId);
              m_rewardedVideoAd.setAdListener(this);
              m_rewardedVideoAd.loadAd();
          } catch (Throwable t)
          {
              logError("error in fetchAd: " + t.toString(), t);
              onRewardedAdUnavailable(Placement.ANY);
          }
      }
      CommonFacebook.AdCacheInvalidator m_cacheInvalidator;
    //endregion

    //region Rewarded ads
      public boolean isAvailable(Placement placement)
      {
          try
          {
              // Either value being null means the constructor returned early. The placement
              // argument is ignored because one ad object serves every placement.
              if ( (m_placementId == null) || (m_rewardedVideoAd == null) )
              {
                  return false;
              }

              return m_rewardedVideoAd.isAdLoaded();
          } catch (Throwable t)
          {
              return false;
          }
      }
      public void showRewardedAd(final RewardCallback callbackInterface, final Placement placement)
      {
          // Keep track of the callback interface for later
          initCallbacks(callbackInterface, placement);
          // This first check fails fast on the calling thread. The same check repeats on the UI
          // thread because fetchAd may replace the ad before the runnable runs.
          if ( (m_placementId == null) || (m_rewardedVideoAd == null) || (!m_rewardedVideoAd.isAdLoaded()) )
          {
              onRewardedAdFailedToShow(placement);
              return;
          }

          // Show the ad, if possible
          Activity activity = Enhance.getForegroundActivity();
          if (activity == null)
          {
              onRewardedAdFailedToShow(placement);
              return;
          }
          activity.runOnUiThread(new Runnable()
          {
              @Override
              public void run()
              {
                  try
                  {
                      // Recorded before showing so that onAdClicked can attribute clicks to this
                      // placement. It stays set until the next show.
                      m_shownPlacement = placement;
                      if (m_rewardedVideoAd == null || !m_rewardedVideoAd.isAdLoaded())
                      {
                          logDebug("showRewardedAd: ad not ready");
                          onRewardedAdFailedToShow(placement);
                          return;
                      }

                      logDebug("show ad now");
                      // Detection is cancelled before showing so that the invalidator cannot
                      // replace the ad while it is on screen.
                      m_cacheInvalidator.cancelDetection();
                      onRewardedAdShowing(placement);
                      m_rewardedVideoAd.show();
                  } catch (Throwable t)
                  {
                      logError("error in showRewardedAd: " + t.toString(), t);
                      onRewardedAdFailedToShow(placement);
                  }
              }
          });
      }
      private RewardedVideoAd m_rewardedVideoAd;
      private String m_placementId;
    //endregion

    //region Other
      public void forceHide()
      {
      }
    //endregion

    //region Identification and help
      public String getSdkName()
      {
          return "Facebook";
      }
      public String getSdkVersion()
      {
          return "5.1.0";
      }
      public String getSdkId()
      {
          return "facebook";
      }
    //endregion

    //region RewardedVideoAdListener
      public void onAdLoaded(Ad ad)
      {
          logDebug("onAdLoaded");
          // A single ad object serves every placement, so readiness is reported for Placement.ANY.
          onRewardedAdReady(Placement.ANY);
          // Expiry timing starts only after a successful load.
          m_cacheInvalidator.startDetection();
      }
      public void onError(Ad ad, AdError adError)
      {
          if (adError != null)
          {
              logDebug("onError [code: " + adError.getErrorCode() + ", message: " + adError.getErrorMessage() + "]");
          } else
          {
              logDebug("onError");
          }
          // No retry is made here; a new load happens only from the constructor, on cache expiry
          // or after an ad is closed.
          onRewardedAdUnavailable(Placement.ANY);
      }
      public void onAdClicked(Ad ad)
      {
          logDebug("onAdClicked");
          onRewardedAdClicked(m_shownPlacement);
      }
      public void onRewardedVideoCompleted()
      {
          logDebug("onRewardedVideoCompleted");
          // The grant always passes a fixed 0 and RewardType.ITEM, whatever placement was shown.
          onRewardedAdGranted(0, RewardType.ITEM);
      }
      public void onLoggingImpression(Ad ad)
      {
          logDebug("onLoggingImpression");
      }
      public void onRewardedVideoClosed()
      {
          logDebug("onRewardedVideoClosed");
          // Completion is reported first, then a fresh ad is fetched to replace the one just
          // closed.
          onRewardedAdCompleted();
          fetchAd();
      }
    //endregion
}
