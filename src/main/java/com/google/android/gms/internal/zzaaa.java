package com.google.android.gms.internal;

import com.google.android.gms.ads.internal.gmsg.zzt;

import java.util.Map;

final class zzaaa implements zzt<Object> {
    private zzzy zzcpf;
    private zzpo zzcpg;

    zzaaa(zzzy controller, zzpo holder) {
        this.zzcpf = controller;
        this.zzcpg = holder;
    }

    public final void zza(Object t, Map<String, String> map) {
        zzzy.access$3700(this.zzcpf, this.zzcpg, (String) map.get("asset"));
    }
}
