/*
 * Payload held in CustomerRegister.data: uid as an int, and phone_number, renretia_id,
 * profile_phone_number and paytv_contract_id as strings. All fields are public and also reachable
 * through accessors.
 */
package com.torratia.haint.android_interactive_sdk.popup.model;

import com.google.gson.annotations.SerializedName;

public class ResultCustomerRegister {

    /**
     * Declared int, so a missing uid reads as 0 and a non-numeric JSON value makes Gson throw.
     */
    @SerializedName("uid")
    public int uid;
    @SerializedName("phone_number")
    public String phone_number;
    @SerializedName("renretia_id")
    public String renretia_id;
    @SerializedName("profile_phone_number")
    public String profile_phone_number;
    @SerializedName("paytv_contract_id")
    public String paytv_contract_id;

    public String getRenretia_id() {
        return renretia_id;
    }

    /**
     * Declared to return Object while the field is a String, so callers must cast or call
     * toString; getProfile_phone_number is the same.
     */
    public Object getPaytv_contract_id() {
        return paytv_contract_id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public Object getProfile_phone_number() {
        return profile_phone_number;
    }

    public int getUid() {
        return uid;
    }

    public void setRenretia_id(String renretia_id) {
        this.renretia_id = renretia_id;
    }

    public void setPaytv_contract_id(String paytv_contract_id) {
        this.paytv_contract_id = paytv_contract_id;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setProfile_phone_number(String profile_phone_number) {
        this.profile_phone_number = profile_phone_number;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
