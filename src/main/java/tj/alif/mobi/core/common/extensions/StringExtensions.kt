/*
 * Provides string helpers that normalize, parse and format amounts, phone numbers, card and
 * account numbers, dates and names for display. Amount input is normalized by the replace helpers
 * (comma to dot, Arabic-Indic digits to ASCII, whitespace removed) before conversion to Double or
 * to integer hundredths. toCurrencyFormat builds its output from convertToDouble, and removeDiram
 * feeds its integer part into toCurrencyFormat. The phone, account and card formatters share
 * toFormat, which fills a mask template. Most helpers catch exceptions and return an empty string,
 * 0 or the input unchanged instead of throwing.
 */
package tj.alif.mobi.core.common.extensions

import android.content.Context
import android.telephony.PhoneNumberUtils
import tj.alif.mobi.core.common.R
import tj.alif.mobi.core.common.utils.Utils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Turns every dot into a comma, the display separator that toCurrencyFormat relies on for its
 * final output.
 */
fun String.replaceDot(): String {
    return this.replace(".", ",").trim()
}

/**
 * Normalizes typed amounts: a comma becomes a dot and each Arabic-Indic digit becomes its ASCII
 * digit, so the result can be parsed as a Double.
 */
fun String.replaceComma(): String {
    return this.replace(",", ".")
        .replace("١", "1")
        .replace("٢", "2")
        .replace("٣", "3")
        .replace("٤", "4")
        .replace("٥", "5")
        .replace("٦", "6")
        .replace("٧", "7")
        .replace("٨", "8")
        .replace("٩", "9")
        .replace("٠", "0")
        .trim()
}

fun String.replaceCommaAndSpace() = replace(",", ".").replace("\\s+".toRegex(), "").trim()

fun String?.isNotNullOrEmpty() = this.isNullOrEmpty().not()

/**
 * The comparison ignores case, so "TJS" and "tjs" match; any unknown code falls back to the uzs
 * resource.
 */
fun String.toCurrencySymbol(): Int =
    when (this.lowercase(Locale.ROOT)) {
        "tjs" -> R.string.currency_tjs
        "uzs" -> R.string.currency_uzs
        "rub" -> R.string.rub
        else -> R.string.currency_uzs
    }

/**
 * Whitespace is stripped first; the pattern accepts +7, 7 or 8 followed by ten digits, which may
 * be grouped 3-3-2-2 with brackets or separators.
 */
fun String.isPhoneRu(): Boolean =
    "^(\\+7|[7,8]\\ ?)(\\d{10}|(\\(?\\d{3}\\)?\\ ?\\d{3}[\\-,\\ ]?\\d{2}[\\-,\\ ]?\\d{2}))$".toRegex()
        .matches(this.replace("\\s".toRegex(), ""))

fun String.isPhoneUz(): Boolean {
    // A bare nine-digit local number gets the 998 prefix so that it passes the same pattern as a
    // full number.
    val newPhoneNumber = if (this.length == 9) "998$this" else this
    return "^[/+]?998([378]{2}|(9[013-57-9])|20|33|50|88)\\d{7}${'$'}".toRegex().matches(newPhoneNumber)
}

fun String.removeDiram(): String {
    // Keeps only the integer part: "1234,56" becomes "1234.56", then "1234 "; toCurrencyFormat
    // then gives "1 234", because convertToDouble drops the space and the ",00" is removed.
    val diram =
        this.takeIf { this.contains(Regex("[.,]?")) }?.replaceComma()?.split(".")?.get(0)?.let { "$it " }
            ?: this
    return diram.toCurrencyFormat()
}

/**
 * @param removeZeros when `false` and [digits] is 2, a trailing `,00` is dropped from the result
 * @param withRound if `true`, the amount is divided by 100 before formatting
 * */
