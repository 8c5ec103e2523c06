/*
 * Turns amounts, durations and month numbers into display text. Amounts are formatted with a
 * Russian-locale currency pattern whose symbol is blanked, and a sign picked from a currency code
 * is appended as a UiText. Diram strings have their decimal point shifted and then go through the
 * shared core formatter. The month helpers map a number to a string resource and fall back to the
 * raw value. Every member is a stateless companion function, so calls can come in any order.
 */
package tj.alif.mobi.salom.data.utils

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.core.ui.utils.asUiText
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.data.enums.LimitServiceType

class Utils {
    companion object {

        /**
         * The code is matched after lowercasing, so "USD" and "usd" agree. Null and any unlisted
         * code, "tjs" included, fall to the TJS resource. Only UZS and TJS come from string
         * resources; the other signs are literal symbols.
         */
        private fun getCurrencySignUiText(currencyCode: String?): UiText = when (currencyCode?.lowercase()) {
            "rub" -> UiText.DynamicString("₽")
            "eur" -> UiText.DynamicString("€")
            "uzs" -> UiText.StringResource(R.string.currency_uzs)
            "usd" -> UiText.DynamicString("$")
            else -> UiText.StringResource(R.string.currency_tjs)
        }

        /**
         * The amount is in dirams and is divided by 100 before formatting, so "12345" is formatted
         * as "123.45" TJS. A non-numeric string makes toBigDecimal throw.
         */
        fun convertDiramToSomoniWithFormatter(context: Context, amount: String): String {
            // toPlainString keeps the shifted value out of exponent notation, so "5" is passed on
            // as "0.05".
            return tj.alif.mobi.core.common.utils.Utils.currencyFormatter(
                context,
                amount.toBigDecimal().movePointLeft(2).toPlainString(),
                "tjs"
            )
        }

        fun currencyFormatter(
            amount: Double,
            fracDigits: Int = 2,
            removeZeros: Boolean = false
        ): String {
            // Any exception thrown while building or applying the format, including a failed cast,
            // yields an empty string.
            return try {
                val df = NumberFormat.getCurrencyInstance(Locale("ru", "RU", "###.##")) as DecimalFormat
                val dfs = DecimalFormatSymbols(Locale("ru", "RU", "###.##"))
                // Blanking the symbol leaves only the number, with space grouping and a comma
                // before the fraction, so 1234.5 comes out roughly as "1 234,50".
                dfs.currencySymbol = ""
                dfs.groupingSeparator = ' '
                dfs.monetaryDecimalSeparator = ','
                df.decimalFormatSymbols = dfs
                df.maximumFractionDigits = fracDigits
                df.minimumFractionDigits = fracDigits
                // With removeZeros false and the default two digits, a whole amount loses its
                // ",00", so 12.0 gives "12,00" and then "12".
                if (!removeZeros) {
                    df.format(amount).replace(",00", "").replaceDot()
                } else {
                    // Here the fixed fraction is kept, so 12.0 stays "12,00" before replaceDot.
                    df.format(amount).replaceDot()
                }
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * The number text is built by the core formatter, and the sign for the given code is
         * appended after it.
         */
        fun formattedAmountWithCurrency(amount: Double, currency: String): UiText {
            return UiText.DynamicString(tj.alif.mobi.core.common.utils.Utils.currencyFormatter(amount))
                .plus(getCurrencySignUiText(currency))
        }

        fun formattedDuration(duration: Int, durationType: String, context: Context): String {
            var strDuration = ""
            // Only the MONTH type produces text. Counts 2 to 4 take one resource, and every other
            // count, 1 and 0 included, takes the other, so 3 gives "3 " followed by the first
            // resource. DAY and any other type return an empty string.
            strDuration = if (durationType == LimitServiceType.MONTH.value) {
                if(duration in 2..4) "$duration ${context.getString(R.string.limits_service_months_three)}"
                else "$duration ${context.getString(R.string.limits_service_months_six_above)}"
            } else if (durationType == LimitServiceType.DAY.value) {
                ""
            } else ""
            return strDuration
        }

        fun getMonthNameUiText(date: Int): UiText {
            // Values outside 1..12 are shown as the number itself, so 13 gives "13".
            return when (date.toString()) {
                "1", "01" -> UiText.StringResource(R.string.january)
                "2", "02" -> UiText.StringResource(R.string.february)
                "3", "03" -> UiText.StringResource(R.string.march)
                "4", "04" -> UiText.StringResource(R.string.april)
                "5", "05" -> UiText.StringResource(R.string.may)
                "6", "06" -> UiText.StringResource(R.string.june)
                "7", "07" -> UiText.StringResource(R.string.july)
                "8", "08" -> UiText.StringResource(R.string.august)
                "9", "09" -> UiText.StringResource(R.string.september)
                "10" -> UiText.StringResource(R.string.october)
                "11" -> UiText.StringResource(R.string.november)
                "12" -> UiText.StringResource(R.string.december)
                else -> String.format("%s", date).asUiText()
            }
        }

        fun getMonthUiText(numOfMonth: String): UiText {
            // The input is trimmed before matching, so " 3" and "03" both give March. The fallback
            // returns the original untrimmed string.
            return when (numOfMonth.trim()) {
                "1", "01" -> UiText.StringResource(R.string.month_january)
                "2", "02" -> UiText.StringResource(R.string.month_february)
                "3", "03" -> UiText.StringResource(R.string.month_march)
                "4", "04" -> UiText.StringResource(R.string.month_april)
                "5", "05" -> UiText.StringResource(R.string.month_may)
                "6", "06" -> UiText.StringResource(R.string.month_june)
                "7", "07" -> UiText.StringResource(R.string.month_july)
                "8", "08" -> UiText.StringResource(R.string.month_august)
                "9", "09" -> UiText.StringResource(R.string.month_september)
                "10" -> UiText.StringResource(R.string.month_october)
                "11" -> UiText.StringResource(R.string.month_november)
                "12" -> UiText.StringResource(R.string.month_december)
                else -> UiText.DynamicString(numOfMonth)
            }
        }

        fun getShortMonthUiText(date: Int): UiText {
            // This uses the same mapping as getMonthNameUiText but with the short resources.
            // Out-of-range values give their digits, so 0 gives "0".
            return when (date.toString()) {
                "1", "01" -> UiText.StringResource(R.string.january_short)
                "2", "02" -> UiText.StringResource(R.string.february_short)
                "3", "03" -> UiText.StringResource(R.string.march_short)
                "4", "04" -> UiText.StringResource(R.string.april_short)
                "5", "05" -> UiText.StringResource(R.string.may_short)
                "6", "06" -> UiText.StringResource(R.string.june_short)
                "7", "07" -> UiText.StringResource(R.string.july_short)
                "8", "08" -> UiText.StringResource(R.string.august_short)
                "9", "09" -> UiText.StringResource(R.string.september_short)
                "10" -> UiText.StringResource(R.string.october_short)
                "11" -> UiText.StringResource(R.string.november_short)
                "12" -> UiText.StringResource(R.string.december_short)
                else -> date.toString().asUiText()
            }
        }
    }
}
