package com.sysafen.thirdparty.common;

import android.os.Handler;
import android.os.Looper;

import co.enhance.core.DataConsent;

import com.sysafen.enhance.Enhance;

/**
 * What the DefaultAds adapters share: whether the network is set up (its publisher id is in the
 * configuration), the data consent they report, and the scheduler that spaces out failed loads.
 */
public class CommonDefaultAds {
    private static CommonDefaultAds instance;

    public static CommonDefaultAds getInstance() {
        if (instance == null) {
            instance = new CommonDefaultAds();
        }
        return instance;
    }

    public boolean isConfigured() {
        return Enhance.getStringMetadata("defaultads.publisherId") != null;
    }

    // These ads need no consent and confirm an opt-in themselves, so the user counts as opted in.
    public DataConsent.Status getDataConsentStatus() { return DataConsent.Status.OPTED_IN; }

    public DataConsent.Type getDataConsentGivenType() { return DataConsent.Type.GENERAL; }

    public DataConsent.Type getRecommendedDataConsentType() { return DataConsent.Type.GENERAL; }

    /**
     * Retries a failed load after a growing delay: attempt n (from 0) waits
     * startReloadDelay + reloadDelay * nextDelayMultiplier^n, then onReloadAd runs on the main
     * thread. After maxReloads attempts the next request reports onMaxReloadAttemptsReached
     * instead; reset cancels a waiting attempt and starts again from the first delay.
     */
    public static class ReloadAdScheduler {
        public interface ReloadAdSchedulerListener {
            void onReloadAd();

            void onMaxReloadAttemptsReached();
        }

        private final int maxReloads;
        private final long startReloadDelay;
        private final long reloadDelay;
        private final double nextDelayMultiplier;
        private final ReloadAdSchedulerListener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private int attempts;
        private boolean active;
        private final Runnable attempt = new Runnable() {
            @Override
            public void run() {
                active = false;
                listener.onReloadAd();
            }
        };

        private ReloadAdScheduler(Builder builder) {
            maxReloads = builder.maxReloads;
            startReloadDelay = builder.startReloadDelay;
            reloadDelay = builder.reloadDelay;
            nextDelayMultiplier = builder.nextDelayMultiplier;
            listener = builder.listener;
        }

        /** Schedules the next attempt, unless one is already waiting. */
        public void scheduleNextAttempt() {
            if (active) {
                return;
            }
            if (attempts >= maxReloads) {
                listener.onMaxReloadAttemptsReached();
                return;
            }
            long delay = startReloadDelay + (long) (reloadDelay * Math.pow(nextDelayMultiplier, attempts));
            attempts++;
            active = true;
            handler.postDelayed(attempt, delay);
        }

        public void reset() {
            handler.removeCallbacks(attempt);
            active = false;
            attempts = 0;
        }

        public boolean isActive() {
            return active;
        }

        public static class Builder {
            private int maxReloads = Integer.MAX_VALUE;
            private long startReloadDelay;
            private long reloadDelay;
            private double nextDelayMultiplier = 1;
            private ReloadAdSchedulerListener listener;

            public Builder setMaxReloads(int maxReloads) {
                this.maxReloads = maxReloads;
                return this;
            }

            public Builder setStartReloadDelay(long startReloadDelay) {
                this.startReloadDelay = startReloadDelay;
                return this;
            }

            public Builder setReloadDelay(long reloadDelay) {
                this.reloadDelay = reloadDelay;
                return this;
            }

            public Builder setNextDelayMultiplier(double nextDelayMultiplier) {
                this.nextDelayMultiplier = nextDelayMultiplier;
                return this;
            }

            public Builder setListener(ReloadAdSchedulerListener listener) {
                this.listener = listener;
                return this;
            }

            public ReloadAdScheduler build() {
                return new ReloadAdScheduler(this);
            }
        }
    }
}
