package com.torratia.haint.android_fplay_ads_sdk.model.local_config;

/**
 * The SDK's local config: one Config (placement per platform) for each ad target, in the
 * numbering of Utils.getPlacementConfig. A target missing from the file stays null.
 */
public class AdsLocalConfig {
    private Config inStream;
    private Config firestoreDeviceName;
    private Config prerollOutStream;
    private Config prerollLiveTVOutStream;
    private Config tvcOnIdle;

    public Config getInStream() {
        return inStream;
    }

    public Config getFirestoreDeviceName() {
        return firestoreDeviceName;
    }

    public Config getPrerollOutStream() {
        return prerollOutStream;
    }

    public Config getPrerollLiveTVOutStream() {
        return prerollLiveTVOutStream;
    }

    public Config getTvcOnIdle() {
        return tvcOnIdle;
    }
}
