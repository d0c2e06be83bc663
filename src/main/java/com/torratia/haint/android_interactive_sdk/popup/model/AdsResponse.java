/*
 * Plain holder for an ad response: status code, action code, publisher code, a DataString, related
 * products, tracking data and an image domain. Each field is read and written through its own
 * getter and setter pair.
 */
package com.torratia.haint.android_interactive_sdk.popup.model;

import java.util.ArrayList;
import java.util.List;

public class AdsResponse {
    private int statusCode;
    private String action_code;
    /**
     * Field named string, reached through getDataString and setDataString.
     */
    private DataString string;
    private int publisher_code;
    private List<Product> relative_products;
    private TrackingInteractive tracking_interactive;
    private String image_domain;

    /**
     * Status and publisher codes start at 0, the action code at "" and products at an empty
     * mutable list, so getRelativeProducts is non-null unless a setter stores null; string,
     * tracking_interactive and image_domain start null.
     */
    public AdsResponse() {
        this.statusCode = 0;
        this.action_code = "";
        this.publisher_code = 0;
        this.relative_products = new ArrayList<>();
    }

    public String getAction_code() {
        return action_code;
    }

    public DataString getDataString() {
        return string;
    }

    public String getImage_domain() {
        return image_domain;
    }

    public int getPublisher_code() {
        return publisher_code;
    }

    public List<Product> getRelativeProducts() {
        return relative_products;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public TrackingInteractive getTracking_interactive() {
        return tracking_interactive;
    }

    public void setAction_code(String action_code) {
        this.action_code = action_code;
    }

    public void setDataString(DataString string) {
        this.string = string;
    }

    public void setImage_domain(String image_domain) {
        this.image_domain = image_domain;
    }

    public void setPublisher_code(int publisher_code) {
        this.publisher_code = publisher_code;
    }

    public void setRelativeProducts(List<Product> relative_products) {
        this.relative_products = relative_products;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setTracking_interactive(TrackingInteractive tracking_interactive) {
        this.tracking_interactive = tracking_interactive;
    }
}
