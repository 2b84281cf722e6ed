/*
 * Relays each global layout pass of a view tree to a static zzaaf method with the held zzaaf, the
 * weak reference and false; zzaam passes true instead.
 */
package com.google.android.gms.internal;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

final class zzaal implements ViewTreeObserver.OnGlobalLayoutListener {
    private zzaaf view;
    private WeakReference weakReference;

    zzaal(zzaaf view, WeakReference weakReference) {
        this.view = view;
        this.weakReference = weakReference;
    }

    public final void onGlobalLayout() {
        zzaaf.access$3700(this.view, this.weakReference, false);
    }
}
