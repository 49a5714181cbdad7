package com.drasatia.alwayson;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drasatia.alwayson";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "business";
  public static final int VERSION_CODE = 130300;
  public static final String VERSION_NAME = "13.3";
}
