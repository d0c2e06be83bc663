package com.valrato.modules.tv;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.valrato.modules.tv";
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "smartTvAndroid";
  public static final Integer APP_VERSION_CODE = Integer.valueOf(4270);
  public static final String APP_VERSION_NAME = "7.27.1";
}
