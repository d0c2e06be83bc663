/*
 * Gson-mapped supplier with uid, supplier_id, supplier_name, a required order value as a double
 * and shipping_time as an int, each behind a getter and setter. Missing numeric keys read as 0 and
 * missing strings as null.
 */
package com.torratia.haint.android_interactive_sdk.popup.model;

import com.google.gson.annotations.SerializedName;

public class Supplier {

    /**
     * Held as a double, so a value such as 150000.5 keeps its fraction; no rounding happens here.
     */
    @SerializedName("required_order_value")
    private double required_order_value;

    @SerializedName("supplier_id")
    private String supplier_id;

    @SerializedName("shipping_time")
    private int shipping_time;

    @SerializedName("uid")
    private String uid;

    @SerializedName("supplier_name")
    private String supplier_name;

    public Supplier() {
    }

    public double getRequired_order_value() {
        return required_order_value;
    }

    public int getShipping_time() {
        return shipping_time;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getUid() {
        return uid;
    }

    public void setRequired_order_value(double required_order_value) {
        this.required_order_value = required_order_value;
    }

    public void setShipping_time(int shipping_time) {
        this.shipping_time = shipping_time;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Argument order differs from field order: uid, supplier_name, required_order_value,
     * supplier_id, shipping_time; swapping uid and supplier_id still compiles since both are
     * String.
     */
    public Supplier(String uid, String supplier_name, double required_order_value, String supplier_id, int shipping_time) {
        this.uid = uid;
        this.supplier_name = supplier_name;
        this.required_order_value = required_order_value;
        this.supplier_id = supplier_id;
        this.shipping_time = shipping_time;
    }
}
