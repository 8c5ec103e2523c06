package tj.alif.mobi.core.ui.components

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import tj.alif.mobi.core.common.helpers.constants.cardMask

/**
 * Masks a card-number field: each '×' of mask is one digit. After every change the digits typed
 * are kept in value (unless it already holds them, e.g. from a two-way binding), and
 * onMaskRest receives the part of the mask the digits have not filled yet, which the screens show
 * as a hint after the text: with the mask "×××× ×××× × " and "1234" typed it is "×××× × ".
 */
fun EditText.setMask(
    value: MutableLiveData<String>,
    mask: String = cardMask,
    onMaskRest: (String) -> Unit
) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val digits = s?.toString().orEmpty().replace("\\D".toRegex(), "")
            if (value.value.orEmpty().replace("\\D".toRegex(), "") != digits) value.value = digits
            var filled = 0
            var restStart = mask.length
            for (i in mask.indices) {
                if (mask[i] == '×') {
                    if (filled == digits.length) {
                        restStart = i
                        break
                    }
                    filled++
                }
            }
            onMaskRest(mask.substring(restStart))
        }
    })
}
