/*
 * Gson-mapped related-product reply: the data array is read into an ArrayList of Product beside a
 * status code. With the no-argument constructor the list is null, not empty, when data is missing,
 * so test it with Utils.valid before use.
 */
package com.torratia.haint.android_interactive_sdk.popup.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RelatedProductResponse {

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("data")
    private ArrayList<Product> products;

    public RelatedProductResponse() {
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public RelatedProductResponse(int statusCode, ArrayList<Product> products) {
        this.statusCode = statusCode;
        this.products = products;
    }

}
