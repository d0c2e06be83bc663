/*
 * Gson-mapped registration reply binding the keys statusCode, message and data to public fields
 * that also have accessors; statusCode is a boxed Integer, so it stays null rather than 0 when the
 * key is absent.
 */
package com.torratia.haint.android_interactive_sdk.popup.model;

import com.google.gson.annotations.SerializedName;

public class CustomerRegister {

    @SerializedName("statusCode")
    public Integer statusCode;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ResultCustomerRegister data;

    public ResultCustomerRegister getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setData(ResultCustomerRegister data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
