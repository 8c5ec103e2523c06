package tj.alif.mobi.common.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Formats the digits typed into editText by mask: each '#' takes the next digit, any other mask
 * character is put in as it stands. Digits beyond the mask are dropped; an empty mask leaves the
 * text as typed.
 */
class MaskTextWatcher(
    private val editText: EditText,
    private val mask: String
) : TextWatcher {

    private var isRunning = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        if (isRunning || editable == null || mask.isEmpty()) return
        isRunning = true

        val digits = editable.filter { it.isDigit() }
        val formatted = StringBuilder()
        var index = 0
        for (m in mask) {
            if (index >= digits.length) break
            if (m == '#') {
                formatted.append(digits[index])
                index++
            } else {
                formatted.append(m)
            }
        }

        if (formatted.toString() != editable.toString()) {
            editable.replace(0, editable.length, formatted)
            editText.setSelection(editable.length)
        }
        isRunning = false
    }
}
