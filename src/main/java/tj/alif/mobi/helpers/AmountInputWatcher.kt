/*
 * Reformats an amount typed into an EditText as the user types. Integer digits are grouped with
 * spaces, and any fraction typed after a dot is kept. beforeTextChanged saves the old text.
 * onTextChanged then formats the new text with toFixed and currencyFormatter, detaches the watcher
 * while it writes the result back, and places the cursor using length and space counts compared
 * against the saved text. The moveToEnd and deleting flags live in the companion object, so all
 * instances share them.
 */
package tj.alif.mobi.helpers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import tj.alif.mobi.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.utils.convertToDouble
import tj.alif.mobi.utils.toFixed

class AmountInputWatcher(private val et: EditText) : TextWatcher {

    /**
     * This holds the text from just before the current edit; the length and cursor checks in
     * onTextChanged depend on it.
     */
    private var prevValue: String = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        prevValue = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A lone dot is left as typed and not reformatted.
        if (s.toString() == ".") return

        val s = s.toString()
        // Once the input reaches 20 characters, the previous text is reformatted instead, which
        // throws away the latest keystroke.
        val res = if (s.length < 20)
            currencyFormatter(toFixed(s, 2))
        else
            currencyFormatter(toFixed(prevValue, 2))

        // Counting spaces shows whether the edit removed a group separator, which the check below
        // uses.
        val prevSpaces = prevValue.filter { it == ' ' }
        val spacesNow = s.filter { it == ' ' }

        // Skip reformatting when a group separator was removed
        if (spacesNow.length < prevSpaces.length) return

        // Last character deleted: put the cursor at the end
        if (prevValue.length > s.length && prevValue.length == start + 1)
            setMoveToEnd(true)

        // Character deleted elsewhere: shift the cursor by one
        if (prevValue.length > s.length && prevValue.length != start + 1)
            deleting = true

        // The watcher is detached so that setText does not call onTextChanged again on its own
        // output.
        et.removeTextChangedListener(this)
        et.setText(res)
        if (moveToEnd) {
            et.setSelection(res.length)
            setMoveToEnd(false)
        } else {
            // An edit at the old end of the text makes start equal to prevValue.length, so the
            // cursor lands at res.length; an edit k characters before the end keeps the cursor k
            // characters before the new end.
            var sDiff = res.length - abs(start - prevValue.length)
            if (deleting) {
                sDiff += 1
                deleting = false
            }
            // The position is clamped to 0 through res.length, so setSelection always gets a valid
            // index.
            sDiff = min(max(0, sDiff), res.length)
            et.setSelection(sDiff)
        }
        et.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {}

    companion object {
        /**
         * Because these flags live in the companion object, a flag set by one watcher is seen by
         * every other watcher.
         */
        private var moveToEnd = false
        private var deleting = false

        fun setMoveToEnd(
            flag: Boolean
        ) {
            moveToEnd = flag
        }

        fun currencyFormatter(
            amount: String,
            decimals: Int = 2
        ): String {
            return try {
                // Only the text before the first dot and the part right after it are used later.
                val value = if (amount.contains("."))
                    amount.split(".")
                else
                    listOf(amount)
                // An empty integer part counts as 0.0.
                val z: Double = if (value[0].isNotNullOrEmpty()) value[0].convertToDouble() else 0.0
                val formatter = DecimalFormat.getCurrencyInstance(Locale("ru", "RU", "###.##"))
                val customFormat: DecimalFormat = formatter as DecimalFormat
                // The formatter groups digits with spaces and shows exactly two fraction digits
                // after a comma; those digits are then cut as ",00". For example, 1234.0 gives "1
                // 234".
                val symbols = DecimalFormatSymbols().apply {
                    currencySymbol = ""
                    groupingSeparator = ' '
                    monetaryDecimalSeparator = ','
                }
                customFormat.decimalFormatSymbols = symbols
                customFormat.maximumFractionDigits = decimals
                customFormat.minimumFractionDigits = decimals
                customFormat.format(z).replace(",00", "")

                // A zero or empty integer part with no fraction yields "".
                if (z == 0.0 && value.size < 2) return ""
                // The typed fraction is added back after a dot, unchanged. For example, "1234.5"
                // becomes "1 234.5", and "0.5" stays "0.5".
                return if (value.size > 1)
                    customFormat.format(z).replace(",00", "")
                        .trimEnd() + "." + value[1]
                else
                    customFormat.format(z).replace(",00", "")
                        .trimEnd()
            } catch (e: Exception) {
                ""
            }
        }
    }
}
