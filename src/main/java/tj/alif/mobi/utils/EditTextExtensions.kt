package tj.alif.mobi.utils

import android.widget.EditText

/**
 * Puts the cursor at the end of the given text, which is the text just written into the field;
 * the position is kept within the field's current text. Both the extension and the plain form
 * taking the field are called.
 */
fun EditText.setCursorPosition(text: String?) {
    setSelection((text?.length ?: 0).coerceIn(0, this.text?.length ?: 0))
}

@JvmName("setCursorPositionOf")
fun setCursorPosition(editText: EditText, text: String?) = editText.setCursorPosition(text)
