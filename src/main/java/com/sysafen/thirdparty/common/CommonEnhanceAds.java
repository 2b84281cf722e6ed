package com.sysafen.thirdparty.common;

import com.sysafen.enhance.Enhance;

/**
 * What the EnhanceAds adapters share. It is CommonDefaultAds for the Enhance network, so
 * CommonEnhanceAds.ReloadAdScheduler is the same scheduler; the network is set up when its
 * publisher id is in the manifest meta-data.
 */
public class CommonEnhanceAds extends CommonDefaultAds {
    private static CommonEnhanceAds instance;

    public static CommonEnhanceAds getInstance() {
        if (instance == null) {
            instance = new CommonEnhanceAds();
        }
        return instance;
    }

    @Override
    public boolean isConfigured() {
        return Enhance.getStringMetadata("co.enhance.enhanceads.publisher_id") != null;
    }
}
