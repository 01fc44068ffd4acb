package com.quameren.emaintain;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quameren.emaintain";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ycb_1532010";
  public static final int VERSION_CODE = 403;
  public static final String VERSION_NAME = "5.0";
  public static final boolean ENABLE_LOG = false;
}
