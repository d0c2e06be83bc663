/*
 * Gson-mapped tracking data holding the impression and placement_id strings, read and written
 * through plain accessors; AdsResponse keeps one instance.
 */
package com.torratia.haint.android_interactive_sdk.popup.model;

import com.google.gson.annotations.SerializedName;

public class TrackingInteractive {
    @SerializedName("impression")
    private String impression;

    @SerializedName("placement_id")
    private String placement_id;

    public String getImpression() {
        return impression;
    }

    public String getPlacement_id() {
        return placement_id;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setPlacement_id(String placement_id) {
        this.placement_id = placement_id;
    }
}
