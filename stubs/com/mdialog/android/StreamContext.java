package com.mdialog.android;

import java.util.HashMap;

/*
 * Stand-in for the mDialog ad-insertion SDK (an ad service, not served by any registry): written
 * from the calls of com.telvinex.OSMPPlayerImpl.AdMdialogEngine. It serves no ad stream.
 */
/** What stream to ask the ad service for. */
public class StreamContext {
    private String assetKey;
    private HashMap<String, String> trackingData;
    private HashMap<String, String> adDecisionServerData;

    public void setAssetKey(String assetKey) {
        this.assetKey = assetKey;
    }

    public void setTrackingData(HashMap<String, String> trackingData) {
        this.trackingData = trackingData;
    }

    public void setAdDecisionServerData(HashMap<String, String> adDecisionServerData) {
        this.adDecisionServerData = adDecisionServerData;
    }
}
