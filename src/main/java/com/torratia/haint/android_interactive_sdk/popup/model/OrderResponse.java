/*
 * Gson-mapped result of placing an order: status code, order id read from the order_id key, and
 * amount. With the no-argument constructor, missing keys leave statusCode 0 and the id and amount
 * null.
 */
package com.torratia.haint.android_interactive_sdk.popup.model;

import com.google.gson.annotations.SerializedName;

public class OrderResponse {

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("order_id")
    private String OrderId;

    /**
     * Boxed Long, so a missing amount stays null instead of 0.
     */
    @SerializedName("amount")
    private Long amount;

    public OrderResponse() {
    }

    public Long getAmount() {
        return amount;
    }

    public String getOrderId() {
        return OrderId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public OrderResponse(int statusCode, String orderId, Long amount) {
        this.statusCode = statusCode;
        OrderId = orderId;
        this.amount = amount;
    }
}
