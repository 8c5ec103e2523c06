package tj.alif.mobi;

/**
 * The build constants the Android Gradle plugin would generate for the app; this build has no such
 * step, so they are written here for the release build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tj.alif.mobi";
  public static final String BUILD_TYPE = "release";
}
