/*
 * Holds one string per device kind for a single banner format. Every value starts as an empty
 * string rather than null, and the getters return values unchanged.
 */
package com.torratia.haint.android_banner_sdk.model.local_config;

public class Config {
    private String smartTV = "";
    private String mobile = "";
    private String box2018 = "";
    private String box2019 = "";
    private String box2020sdmc = "";
    private String box2020sei = "";
    private String box2021sei = "";
    private String boxhis2022 = "";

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

    /**
     * The getter is spelled getBoxHis2022 while the field is boxhis2022.
     */
    public String getBoxHis2022() {
        return boxhis2022;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSmartTV() {
        return smartTV;
    }
}
