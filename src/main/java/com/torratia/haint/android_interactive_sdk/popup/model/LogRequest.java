/*
 * Carries one order's details as strings: item name, price and uid, recipient name and phone, and
 * the order id. Every field starts null and changes only through its setter, and nothing here
 * checks or formats the values.
 */
package com.torratia.haint.android_interactive_sdk.popup.model;

public class LogRequest {
    private String item_name = null;
    /**
     * The price is text, not a number, so no parsing or rounding happens in this class.
     */
    private String item_price = null;
    private String item_uid = null;
    private String recipient_name = null;
    private String recipient_phone = null;
    private String order_id = null;

    public LogRequest() {
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_price() {
        return item_price;
    }

    public String getItem_uid() {
        return item_uid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getRecipient_name() {
        return recipient_name;
    }

    public String getRecipient_phone() {
        return recipient_phone;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setItem_price(String item_price) {
        this.item_price = item_price;
    }

    public void setItem_uid(String item_uid) {
        this.item_uid = item_uid;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setRecipient_name(String recipient_nane) {
        this.recipient_name = recipient_nane;
    }

    public void setRecipient_phone(String recipient_phone) {
        this.recipient_phone = recipient_phone;
    }
}
