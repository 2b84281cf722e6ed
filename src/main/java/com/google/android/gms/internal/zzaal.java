package com.google.android.gms.internal;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

final class zzaal implements ViewTreeObserver.OnGlobalLayoutListener {
    private zzaaf zzcqd;
    private WeakReference zzcqe;

    zzaal(zzaaf view, WeakReference weakReference) {
        this.zzcqd = view;
        this.zzcqe = weakReference;
    }

    public final void onGlobalLayout() {
        zzaaf.access$3700(this.zzcqd, this.zzcqe, false);
    }
}
