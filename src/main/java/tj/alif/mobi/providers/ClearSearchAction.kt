/*
 * Hides the cursor of the given text field and empties it.
 */
package tj.alif.mobi.providers

import android.widget.EditText

private class ClearSearchAction(
    private val editText: EditText
) : () -> Unit {
    override fun invoke() {
        editText.isCursorVisible = false
        // setText runs only when there is text, so an already empty field is left untouched.
        if (editText.text.isNotEmpty()) editText.setText("")
    }
}
