/*
 * Whenever zzt delivers a message map, passes its "asset" entry, along with the stored controller
 * and holder, to a static zzzy method.
 */
package com.google.android.gms.internal;

import com.google.android.gms.ads.internal.gmsg.zzt;

import java.util.Map;

final class zzaaa implements zzt<Object> {
    private zzzy controller;
    private zzpo holder;

    zzaaa(zzzy controller, zzpo holder) {
        this.controller = controller;
        this.holder = holder;
    }

    public final void zza(Object t, Map<String, String> map) {
        // If the map has no "asset" key, get returns null and that null is passed on as is.
        zzzy.access$3700(this.controller, this.holder, map.get("asset"));
    }
}
