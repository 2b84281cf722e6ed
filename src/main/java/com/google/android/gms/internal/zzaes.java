package com.google.android.gms.internal;

final class zzaes implements Runnable {
    private zzaer zzczx;

    zzaes(zzaer scheduler) {
        this.zzczx = scheduler;
    }

    public final void run() {
        zzaer.access$3600(this.zzczx, 1);
    }
}
