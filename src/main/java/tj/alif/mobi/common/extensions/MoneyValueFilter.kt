package tj.alif.mobi.common.extensions

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps a money amount typed in a field well formed: digits, one decimal separator (dot or comma)
 * and at most two digits after it. An edit that would break that is refused.
 */
class MoneyValueFilter(private val decimals: Int = 2) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        return if (Regex("\\d*([.,]\\d{0,$decimals})?").matches(result)) null else ""
    }
}
