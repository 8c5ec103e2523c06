/*
 * Validators that map input text to a string resource id for an error message, or to null when the
 * input is acceptable.
 */
package tj.alif.mobi.utils

import tj.alif.mobi.R

object InputValidator {
    fun getTextErrorIdOrNull(input: String): Int? {
        // Latin letters in groups joined by at most one hyphen, apostrophe or space, so
        // "Anna-Maria" passes while "Anna  Maria" fails and gets the Latin-only error first.
        val regex = Regex("^[a-zA-Z]+([-' ]?[a-zA-Z]+)*$")
        val haveNonLatinLetters = !regex.matches(input)
        return when {
            haveNonLatinLetters -> R.string.transfer_latin_only
            input.length < 2 -> R.string.error_fill_correctly
            input.length > 50 -> R.string.error_fill_correctly
            else -> null
        }
    }

    fun getErrorIbanByRegex(input: String, regex: Regex): Int? {
        // An error is returned only when the input misses the regex and has at most 26 characters,
        // so longer non-matching input gives null.
        return if (!regex.matches(input) && input.length <= 26) R.string.error_fill_correctly else null
    }
}
