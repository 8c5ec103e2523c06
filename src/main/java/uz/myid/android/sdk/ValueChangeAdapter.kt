/*
 * Adapts ResultListener to a two-argument callback that drops the extracted value and takes the
 * invalid-character flag first.
 */
package uz.myid.android.sdk

internal class ValueChangeAdapter(
    private val callback: (hasInvalidChar: Boolean, formattedValue: String) -> Unit
) : ResultListener {
    override fun onResult(extractedValue: String, formattedValue: String, hasInvalidChar: Boolean) {
        callback(hasInvalidChar, formattedValue)
    }
}
