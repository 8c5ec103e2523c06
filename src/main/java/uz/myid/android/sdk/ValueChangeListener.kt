/*
 * Reduces each ResultListener result to the callback's flag and formatted text, ignoring the
 * extracted value entirely.
 */
package uz.myid.android.sdk

internal class ValueChangeListener(
    private val callback: (hasInvalidChar: Boolean, formattedValue: String) -> Unit
) : ResultListener {
    override fun onResult(extractedValue: String, formattedValue: String, hasInvalidChar: Boolean) {
        callback(hasInvalidChar, formattedValue)
    }
}
