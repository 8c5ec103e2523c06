package vigo.sdk.configs;

import java.util.Calendar;
import java.util.TimeZone;

/** Facts about this SDK build: the telemetry host, the build number and variant, the font. */
public final class ServiceConfig {
    private ServiceConfig() {}

    /** Host every telemetry, config and feedback request goes to. */
    private static final String EXIT_NODE = "https://api.telemetry.example";
    private static final int SDK_BUILD = 110;
    /** 1: the Android SDK. */
    private static final short SDK_VARIANT = 1;
    /** The day this build was made, in days since 2020-01-01 UTC. */
    private static final short BUILD_DAY = (short) daysSince2020(2024, Calendar.JANUARY, 1);
    /** Whether the app ships assets/fonts/custom1.otf for the feedback forms. */
    private static final boolean CUSTOM_FONT = false;

    /** The app's one server setting (app.server, as Networking.TEST_HOST reads it) points the SDK there too. */
    public static String getExitNode() {
        String setting = System.getProperty("app.server");
        return setting == null ? EXIT_NODE : setting.replaceAll("/+$", "");
    }

    /** A queued request built for the default exit node goes where the setting points when it is sent. */
    public static String atExitNode(String url) {
        return url.startsWith(EXIT_NODE) ? getExitNode() + url.substring(EXIT_NODE.length()) : url;
    }

    public static int getSdkBuild() {
        return SDK_BUILD;
    }

    public static short getSdkVariant() {
        return SDK_VARIANT;
    }

    /** The build's day stamp; a new build drops the stored configs (VigoConfig.checkBuildVersion). */
    public static short getDaysSince2020() {
        return BUILD_DAY;
    }

    public static boolean hasCustomFont() {
        return CUSTOM_FONT;
    }

    private static int daysSince2020(int year, int month, int day) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(2020, Calendar.JANUARY, 1);
        long start = c.getTimeInMillis();
        c.set(year, month, day);
        return (int) ((c.getTimeInMillis() - start) / 86_400_000L);
    }
}
