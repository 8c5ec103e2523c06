/*
 * Reformats an amount field as the user types. onTextChanged caps the new text at two decimals via
 * toFixed and passes it to currencyFormatter, which groups the integer part with spaces and
 * reattaches the typed fraction after a dot. The watcher then rewrites the EditText with itself
 * detached, and places the cursor by comparing the old and new lengths. The deleting and moveToEnd
 * flags live in the companion object, so every instance shares them, and setMoveToEnd lets a
 * caller force the next cursor placement to the end.
 */
package tj.alif.mobi.core.ui.helpers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import tj.alif.mobi.core.common.extensions.convertToDouble
import tj.alif.mobi.core.common.extensions.toFixed

/**
 * TextWatcher для полей ввода суммы с форматированием.
 *
 * Форматирует число с пробелами-разделителями тысяч, ограничивает
 * количество знаков после запятой и управляет курсором.
 */
class AmountInputWatcher(private val et: EditText) : TextWatcher {

    /**
     * Snapshot of the text before the current edit; onTextChanged compares its length and space
     * count with the new text.
     */
    private var prevValue: String = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        prevValue = s.toString()
    }


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A lone dot is left as typed so the user can start a fraction.
        if (s.toString() == ".") return
        var str: String

        // Text of 20 or more characters is not used; the previous value is formatted again
        // instead.
        if (s.toString().length < 20) {
            val fix = s.toString().toFixed(2)
            str = currencyFormatter(fix, 2)
        } else {
            var fix = prevValue.toFixed(2)
            str = currencyFormatter(fix, 2)
        }

        val cntBeforePartLast = prevValue.count { it == ' ' }

        val cntBeforePart = s.toString().count { it == ' ' }
        // If the edit removed a grouping space, the text is left unformatted so that the deletion
        // of the separator stands.
        if (cntBeforePart < cntBeforePartLast) return


        // A shrink whose start is the old last index means the final character was deleted, so the
        // cursor goes to the end. A shrink anywhere else marks a deletion inside the text.
        if (prevValue.length > s.toString().length && prevValue.length == start + 1) {
            moveToEnd = true
        }
        if (prevValue.length > s.toString().length && prevValue.length != start + 1) {
            deleting = true
        }


        // текст сократился до одного символа:
        // курсор в начале — считаем удалением, иначе переносим курсор в конец
        if (prevValue.length > 1 && s.toString().length == 1) {
            if (et.selectionStart == 0) deleting = true
            else moveToEnd = true
        }

        // Detaching first keeps setText from calling onTextChanged again recursively.
        et.removeTextChangedListener(this)
        et.setText(str)

        if (moveToEnd) {
            et.setSelection(str.length)
            moveToEnd = false
        } else {
            // The cursor keeps its distance from the end: the count of old characters from start
            // onward is subtracted from the new length. For example, typing 9 at start 1 in "1
            // 234" gives "19 234", so diff is 6 - 4 = 2, just after "19".
            val diff = str.length - Math.abs(start - prevValue.length)

            if (deleting) {
                // Both positions are clamped to 0..length so that setSelection gets an index
                // inside the new text.
                et.setSelection(min(max(0, (diff + 1)), str.length))
                deleting = false
            } else {
                et.setSelection(min(max(0, (diff)), str.length))
            }
        }

        et.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {}


    companion object {

        private var deleting = false
        private var moveToEnd = false

        fun currencyFormatter(
            amount: String,
            fracDigits: Int = 2
        ): String {
            try {
                // Input without a dot becomes a one-element list, so index 1 exists only when a
                // fraction was typed.
                var amountSplit = if (amount.contains(".")) {
                    val m = amount.split(".")
                    m
                } else {
                    var m = listOf<String>(amount)
                    m
                }

                // An empty integer part, as in ".5", counts as zero.
                val am = if (amountSplit[0].length > 0)
                    amountSplit[0].convertToDouble()
                else
                    0.0


                // A currency formatter with a blank symbol, space grouping and a comma decimal
                // separator. The ",00" from two fraction digits is later stripped, and trailing
                // whitespace is trimmed.
                val formatter =
                    (NumberFormat.getCurrencyInstance(Locale("ru", "RU", "###.##")) as DecimalFormat).apply {
                        DecimalFormatSymbols(Locale("ru", "RU", "###.##")).also {
                            it.currencySymbol = ""
                            it.groupingSeparator = ' '
                            it.monetaryDecimalSeparator = ','
                            decimalFormatSymbols = it
                        }
                    }
                formatter.maximumFractionDigits = fracDigits
                formatter.minimumFractionDigits = fracDigits

                val formattedAm: String = formatter.format(am)
                formattedAm.replace(",00", "")

                // A zero integer part with no fraction gives an empty string.
                return if (am == 0.0 && amountSplit.size < 2) {
                    ""
                } else {
                    val m = if (amountSplit.size > 1) {
                        // The typed fraction is appended verbatim after a dot, so "1234567.5"
                        // yields "1 234 567.5".
                        formatter.format(am).replace(",00", "").trimEnd() + "." + amountSplit[1]
                    } else {
                        formatter.format(am).replace(",00", "").trimEnd()
                    }
                    m
                }
            } catch (e: Exception) {
            }
            // Any exception while parsing or formatting yields an empty string.
            return ""
        }

        fun setMoveToEnd(value: Boolean) {
            moveToEnd = value
        }
    }
}
