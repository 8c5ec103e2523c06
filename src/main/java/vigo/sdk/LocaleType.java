/*
 * Maps supported UI languages between enum constants, language tags and java.util.Locale objects,
 * and detects the device language. getSystemLocale stores its result in config.lang rather than
 * returning it. getStringByLocale reads a string resource in a chosen locale without changing the
 * caller's context.
 */
package vigo.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

/**
 * All mappings go through the explicit switches below. A constant added without its cases makes
 * fromString never return it, asString throw and toLocale return null.
 */
public enum LocaleType {
    ARABIC,
    CHINESE_SIMPLIFIED,
    CHINESE_TRADITIONAL,
    CZECH,
    ENGLISH,
    ENGLISH_US,
    ENGLISH_GB,
    FINNISH,
    FRENCH,
    GERMAN,
    GREEK,
    ITALIAN,
    JAPANESE,
    KOREAN,
    MONGOLIAN,
    POLISH,
    PORTUGUESE,
    RUSSIAN,
    SPANISH,
    TAJIK,
    THAI,
    TURKISH,
    VIETNAMESE;

    /**
     * Matching is exact and case-sensitive. "en-GB" gives ENGLISH_GB, but "en-gb", "en_GB", null
     * or any unknown tag gives null. Each of the 23 constants has a tag here that asString returns
     * unchanged, so the two methods round-trip.
     */
    public static LocaleType fromString(String lang) {
        if (lang == null) {
            return null;
        }

        switch (lang) {
            case "zh-Hans":
                return CHINESE_SIMPLIFIED;
            case "zh-Hant":
                return CHINESE_TRADITIONAL;
            case "ar":
                return ARABIC;
            case "cs":
                return CZECH;
            case "de":
                return GERMAN;
            case "el":
                return GREEK;
            case "en":
                return ENGLISH;
            case "es":
                return SPANISH;
            case "fi":
                return FINNISH;
            case "fr":
                return FRENCH;
            case "it":
                return ITALIAN;
            case "ja":
                return JAPANESE;
            case "ko":
                return KOREAN;
            case "mn":
                return MONGOLIAN;
            case "pl":
                return POLISH;
            case "pt":
                return PORTUGUESE;
            case "ru":
                return RUSSIAN;
            case "tg":
                return TAJIK;
            case "th":
                return THAI;
            case "tr":
                return TURKISH;
            case "vi":
                return VIETNAMESE;
            case "en-GB":
                return ENGLISH_GB;
            case "en-US":
                return ENGLISH_US;
        }

        return null;
    }

    private static String getStringForLocale(Context context, int stringId, Locale locale) {
        // Copying the configuration keeps the caller's resources in their own locale; only the new
        // configuration context sees the override.
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        conf.setLocale(locale);

        Context localeContext = context.createConfigurationContext(conf);
        return localeContext.getResources().getString(stringId);
    }

    public static String getStringByLocale(Context context, int stringId, Locale locale) {
        return getStringForLocale(context, stringId, locale);
    }

