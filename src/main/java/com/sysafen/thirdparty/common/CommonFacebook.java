package com.sysafen.thirdparty.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sysafen.enhance.Enhance;

import java.util.HashSet;
import java.util.Set;

/**
 * What the Facebook adapters share. It follows the app's activities and tells the rewarded
 * adapter when the last one is destroyed. There is none until the host has an activity.
 */
public class CommonFacebook {
    private static CommonFacebook instance;

    private final Application application;
    private final Set<Activity> activities = new HashSet<>();
    private AdListener rewardedListener;

    public interface AdListener {
        void onAllActivitiesDestroyed();
    }

    /** The instance for the host's application, made the first time that application asks. */
    public static CommonFacebook getInstance() {
        Activity activity = Enhance.getForegroundActivity();
        if (activity != null && (instance == null || instance.application != activity.getApplication())) {
            instance = new CommonFacebook(activity);
        }
        return instance;
    }

    private CommonFacebook(Activity activity) {
        application = activity.getApplication();
        activities.add(activity);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity created, Bundle state) { activities.add(created); }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (activities.remove(destroyed) && activities.isEmpty() && rewardedListener != null) {
                    rewardedListener.onAllActivitiesDestroyed();
                }
            }

            @Override
            public void onActivityStarted(Activity started) { }

            @Override
            public void onActivityResumed(Activity resumed) { }

            @Override
            public void onActivityPaused(Activity paused) { }

            @Override
            public void onActivityStopped(Activity stopped) { }

            @Override
            public void onActivitySaveInstanceState(Activity saving, Bundle state) { }
        });
    }

    public boolean isConfigured() {
        return application != null;
    }

    public void setRewardedListener(AdListener listener) {
        rewardedListener = listener;
    }

    /** Tells its listener that a loaded ad is too old to show once validMs have passed since startDetection. */
    public static class AdCacheInvalidator {
        // Facebook documents a loaded ad as valid for one hour.
        public static final long DEFAULT_CACHE_VALID_TIME = 60 * 60 * 1000L;

        public interface Listener {
            void onAdCacheInvalidated();
        }

        private final long validMs;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable invalidation;

        public AdCacheInvalidator(long validMs, final Listener listener) {
            this.validMs = validMs;
            invalidation = new Runnable() {
                @Override
                public void run() {
                    listener.onAdCacheInvalidated();
                }
            };
        }

        public void startDetection() {
            handler.removeCallbacks(invalidation);
            handler.postDelayed(invalidation, validMs);
        }

        public void cancelDetection() {
            handler.removeCallbacks(invalidation);
        }
    }
}
