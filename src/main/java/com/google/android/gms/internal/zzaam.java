package com.google.android.gms.internal;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

final class zzaam implements ViewTreeObserver.OnScrollChangedListener {
    private zzaaf zzcqd;
    private WeakReference zzcqe;

    zzaam(zzaaf view, WeakReference weakReference) {
        this.zzcqd = view;
        this.zzcqe = weakReference;
    }

    public final void onScrollChanged() {
        zzaaf.access$3700(this.zzcqd, this.zzcqe, true);
    }
}
