/**
 * Written by hand in the form the Android Gradle plugin generates for the debug build.
 */
package de.valvonor.kuechen;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "de.valvonor.kuechen";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 510;
  public static final String VERSION_NAME = "1.1.6";
}
