/*
 * Holds a result code with its comparison score; toString prints both.
 */
package uz.myid.android.sdk

data class ComparisonResultModel(
    val code: String,
    val comparison: Double
) {
    override fun toString(): String =
        "MyIdResultModel(code=$code, comparison=$comparison)"
}
