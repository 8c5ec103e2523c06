/*
 * Helpers that cut a range out of a string and clean it by replacing
 * RegexPatterns.angleBracketRegex matches with spaces and trimming. substring throws when the
 * range runs past the string's end.
 */
package uz.myid.android.sdk

import kotlin.ranges.IntRange

fun String.splitPairInRange(r: IntRange): Pair<String, String> {
    var strSubstring:String= substring(r)
    // Only the part before the first "<<" and the part after it up to the next one are kept. For
    // example, "ABC<<DEF<<X" gives ABC and DEF before cleaning.
    var arrSubstring =strSubstring.split("<<")
    var s1=""
    var s2=""
    if (arrSubstring.lastIndex>=0) {
        s1 = arrSubstring[0]
        if (1<=arrSubstring.lastIndex) {
            s2 = arrSubstring[1]
        }
    }
    return s1.collapseSpaces() to s2.collapseSpaces()
}

fun String.parseIntInRange(r: IntRange): Int {
    // Text that is empty after cleaning or is not a whole number gives 0.
    return substring(r).collapseSpaces().toIntOrNull() ?: 0
}

fun String.collapseSpaces(): String {
    val s = this
    return s.replace(RegexPatterns.angleBracketRegex, " ").trim()
}

/** The zone's fields' text with the filler ('<') as spaces (MrzDocumentBuilder, MrzDocumentTypeParser). */
object RangeText {
    fun collapseSpaces(s: String) = s.collapseSpaces()
}