fun String.toCurrencyFormat(digits: Int = 2, removeZeros: Boolean = false, withRound: Boolean = false): String {
    // An empty input gives an empty result; any parse or format failure is caught and also gives
    // "".
    if (this.isEmpty()) return ""
    return try {
        // With withRound the input is taken as hundredths, so "12345" becomes 123.45 and is shown
        // as "123,45".
        val amountToDivide = if (withRound) 100 else 1
        val amount: Double = (this.convertToDouble() / amountToDivide)
        val format: DecimalFormat = NumberFormat.getCurrencyInstance(Locale("ru", "RU", "###.##")) as DecimalFormat
        val decimalFormatSymbols = DecimalFormatSymbols(Locale("ru", "RU", "###.##"))
        decimalFormatSymbols.currencySymbol = ""
        decimalFormatSymbols.groupingSeparator = ' '
        decimalFormatSymbols.monetaryDecimalSeparator = ','
        format.decimalFormatSymbols = decimalFormatSymbols

        format.maximumFractionDigits = digits
        format.minimumFractionDigits = digits
        val formatted =
            format.format(amount)

        // For example, 1234567.0 formats as "1 234 567,00" and becomes "1 234 567"; a value with a
        // nonzero fraction keeps it.
        if (!removeZeros && digits == 2) {
            formatted.replace(",00", "")
        } else {
            formatted
        }.replaceDot()
    } catch (ignored: Exception) {
        ""
    }

}

/**
 * Converts `100.00`  to `10000`
 *
 * */
fun String.toTiny(): Int {
    if (isEmpty()) {
        return 0
    }
    // "1 234,56" becomes "1234.56" and then 123456; rounding, not truncation, absorbs the binary
    // error of the multiplication. Unparseable text gives 0.
    val value = replaceCommaAndSpace().toDoubleOrNull()
    return value?.let {
        (it * 100).roundToInt()
    } ?: 0
}

/**
 * Appends a space after every position characters, including after the last full group: "12345678"
 * with 4 gives "1234 5678 ". A position of zero or less never matches the counter, so no spaces
 * are added.
 */
fun String.cardBinFormatSpaces(position: Int): String {
    val sb = StringBuilder()
    var counter = 0
    var j = 0
    while (j < length) {
        sb.append(this[j])
        counter++
        if (counter == position) {
            sb.append(" ")
            counter = 0
        }
        j = j.inc()
    }
    return sb.toString()
}

fun String.cleanCreditLine(character: String): String {
    return this.replace(character, "")
}

fun String.toUzFullPhone(): String =
    when (this.length) {
        9 -> "+998$this"
        12 -> "+$this"
        else -> this
    }

fun String.toBalance(): String = try {
    // Only whole numbers get ".00" appended ("150" becomes "150.00"); "150.5" or non-numeric text
    // is returned unchanged.
    if (this.toIntOrNull() != null)
        "$this.00"
    else
        this
} catch (ignored: Exception) {
    this
}

fun String.formatPhoneNumber(): String {
    try {
        // Keeps the first four and last two characters, so "+998901234567" becomes "+998 ** *** **
        // 67".
        return this.take(4) + " ** *** ** " + this.takeLast(2)
    } catch (ignored: Exception) {

    }
    return this
}

fun Char.isLatin(): Boolean {
    return this in 'A'..'Z' || this in 'a'..'z'
}

/** The string resource id of this month number's name, read as a property by the screens. */
val String.monthNameId: Int
    /**
     * The JVM name differs from the getMonthNameId function so the two accessors do not collide in
     * Java.
     */
    @JvmName("monthNameIdOf") get() = getMonthNameId()

fun String.getMonthNameId(): Int {
    // Only exact two-digit strings "01" to "12" map to their month; anything else, including "1",
    // falls back to January.
    return when (this) {
        "01" -> R.string.january
        "02" -> R.string.february
        "03" -> R.string.march
        "04" -> R.string.april
        "05" -> R.string.may
        "06" -> R.string.june
        "07" -> R.string.july
        "08" -> R.string.august
        "09" -> R.string.september
        "10" -> R.string.october
        "11" -> R.string.november
        "12" -> R.string.december
        else -> R.string.january
    }
}

fun String.toTime(
    newFormatPattern: String = "HH:mm",
    oldFormatPattern: String = "EEE MMM dd HH:mm:ss ZZZZ yyyy",
    timeZone: String? = null
): String {
    return try {
        // Parses the leading timestamp in GMT; SimpleDateFormat stops after the seconds field, so
        // any trailing fraction or offset is ignored.
        val dff = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:s", Locale.getDefault())
        dff.timeZone = TimeZone.getTimeZone("GMT-0:00")
        val oldDate = dff.parse(this)

        val sdf = SimpleDateFormat(oldFormatPattern, Locale.US)
        val output = SimpleDateFormat(newFormatPattern)
        // Date.toString renders the instant in the default zone, and that text is parsed again
        // with oldFormatPattern under Locale.US.
        val d = sdf.parse(oldDate.toString())
        // Without timeZone, the output formatter uses the device default zone.
        timeZone?.let {
            output.timeZone = TimeZone.getTimeZone(timeZone)
        }
        val formattedTime = output.format(d)
        formattedTime
    } catch (ignored: Exception) {
        ""
    }
}

