package com.garvimex.new_termosha;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garvimex.new_termosha";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.1.2";
  public static final boolean ENABLE_CRASHLYTICS = true;
}
