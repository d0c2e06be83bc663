package com.pelrovik.ads.logo_instream;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pelrovik.ads.logo_instream";
  public static final String BUILD_TYPE = "release";
  public static final String DELIVERY_URL = "d.delivery.example";
  public static final String VERSION_NAME = "1.1.0";
}
