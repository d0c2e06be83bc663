package com.torratia.haint.android_interactive_sdk;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.torratia.haint.android_interactive_sdk";
  public static final String BUILD_TYPE = "release";
  public static final String DELIVERY_URL = "delivery.media.example";
  public static final String URL_CONFIG = "https://cdn.media.example/static/sdk/website/sdk/adsBannerConfig.txt";
}
