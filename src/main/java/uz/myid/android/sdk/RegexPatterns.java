/*
 * Holds two shared Kotlin Regex constants, each compiled once at class load.
 */
package uz.myid.android.sdk;

import kotlin.text.Regex;

public abstract class RegexPatterns {

    public static final Regex angleBracketRegex = new Regex("(<)+");

    public static final Regex newlineRegex = new Regex("(\n\r)|(\r)");
}