fun String.getDifferentBetweenDates(): String {
    return try {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Formatting and reparsing today drops the time of day, so both dates are at midnight.
        val currentDate = simpleDateFormat.parse(simpleDateFormat.format(Date()))
        val tenPeriod = simpleDateFormat.parse(this)
        val differSecond = 1000
        // Integer division of the millisecond difference gives whole days: 172800000 ms gives 2.
        // Past dates give negative values, and the quotient is truncated toward zero.
        val days = (((tenPeriod!!.time - currentDate!!.time) / 24) / 60 / 60) / differSecond
        days.toString()
    } catch (ignored: Exception) {
        ""
    }
}

fun String.getInitialName(): String {
    if (this.isEmpty()) return this

    // "Ab Cd" gives "AC"; if either side of the first space is empty, for example with a leading
    // space, only the first character is returned.
    return if (this.contains(" ")) {
        val firstName = this.substringBefore(" ")
        val lastName = this.substringAfter(" ")

        if (firstName.isNotEmpty() && lastName.isNotEmpty()) "" + firstName[0] + lastName[0]
        else this[0].toString()
    } else {
        this[0].toString()
    }
}

/**
 * Keeps the last nine characters, so "+998901234567" becomes "901234567"; shorter strings are
 * returned whole.
 */
fun String.getPhoneNumber() = if (this.length >= 9) this.substring(this.length - 9) else this

fun Int.formatTime(): String {
    // Hours are discarded: 3725 seconds gives 2 minutes and 5 seconds, shown as "02:05".
    val minutes = (this % 3600) / 60
    val seconds = this % 60
    return String.format("%02d:%02d", minutes, seconds)
}

/**
 *
 * Extracts digits and the decimal separator from the string, then converts
 * the result to [Double].
 *
 * @param decSep Decimal separator (either `,` or `.`), default value is `,`.
 * @return Numeric value of this string or `0.0` if no digits are found.
 *
 */
fun String.extractNumber(decSep: Char = ','): Double = buildString {
    this@extractNumber.forEach {
        if (it.isDigit() || it == decSep) append(it)
    }
}.let {
    if (it.isEmpty()) 0.0 else it.replaceComma().toDouble()
}

fun String.toPhoneNumber(localeCode: String = "RU"): String {
    // formatNumber gives null for a number it can't parse (no "+" and an unknown region): shown as is.
    val formattedNumber = PhoneNumberUtils.formatNumber(this, localeCode)
    return formattedNumber ?: this
}

//String to Date
fun String.toDate(pattern: String): Date? {
    return try {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        // A string that cannot be parsed yields the current time instead of null.
        simpleDateFormat.parse(this)
    } catch (ignored: Exception) {
        Date()
    }
}

fun String.getMaskedCardNumber(): String {
    return try {
        val start = this.take(4)
        // A sixteen-digit card gives "1234 ×××× ×××× 5678"; strings shorter than eight characters
        // overlap in the two parts.
        val finish = this.takeLast(4)
        "$start ×××× ×××× $finish"
    } catch (ignored: Exception) {
        this
    }
}

/**
 * Formats this string by the `**** ** *** ** **` template.
 *
 * */
fun String.toPhoneUzFormat() = this.toFormat("**** ** *** ** **")

/**
 * A 20 character string is formatted as `***** *** *** *** *** ***` when [format] is `true`,
 * otherwise a space is inserted after every [position] characters.
 *
 * */
fun String.accountFormatter(position: Int = 4, format: Boolean = true): String {
    val formList = listOf(
        "*",
        "**",
        "***",
        "****",
        "*****",
        "***** *",
        "***** **",
        "***** ***",
        "***** *** *",
        "***** *** **",
        "***** *** ***",
        "***** *** *** *",
        "***** *** *** **",
        "***** *** *** ***",
        "***** *** *** *** *",
        "***** *** *** *** **",
        "***** *** *** *** ***",
        "***** *** *** *** *** *",
        "***** *** *** *** *** **",
        "***** *** *** *** *** ***"
    )
    val length = this.length
    // Only index 19 is read here, because length is 20; its template has twenty mask characters,
    // so the result is "12345 678 901 234 567 890".
    return if (length == 20 && format) {
        // Get the formatted string directly from the list
        return this.toFormat(formList[length - 1])
    } else {
        this.cardBinFormatSpaces(position)
    }
}

