/*
 * Relays each scroll change of a view tree to the same static zzaaf method as zzaal, with the held
 * weak reference and the flag set to true rather than false.
 */
package com.google.android.gms.internal;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

final class zzaam implements ViewTreeObserver.OnScrollChangedListener {
    private zzaaf view;
    private WeakReference weakReference;

    zzaam(zzaaf view, WeakReference weakReference) {
        this.view = view;
        this.weakReference = weakReference;
    }

    public final void onScrollChanged() {
        zzaaf.access$3700(this.view, this.weakReference, true);
    }
}
