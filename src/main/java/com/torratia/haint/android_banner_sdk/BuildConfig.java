package com.torratia.haint.android_banner_sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torratia.haint.android_banner_sdk";
  public static final String BUILD_TYPE = "release";
  public static final String URL_CONFIG = "https://cdn.streaming.example/static/sdk/website/sdk/adsBannerConfig.txt";
  public static final String VERSION_NAME = "1.3.0";
  public static final String DELIVERY_URL = "delivery.example";
}
