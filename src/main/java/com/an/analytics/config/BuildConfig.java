package com.an.analytics.config;

public final class BuildConfig {

  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.an.analytics.sn";

  public static final String BUILD_TYPE = "release";

  public static final String BUILD_FLAVOR = "major";

  public static final int VERSION_CODE = 169;

  public static final String VERSION_NAME = "1.0.169";

  public static final boolean ENABLE_LOG = false;

  public static final String MODULE_NAME = "imageutil";

}