    /**
     * Reads the first, most preferred locale in the device list and sets config.lang from it. A
     * null context returns without touching config.lang.
     */
    public static void getSystemLocale(Context context) {
        LocaleList localeList;
        if (context == null) {
            return;
        }
        localeList = context.getResources().getConfiguration().getLocales();
        Locale systemLocaleList = localeList.get(0);
        Log.d("VigoLocaleType", "System language: " +
                systemLocaleList + " " + systemLocaleList.getLanguage() + " " + systemLocaleList.getCountry());
        Log.d("VigoLocaleType", "System language toString(): " + systemLocaleList.toString());
        // Chinese is split by the script that Locale.toString appends after "_#", so "zh_CN_#Hans"
        // gives CHINESE_SIMPLIFIED. With no script, config.lang keeps its previous value.
        if (systemLocaleList.getLanguage().equals("zh")) {
            if (systemLocaleList.toString().contains("#Hans")) {
                config.lang = LocaleType.CHINESE_SIMPLIFIED;
            } else if (systemLocaleList.toString().contains("#Hant")) {
                config.lang = LocaleType.CHINESE_TRADITIONAL;
            } else {
                Log.d("VigoLocaleType", "unknown system chinese");
            }
        } else if (systemLocaleList.getLanguage().equals("en")) {
            // The country shows in the string form, so "en_GB" gives ENGLISH_GB and "en_US" gives
            // ENGLISH_US. "en" or "en_AU" falls back to ENGLISH.
            if (systemLocaleList.toString().contains("GB")) {
                config.lang = LocaleType.ENGLISH_GB;
            } else if (systemLocaleList.toString().contains("US")) {
                config.lang = LocaleType.ENGLISH_US;
            } else {
                Log.d("VigoLocaleType", "default english");
                config.lang = LocaleType.ENGLISH;
            }
        } else {
            // Only the bare language code is passed, so the country in "de_AT" is ignored and
            // GERMAN results.
            config.lang = LocaleType.fromString(systemLocaleList.getLanguage().toLowerCase());
        }
        // config.lang is null for unsupported system languages
        Log.d("VigoLocaleType", "config.lang after system lang check: " + config.lang);
    }

    /**
     * Gives the tag that fromString accepts. Every constant has a case, so the exception is
     * unreachable with the current set.
     */
    public String asString() {
        switch (this) {
            case ENGLISH:
                return "en";
            case ENGLISH_US:
                return "en-US";
            case ENGLISH_GB:
                return "en-GB";
            case RUSSIAN:
                return "ru";
            case ARABIC:
                return "ar";
            case CZECH:
                return "cs";
            case GERMAN:
                return "de";
            case GREEK:
                return "el";
            case SPANISH:
                return "es";
            case FINNISH:
                return "fi";
            case FRENCH:
                return "fr";
            case ITALIAN:
                return "it";
            case JAPANESE:
                return "ja";
            case KOREAN:
                return "ko";
            case POLISH:
                return "pl";
            case PORTUGUESE:
                return "pt";
            case TAJIK:
                return "tg";
            case MONGOLIAN:
                return "mn";
            case THAI:
                return "th";
            case TURKISH:
                return "tr";
            case VIETNAMESE:
                return "vi";
            case CHINESE_SIMPLIFIED:
                return "zh-Hans";
            case CHINESE_TRADITIONAL:
                return "zh-Hant";
        }

        throw new RuntimeException("unsupported Locale Type");
    }

    /**
     * Builds the Locale used to load resources. Chinese maps to the countries CN and TW rather
     * than to script tags, and apart from the two English variants no constant carries a country.
     */
    public Locale toLocale() {
        switch (this) {
            case ENGLISH:
                return new Locale("en");
            case ENGLISH_US:
                return new Locale("en", "US");
            case ENGLISH_GB:
                return new Locale("en", "GB");
            case RUSSIAN:
                return new Locale("ru");
            case ARABIC:
                return new Locale("ar");
            case CZECH:
                return new Locale("cs");
            case GERMAN:
                return new Locale("de");
            case GREEK:
                return new Locale("el");
            case SPANISH:
                return new Locale("es");
            case FINNISH:
                return new Locale("fi");
            case FRENCH:
                return new Locale("fr");
            case ITALIAN:
                return new Locale("it");
            case JAPANESE:
                return new Locale("ja");
            case KOREAN:
                return new Locale("ko");
            case POLISH:
                return new Locale("pl");
            case PORTUGUESE:
                return new Locale("pt");
            case TAJIK:
                return new Locale("tg");
            case MONGOLIAN:
                return new Locale("mn");
            case THAI:
                return new Locale("th");
            case TURKISH:
                return new Locale("tr");
            case VIETNAMESE:
                return new Locale("vi");
            case CHINESE_SIMPLIFIED:
                return new Locale("zh", "CN");
            case CHINESE_TRADITIONAL:
                return new Locale("zh", "TW");
        }

        return null;
    }
}
