/*
 * When run, calls a static zzaer method with the stored instance and the constant 1.
 */
package com.google.android.gms.internal;

final class zzaes implements Runnable {
    private zzaer scheduler;

    zzaes(zzaer scheduler) {
        this.scheduler = scheduler;
    }

    public final void run() {
        zzaer.access$3600(this.scheduler, 1);
    }
}
