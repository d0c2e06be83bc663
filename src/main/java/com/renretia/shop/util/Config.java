package com.renretia.shop.util;

/**
 * The shop's fixed settings: the platform its orders name (chosen: no file gives its value).
 */
public final class Config {
    public static final String platform = "androidtv";

    private Config() {
    }

    public static String getPlatform() {
        return platform;
    }
}