/**
 * An empty string or a lone separator gives 0.0; any other unparseable text throws
 * NumberFormatException instead of returning 0.
 */
fun String.amountToDouble() = if (isEmpty() || this == "." || this == ",") 0.0 else replaceSpace().replace(
    ",",
    "."
).toDouble()

fun String.replaceSpace() = this.replace("\\s+".toRegex(), "").trim()
fun String.convertToDouble(): Double {
    return try {
        // Only whitespace is removed, not commas, so "12,5" fails to parse and gives 0.0.
        this.replace("\\s+".toRegex(), "").toDouble()
    } catch (ex: Exception) {
        0.0
    }
}

fun String.getCardNumber(): String {
    return try {
        if (this.length == 16) {
            val part1 = this.take(4)
            val part2 = this.substring(4, 8)
            val part3 = this.substring(8, 12)
            val part4 = this.takeLast(4)
            "$part1 $part2 $part3 $part4"
        } else {
            this
        }
    } catch (ignored: Exception) {
        this
    }
}

fun String.toCurrencyWithFlag(context: Context, countyCode: String, currencyCode: String): String {
    return if (this.isEmpty()) {
        // An empty amount shows the flag and currency sign alone; otherwise
        // Utils.currencyFormatter formats the amount.
        Utils.countryCodeToFlagEmoji(countyCode) + " " + Utils.getCurrencySign(context, currencyCode)
    } else {
        Utils.countryCodeToFlagEmoji(countyCode) + " " + Utils.currencyFormatter(
            context,
            this,
            currencyCode
        )
    }
}

fun String.toFixed(decimals: Int): String {
    val separator: String
    val parts = when {
        this.contains(".") -> {
            separator = "."
            // Splitting on the first separator found means that with "1.2.3" everything after the
            // second part is dropped, giving "1.2".
            this.split(".")
        }

        this.contains(",") -> {
            separator = ","
            this.split(",")
        }

        else -> {
            return this
        }
    }

    return if (parts.size > 1) {
        // The fraction is cut short, not rounded: "12.3456" with 2 gives "12.34"; a one-digit
        // fraction is kept as is.
        val fixedPart = if (parts[1].length > 1) {
            parts[1].subSequence(0 until minOf(decimals, parts[1].length))
        } else {
            parts[1]
        }
        "${parts[0]}${separator}${fixedPart}"
    } else {
        this
    }
}

fun String.toFormat(template: String, mask: Char ='*'): String {
    if (template.isEmpty() || !template.contains(mask)) {
        return this
    }
    val s = StringBuilder()
    var index = 0

    // Each mask character consumes the next input character, and other template characters are
    // copied. If the input runs out first, the unformatted input is returned. For example,
    // "+998901234567" fills "**** ** *** ** **" exactly, giving "+998 90 123 45 67", and extra
    // input is dropped.
    template.forEachIndexed { _, c ->
        if (index >= this.length) {
            return this
        }
        val char = when (c) {
            mask -> {
                this[index++]
            }

            else -> {
                c
            }
        }
        s.append(char)
    }

    return s.toString()
}

// The plain forms taking the string, as the payment screen calls them
@JvmName("cleanCreditLineOf")
fun cleanCreditLine(text: String, character: String) = text.cleanCreditLine(character)
/**
 * Each wrapper compiles to the same JVM signature as its extension, since the receiver becomes the
 * first parameter. The distinct JvmName is what lets both compile.
 */
@JvmName("isNotNullOrEmptyOf")
fun isNotNullOrEmpty(text: String?) = text.isNotNullOrEmpty()
@JvmName("convertToDoubleOf")
fun convertToDouble(text: String) = text.convertToDouble()
@JvmName("replaceSpaceOf")
fun replaceSpace(text: String) = text.replaceSpace()
@JvmName("replaceDotOf")
fun replaceDot(text: String) = text.replaceDot()
@JvmName("replaceCommaAndSpaceOf")
fun replaceCommaAndSpace(text: String) = text.replaceCommaAndSpace()
