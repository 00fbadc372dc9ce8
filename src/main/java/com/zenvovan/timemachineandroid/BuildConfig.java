package com.zenvovan.timemachineandroid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.zenvovan.timemachineandroid";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10200;
  public static final String VERSION_NAME = "1.0.2";
  // Fields from build type: release
  public static final String BUILD_TIME = "2015-08-31T23:45Z";
  public static final String GIT_SHA = "cafa777";
}
