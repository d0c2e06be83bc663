/*
 * Gson-mapped user with uid, phone number, customer name and session id, all strings that default
 * to "". The no-argument constructor seeds the uid from QuickPayUtils.getAliasCustomerId. Gson
 * uses that constructor when it exists, so a reply without a uid keeps the seeded value.
 */
package com.torratia.haint.android_interactive_sdk.popup.model;

import com.torratia.haint.android_interactive_sdk.popup.utils.QuickPayUtils;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("uid")
    private String _uid = "";

    @SerializedName("phone_number")
    private String phone_number = "";

    @SerializedName("customer_name")
    private String customer_name = "";

    @SerializedName("session_id")
    private String sessionId = "";

    public User() {
        _uid = QuickPayUtils.getAliasCustomerId();
        phone_number = "";
        customer_name = "";
        sessionId = "";
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUid() {
        return _uid;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void set_uid(String uid) {
        this._uid = uid;
    }

    /**
     * Assigns all four as given, so null arguments replace the "" defaults.
     */
    public User(String uid, String phone_number, String customer_name, String sessionId) {
        this._uid = uid;
        this.phone_number = phone_number;
        this.customer_name = customer_name;
        this.sessionId = sessionId;
    }

    /**
     * Sets only the uid; the other three keep their "" initializers.
     */
    public User(String uid) {
        this._uid = uid;
    }
}
