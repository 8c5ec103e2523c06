/*
 * Restricts text typed or pasted into an EditText to ASCII letters and digits, and drops every
 * other character of the inserted range.
 */
package uz.myid.android.sdk

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class AlphanumericInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // This stays true only while every inserted character passes, and returning null then
        // tells the framework to accept the input unchanged.
        var keepOriginal = true
        val sb = StringBuilder(end - start)
        for (i in start until end) {
            val c = source[i]
            if (Pattern.compile("^[a-zA-Z0-9]+\$").matcher(c.toString()).matches()) {
                sb.append(c)
            } else {
                keepOriginal = false
            }
        }
        if (keepOriginal) return null
        else {
            // Styled input such as a pasted "a-b" comes back as "ab", with its spans copied over.
            if (source is Spanned) {
                val sp = SpannableString(sb)
                TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                return sp
            } else {
                return sb
            }
        }
    }
}
