package com.torratia.haint.android_fplay_ads_sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torratia.haint.android_fplay_ads_sdk";
  public static final String BUILD_TYPE = "release";
  public static final String DELIVERY_URL = "d.example";
  public static final String URL_CONFIG = "https://ads-cdn.example/static/sdk/website/sdk/adsConfig.txt";
  public static final String VERSION_NAME = "1.3.0";
}
