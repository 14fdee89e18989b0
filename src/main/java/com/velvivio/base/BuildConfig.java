package com.velvivio.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.velvivio.base";
  @Deprecated
  public static final String APPLICATION_ID = "com.velvivio.base";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1";
  public static final String BASE_HOST = "http://api.vendor.example/";
  public static final boolean LOG_DEBUG = false;
  public static final String H5_HOST = "http://h5.vendor.example/#/h5Detail?id=";
  public static final String SHARE_PATH = "http://h5.vendor.example/";
}
