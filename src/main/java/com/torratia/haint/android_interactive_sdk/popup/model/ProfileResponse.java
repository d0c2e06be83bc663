/*
 * Gson-mapped profile reply whose data object becomes a User; a missing statusCode reads as 0 and
 * a missing data object leaves the user null.
 */
package com.torratia.haint.android_interactive_sdk.popup.model;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("data")
    private User user;

    public ProfileResponse() {
    }

    public int getStatusCode() {
        return statusCode;
    }

    public User getUser() {
        return user;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ProfileResponse(int statusCode, User user) {
        this.statusCode = statusCode;
        this.user = user;
    }

}
