package com.hk.ad;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fhx";
  @Deprecated
  public static final String APPLICATION_ID = "com.hk.ad";
  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;
  public static final String LIBRARY_PACKAGE_NAME = "com.hk.ad";
}
