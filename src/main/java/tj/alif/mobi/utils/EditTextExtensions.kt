package tj.alif.mobi.utils

import android.widget.EditText
import androidx.core.widget.doOnTextChanged
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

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

/** Formats the typed digits into [mask], each '#' taking one digit; an empty mask leaves the text as typed. */
fun EditText.addMask(mask: String?) {
    if (mask.isNullOrEmpty()) return
    addTextChangedListener(object : android.text.TextWatcher {
        private var formatting = false
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: android.text.Editable) {
            if (formatting) return
            val digits = s.filterIndexed { i, ch -> ch.isDigit() && !(i < mask.length && mask[i] == ch) }
            val out = StringBuilder()
            var k = 0
            for (c in mask) {
                if (k >= digits.length) break
                if (c == '#') out.append(digits[k++]) else out.append(c)
            }
            if (out.toString() != s.toString()) {
                formatting = true
                s.replace(0, s.length, out)
                formatting = false
            }
        }
    })
}

/** A field's text size: 18sp in UZ or once something is typed, 13sp while empty elsewhere. */
fun EditText.changeTextSize() {
    val small = text.isNullOrEmpty() && tj.alif.mobi.core.common.helpers.constants.SettingsHelper.getCountryCode() != "UZ"
    setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, if (small) 13f else 18f)
}

/** Moves the input focus to this field (the caller then shows the keyboard and places the cursor). */
fun EditText.focus() {
    requestFocus()
}

/** The field's text on each change, as a flow; the watcher is removed when collection stops. */
fun EditText.textChanges(): Flow<CharSequence?> = callbackFlow {
    val watcher = doOnTextChanged { text, _, _, _ -> trySend(text) }
    awaitClose { removeTextChangedListener(watcher) }
}
