/*
 * Gson-mapped manufacturer record with a name and a uid under keys of the same names, read and
 * written through plain accessors; either is null when its key is absent.
 */
package com.torratia.haint.android_interactive_sdk.popup.model;

import com.google.gson.annotations.SerializedName;

public class Manufacturer {

    @SerializedName("manufacturer_name")
    private String manufacturer_name;

    @SerializedName("uid")
    private String uid;

    public String getManufacturer_name() {
        return manufacturer_name;
    }

    public String getUid() {
        return uid;
    }

    public void setManufacturer_name(String manufacturer_name) {
        this.manufacturer_name = manufacturer_name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
