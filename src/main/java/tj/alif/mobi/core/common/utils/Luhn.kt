package tj.alif.mobi.core.common.utils

/**
 * Checks a number against the Luhn checksum after whitespace is dropped.
 */
object Luhn {
    fun isValid(number: String): Boolean {
        val sanitizedNumber: String = number.filterNot { it.isWhitespace() }
        // Anything left that is not a digit lands in the second part, and any such character makes
        // the number invalid.
        val (digits, checkDigit) = sanitizedNumber.partition { it.isDigit() }

        return digits.length > 1 && checkDigit.isEmpty() && digits
            .map { it - '0' }
            .reversed()
            .mapIndexed { index, digit ->
                // every second digit from the right is doubled and reduced to its digit sum
                if (index % 2 == 1 && digit < 9) (2 * digit) % 9 else digit
            }
            .sum() % 10 == 0
    }
}
