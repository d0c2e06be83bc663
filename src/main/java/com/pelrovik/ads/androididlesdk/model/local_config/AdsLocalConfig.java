/*
 * Wraps one Config; with no initializer, getTvcOnIdle returns null until assigned.
 */
package com.pelrovik.ads.androididlesdk.model.local_config;

public class AdsLocalConfig {
    private Config tvcOnIdle;


    public Config getTvcOnIdle() {
        return tvcOnIdle;
    }
}
