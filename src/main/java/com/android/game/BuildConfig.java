package com.android.game;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.android.game";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "1.0.56";
  public static final String MODE = "off";
  public static final String PREFIX = "hunter-max-";
  public static final int LIBRARY_VERSION = 1;
  public static final String VERSION = "1.0.56";
  public static final int VERSION_CODE = 1;
  public static final String DEFAULT_CHANNEL = "default";
  public static final String FLAVOR_SUFFIX = "";
  public static final String SUFFIX = "";
}
