package com.valravel.application;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "de.dalnoto";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Formel1de";
  public static final int VERSION_CODE = 400512;
  public static final String VERSION_NAME = "4.0.5";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final boolean IS_HERMES_ENABLED = true;
}
