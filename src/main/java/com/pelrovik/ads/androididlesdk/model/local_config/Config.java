/*
 * Per-platform string settings, one field for each device kind, exposed only by getters.
 */
package com.pelrovik.ads.androididlesdk.model.local_config;

public class Config {
    /**
     * Each field starts as an empty string rather than null, so getters return a non-null value
     * unless something else assigns null.
     */
    private String smartTV = "";
    private String mobile = "";
    private String box2018 = "";
    private String box2019= "";
    private String box2020sdmc= "";
    private String box2020sei= "";
    private String box2021sei= "";

    public String getBox2018() {
        return box2018;
    }

    public String getBox2019() {
        return box2019;
    }

    public String getBox2020sdmc() {
        return box2020sdmc;
    }

    public String getBox2020sei() {
        return box2020sei;
    }

    public String getBox2021sei() {
        return box2021sei;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSmartTV() {
        return smartTV;
    }
}
