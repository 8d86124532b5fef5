/*
 * Compile-time constants for a release build of a helper module: its package name, build type and
 * flavor, version code and name, with the debug and log switches off.
 */
package com.an.analytics.config.helper;

public final class HelperConfig {

  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.an.analytics.sn.mdidhelper";

  public static final String BUILD_TYPE = "release";

  public static final String BUILD_FLAVOR = "major";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "2.2.0.1";

  public static final boolean ENABLE_LOG = false;

}
