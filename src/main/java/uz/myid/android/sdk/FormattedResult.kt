/*
 * Holds formatted text, its extracted value, an affinity and a completeness flag; toString prints
 * all four.
 */
package uz.myid.android.sdk

data class FormattedResult(
    val formattedText: CaretString,
    val extractedValue: String,
    val affinity: Int,
    val complete: Boolean,
) {
    override fun toString(): String =
        "Result(formattedText=$formattedText, extractedValue=$extractedValue, affinity=$affinity, complete=$complete)"
}
