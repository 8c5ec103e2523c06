/*
 * Collects app-wide helpers in the companion of Utils: diram and somoni amount text, date parsing
 * and labels, card masking and logos, status bar styling, SMS retriever setup and several
 * process-wide mutable flags. getDateName passes text through createDate, which parses in GMT,
 * into formattedDate, which builds a today, yesterday or day-month-year label. diramToSomoni feeds
 * the context-taking currencyFormatter, which joins the string currencyFormatter with
 * getCurrencySign. startSmsListener checks Play services before it starts the retriever and
 * registers the shared smsBroadcastReceiver, and statusBarVisibility hands light-icon flags to
 * lightStatusBar.
 */
package tj.alif.mobi.core.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import tj.alif.mobi.core.common.broadcast.SMSBroadcastReceiver
import tj.alif.mobi.core.common.extensions.convertToDouble
import tj.alif.mobi.core.common.extensions.getMonthNameId
import tj.alif.mobi.core.common.extensions.replaceComma
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.common.extensions.toFixed
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.resources.R
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.roundToInt

/**
 * Holds no instance state. Every member sits in the companion object, so callers use Utils.name,
 * and each var below is one value shared by all callers for the life of the process.
 */
class Utils {
    companion object {

        /**
         * Builds the label shown for givenDate. upperCase only picks which of the two string
         * resources is used for today and yesterday and has no effect on the day-month-year form.
         * withTime appends a zero-padded 24-hour time.
         */
        private fun formattedDate(
            context: Context,
            givenDate: Date,
            withTime: Boolean,
            upperCase: Boolean
        ): String {
            val currentCalendar = Calendar.getInstance()
            // Ordered January to December so that the zero-based Calendar.MONTH value indexes it
            // directly, with 0 giving the first name.
            val calendarMonthNames = listOf(
                context.getString(R.string.month_january),
                context.getString(R.string.month_february),
                context.getString(R.string.month_march),
                context.getString(R.string.month_april),
                context.getString(R.string.month_may),
                context.getString(R.string.month_june),
                context.getString(R.string.month_july),
                context.getString(R.string.month_august),
                context.getString(R.string.month_september),
                context.getString(R.string.month_october),
                context.getString(R.string.month_november),
                context.getString(R.string.month_december),
            )
            currentCalendar.time.time = System.currentTimeMillis()
            // Calendar.getInstance already holds the current instant in the default time zone, so
            // today and todayYear describe the device's current local day.
            val today = currentCalendar[Calendar.DAY_OF_YEAR]
            val todayYear = currentCalendar[Calendar.YEAR]
            // Stepping back one day lets Calendar roll across a year boundary. On the first day of
            // a year, yesterday becomes day 365 or 366 and yesterdayYear is one less, so the year
            // check below still matches.
            currentCalendar.add(Calendar.DAY_OF_YEAR, -1)
            val yesterday = currentCalendar[Calendar.DAY_OF_YEAR]
            val yesterdayYear = currentCalendar[Calendar.YEAR]
            // From here the same calendar describes givenDate, and every later field is read in
            // the device time zone even though createDate parsed the text as GMT.
            currentCalendar.time = givenDate
            val givenDay = currentCalendar[Calendar.DAY_OF_YEAR]
            val givenYear = currentCalendar[Calendar.YEAR]
            val minute = currentCalendar[Calendar.MINUTE]
            // Pads single digits, so minute 5 becomes "05" and 9:05 prints as "09:05".
            val formattedMinute =
                if (minute < 10) {
                    "0$minute"
                } else minute.toString()
            val hourOfDay = currentCalendar[Calendar.HOUR_OF_DAY]
            val formattedHourOfDay =
                if (hourOfDay < 10) {
                    "0$hourOfDay"
                } else hourOfDay.toString()
            // The day of year and the year are compared. The same day gives the today label, the
            // day before gives the yesterday label, and anything else gives "day month year".
            val date = when {
                givenDay == today && givenYear == todayYear -> {
                    if (upperCase) context.resources.getString(R.string.today)
                    else context.resources.getString(R.string.todayAt)
                }
                givenDay == yesterday && givenYear == yesterdayYear -> {
                    if (upperCase) context.resources.getString(R.string.yesterday)
                    else context.resources.getString(R.string.yesterdayAt)
                }
                else -> {
                    // The day of month is not padded, so the fifth prints as "5".
                    val dayOfMonth = currentCalendar[Calendar.DAY_OF_MONTH].toString()
                    val month = calendarMonthNames[currentCalendar[Calendar.MONTH]]
                    val year = currentCalendar[Calendar.YEAR].toString()
                    "$dayOfMonth $month $year"
                }
            }
            // Example: a date two days ago at 14:07 gives the day-month-year text followed by
            // "14:07", and one from today gives the today label followed by "14:07".
            return if (withTime) {
                "$date $formattedHourOfDay:$formattedMinute"
            } else date
        }

        /**
         * Strips zeros only when a dot is present. "12.500" becomes "12.5", and "12.000" becomes
         * "12." and then "12". "1200" has no dot and is returned unchanged, and null or empty
         * input gives "".
         */
        fun trimTrailingZero(value: String?): String {
            if (value.isNullOrEmpty()) return ""
            return if (value.indexOf(".") >= 0) {
                value.replace("0*$".toRegex(), "").replace("\\.$".toRegex(), "")
            } else value
        }

        /**
         * Currency formatter using [fracDigits] number of digits
         * after decimal separator
         */
        fun currencyFormatter(
            amount: String,
            fracDigits: Int = 2,
            removeZeros: Boolean = false
        ): String {
            // Empty input returns "" before parsing. Any exception while parsing or formatting is
            // swallowed below and also leaves "".
            if (amount.isEmpty()) return ""
            var result = ""
            try {
                val parsed: Double = amount.convertToDouble()

                val formatter =
                    NumberFormat.getCurrencyInstance(
                        Locale(
                            "ru",
                            "RU",
                            "###.##"
                        )
                    ) as DecimalFormat
                val symbol =
                    DecimalFormatSymbols(
                        Locale(
                            "ru",
                            "RU",
                            "###.##"
                        )
                    )

                // The currency symbol is blanked so only the number remains, groups are split by a
                // plain space and the decimal separator is a comma, so 1234.5 with two digits
                // shows its number as "1 234,50".
                symbol.currencySymbol = ""
                symbol.groupingSeparator = ' '
                symbol.monetaryDecimalSeparator = ','
                formatter.decimalFormatSymbols = symbol

                // Setting both bounds to fracDigits forces exactly that many fraction digits,
                // padding with zeros or rounding as needed.
                formatter.maximumFractionDigits = fracDigits
                formatter.minimumFractionDigits = fracDigits

                // Example: 1500 has the number part "1 500,00" and ends as "1 500", while 1500.5
                // keeps "1 500,50". With removeZeros true, or any other digit count, the zeros
                // stay.
                result = if (!removeZeros && fracDigits == 2) {
                    formatter.format(parsed)
                        .replace(",00", "")
                        .replaceDot()
                } else {
                    formatter.format(parsed).replaceDot()
                }
            } catch (e: Exception) {
            }
            return result
        }

        /**
         * Uses the same formatting as the string overload, but the amount arrives as a Double, so
         * there is no parse step and no empty-input check.
         */
        fun currencyFormatter(
            amount: Double,
            fracDigits: Int = 2,
            removeZeros: Boolean = false
        ): String {
            var result = ""
            try {
                val formatter =
                    NumberFormat.getCurrencyInstance(
                        Locale(
                            "ru",
                            "RU",
                            "###.##"
                        )
                    ) as DecimalFormat
                val symbol =
                    DecimalFormatSymbols(
                        Locale(
                            "ru",
                            "RU",
                            "###.##"
                        )
                    )

                symbol.currencySymbol = ""
                symbol.groupingSeparator = ' '
                symbol.monetaryDecimalSeparator = ','
                formatter.decimalFormatSymbols = symbol

                formatter.maximumFractionDigits = fracDigits
                formatter.minimumFractionDigits = fracDigits

                // With two fraction digits and removeZeros false, whole amounts lose ",00".
                result = if (!removeZeros && fracDigits == 2) {
                    formatter.format(amount)
                        .replace(",00", "")
                        .replaceDot()
                } else {
                    formatter.format(amount).replaceDot()
                }
            } catch (e: Exception) {
            }
            return result
        }

        /**
         * A process-wide flag that starts true. Nothing in this class reads or writes it.
         */
        var isInternetConnected = true

        /**
         * Returns the part after the last '.' or ',' with a leading comma. "12.34" gives ",34",
         * "12,5" gives ",5" and "1.234,56" gives ",56". Text with no separator gives ",00".
         */
        fun getBalanceRemain(balance: String): String {
            return if (balance.contains(Regex("[.,]"))) ',' + balance.split(Regex("[.,]")).last()
            else ",00"
        }

        /**
         * Process-wide flags and a counter held in the companion. Each starts at the value shown,
         * and only callers outside this class read or change them.
         */
        var orderedCardsUpdated: Boolean = false

        var myIdTryCount = 0

        var haveKeyMap = false

        /**
         * LinkedHashMap keeps its entries in insertion order, and the one map is shared by every
         * caller in the process.
         */
        val cardBalancesCache: MutableMap<String, Boolean> = LinkedHashMap()

        /**
         * Empty text is rejected before the platform email pattern is tried.
         */
        fun isValidEmail(email: String): Boolean =
            !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /**
         * True only when the fingerprint service exists, is a FingerprintManager, reports hardware
         * and has at least one enrolled fingerprint. A missing service returns false at once.
         */
        fun isFingerPrintReady(context: Context): Boolean {
            var isReady = false
            val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE)
                ?: return false

            if (fingerprintManager is FingerprintManager) {
                isReady =
                    fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
            }
            return isReady
        }

        /**
         * Parses date with pattern and returns null on any exception from parsing, including text
         * that does not fit the pattern.
         */
        fun createDate(date: String?, pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'"): Date? {
            var dateObject: Date?
            try {
                val dateFormat: DateFormat =
                    SimpleDateFormat(pattern, Locale.getDefault())
                // GMT is used so that the literal Z at the end of the default pattern is read as
                // UTC rather than as the device zone.
                dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                // Fraction digits past the third are dropped so they are not read as milliseconds.
                dateObject = dateFormat.parse(
                    if (pattern.contains("SSSS")) date?.replace(Regex("""(:\d{2}\.\d{3})\d+"""), "$1") else date
                )
            } catch (e: Exception) {
                dateObject = null
            }
            return dateObject
        }

        /**
         * A process-wide flag that starts true and is only changed by callers.
         */
        var launch = true

        /**
         * Uses the system density and truncates. With density 2.75, 16 dp gives 44 px, and 10 dp
         * gives 27.5, which becomes 27.
         */
        fun dpToPx(dp: Int): Int {
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }

        /**
         * Takes the first character of the text before the first space, so "ab cd" gives "a". An
         * empty name, or one starting with a space, gives "".
         */
        fun getFirstChar(name: String): String {
            val firstName = name.substringBefore(" ")
            return if (firstName.isNotEmpty()) firstName[0].toString() else ""
        }

        /**
         * Makes a flag by moving each letter from 'A' into the Unicode regional indicator block.
         * For 'T', 0x54 minus 0x41 is 19, and 19 plus 0x1F1E6 is 0x1F1F9. The pair is followed by
         * one space. A code shorter than two characters throws inside codePointAt and yields "".
         */
        fun countryCodeToFlagEmoji(countryCode: String): String {
            val flagOffset = 0x1F1E6
            val asciiOffset = 0x41

            var flag = ""
            try {
                val firstChar = Character.codePointAt(countryCode, 0) - asciiOffset + flagOffset
                val secondChar = Character.codePointAt(countryCode, 1) - asciiOffset + flagOffset

                flag = String(Character.toChars(firstChar)) + String(Character.toChars(secondChar)) + " "
            } catch (_: StringIndexOutOfBoundsException) {

            }
            return flag
        }

        /**
         * Drops everything except Latin letters, so "VISA 1234" becomes "VISA".
         */
        fun alphabeticOnlyChars(char: String) = char.replace("[^A-Za-z]+".toRegex(), "")

        /**
         * Matches the exact uppercase card type. Several brands share one drawable, and any
         * unknown or lowercase value falls back to the same logo as "HUMO".
         */
        fun findLogoCard(cardType: String): Int {
            val cardLogo = when (cardType) {
                "UZCARD" -> R.drawable.ic_uz_card_logo
                "WALLET" -> R.drawable.ic_alif_blue_logo
                "MASTERCARD" -> R.drawable.ic_russian_logo
                "MIR" -> R.drawable.ic_russian_logo
                "HUMO" -> R.drawable.ic_humo_logo
                "VISA" -> R.drawable.ic_russian_logo
                "BONUS" -> R.drawable.ic_alif_orange_logo
                "INSTALLMENTS" -> R.drawable.ic_alif_green_logo
                "NASIA" -> R.drawable.ic_alif_green_logo
                "UNIONPAY" -> R.drawable.ic_russian_logo
                else -> R.drawable.ic_humo_logo
            }
            return cardLogo
        }

        /**
         * Picks the history icon by operation type first. destAccountType matters only for "topup"
         * and "transfer", and source only when the type matches none of the listed operations.
         */
        fun findLogoHistoryCard(history: String, destAccountType: String, source: String): Int {
            return when (history) {
                "paymentQr" -> R.drawable.history_default_qr
                "c2c" -> R.drawable.history_transfer_to_card

                "topup" -> {
                    when (destAccountType) {
                        // A top-up into the bonus account gets the cashback icon, and any other
                        // destination gets the wallet income icon.
                        AccountType.BONUS.value -> R.drawable.history_ic_cashback
                        else -> R.drawable.ic_wallet_income
                    }
                }

                "cashout" -> R.drawable.history_transfer_from
                "transfer" -> when (destAccountType) {
                    "wallet" -> R.drawable.ic_wallet_income
                    else -> R.drawable.history_transfer_to_card
                }

                "transferToCard" -> R.drawable.history_transfer_to_card
                else -> {
                    when (source) {
                        "monitoring" -> R.drawable.history_transfer_from
                        else -> R.drawable.history_transfer_to_card
                    }
                }
            }
        }

        // Applies the [ui] flags unless night mode is forced or the system is dark
        private fun lightStatusBar(ui: Int = 8192, activity: Activity, enabled: Boolean = false) {
            val isDark =
                activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            // MODE_NIGHT_YES leaves the flags untouched and MODE_NIGHT_NO always applies them. Any
            // other mode, such as following the system, applies them only when the current
            // configuration is not night. The assignment replaces every system UI visibility flag
            // rather than adding to them.
            when (AppCompatDelegate.getDefaultNightMode()) {
                AppCompatDelegate.MODE_NIGHT_YES -> {}
                AppCompatDelegate.MODE_NIGHT_NO -> {
                    activity.window.decorView.systemUiVisibility = ui
                }

                else -> {
                    if (!isDark) activity.window.decorView.systemUiVisibility = ui
                }
            }
        }

        /**
         * A process-wide flag that starts false and is only changed by callers.
         */
        var isPassedPin = false

        /**
         * Looks up the platform dimension by name. getIdentifier returns 0 when it is missing, and
         * then 20 raw pixels is returned without density scaling.
         */
        fun findSystemNavigationBarHeight(context: Context): Int {
            val resources = context.resources
            val resourceId = resources.getIdentifier(
                "navigation_bar_height",
                "dimen", "android"
            )
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 20
        }

        /**
         * Formats today as dd.MM.yyyy and parses it back to drop the time of day, then adds number
         * days. A negative number goes back in time, and crossing a month end rolls over, so 3
         * days after the 30th of a 31-day month is the 2nd of the next month.
         */
        fun plusDate(number: Int): String {
            val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val date = simpleDateFormat.format(Date())

            val pattern = "dd.MM.yyyy"
            val formatter = SimpleDateFormat(pattern)
            val calendar = Calendar.getInstance()
            calendar.time = formatter.parse(date)!!
            calendar.add(Calendar.DAY_OF_MONTH, number)
            return formatter.format(calendar.time)
        }

        /**
         * Months are 1-based here. Any other number, such as 0 or 13, is returned as its digits.
         */
        fun getShortMonth(date: Int, context: Context): String {
            return when (date) {
                1 -> context.getString(R.string.january_short)
                2 -> context.getString(R.string.february_short)
                3 -> context.getString(R.string.march_short)
                4 -> context.getString(R.string.april_short)
                5 -> context.getString(R.string.may_short)
                6 -> context.getString(R.string.june_short)
                7 -> context.getString(R.string.july_short)
                8 -> context.getString(R.string.august_short)
                9 -> context.getString(R.string.september_short)
                10 -> context.getString(R.string.october_short)
                11 -> context.getString(R.string.november_short)
                12 -> context.getString(R.string.december_short)
                else -> date.toString()
            }
        }

        /**
         * Uses the same 1-based mapping as getShortMonth but gives full names, with other numbers
         * returned as digits.
         */
        fun getMonthName(date: Int, context: Context): String {
            return when (date) {
                1 -> context.getString(R.string.january)
                2 -> context.getString(R.string.february)
                3 -> context.getString(R.string.march)
                4 -> context.getString(R.string.april)
                5 -> context.getString(R.string.may)
                6 -> context.getString(R.string.june)
                7 -> context.getString(R.string.july)
                8 -> context.getString(R.string.august)
                9 -> context.getString(R.string.september)
                10 -> context.getString(R.string.october)
                11 -> context.getString(R.string.november)
                12 -> context.getString(R.string.december)
                else -> date.toString()
            }
        }

        /**
         * Styles only the first occurrence of spanText, and spanText must occur in text for the
         * offsets to be valid. SPAN_INCLUSIVE_INCLUSIVE lets text later inserted at either edge
         * take the same style.
         */
        fun setTextWithSpan(textView: TextView, text: String, spanText: String, style: Any?) {
            val ssb = SpannableStringBuilder(text)
            val offset = text.indexOf(spanText)
            ssb.setSpan(
                style,
                offset,
                offset + spanText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            textView.text = ssb
        }

        /**
         * Only ConnectionResult.SUCCESS counts. States such as an update being required are
         * treated as no Play services.
         */
        fun isSupportGms(context: Context): Boolean {
            return (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS)
        }

        /**
         * A process-wide string that starts empty and is only set by callers.
         */
        var isFavBalanceUpdated = ""

        /**
         * One receiver instance is created with the companion. The private setter keeps callers
         * from replacing it, so registerSMSReceiver always registers this same object.
         */
        var smsBroadcastReceiver = SMSBroadcastReceiver()
            private set

        private fun isInteger(number: String): Boolean {
            if (number.isEmpty()) return false
            // A value counts as an integer when dividing it by 1 leaves no remainder, so "12.0" is
            // one and "12.5" is not. Text that does not parse as a Double throws.
            return number.replaceCommaAndSpace().toDouble() % 1 == 0.0
        }

        /**
         * "12.0" becomes "12" through toInt, and any fractional value goes to toFixed with two
         * digits instead.
         */
        fun removeTailZeros(number: String): String {
            return if (isInteger(number)) number.convertToDouble().toInt().toString()
            else number.toFixed(2)
        }

        /**
         * Formatted number (diram ⟹ somoni)
         */
        fun diramToSomoni(context: Context, diram: String, currencyCode: String = "TJS", isShort: Boolean = false): String {
            // movePointLeft(2) divides by 100 without floating-point error, so "12345" becomes
            // "123.45" and "5" becomes "0.05". Text that is not a number makes toBigDecimal throw.
            val converted = diram.replaceCommaAndSpace().toBigDecimal().movePointLeft(2).toPlainString()
            if (isShort) {
                return currencyFormatter(context, converted, currencyCode)
            }
            // Gives the amount formatted with two digits, then a space and the currency sign, so
            // "12345" with TJS shows "123,45" followed by the TJS sign.
            return currencyFormatter(context, converted, currencyCode)
        }

        /**
         * Trims the input before the conversion, and text that is not a number makes toBigDecimal
         * throw.
         */
        fun diramToSomoni2(diram: String): String {
            // Empty input is returned as is; "250" becomes "2.5" and "200" becomes "2.0", every
            // digit kept, so "123456789" becomes "1234567.89".
            return if (diram.isEmpty()) diram
            else diram.trim().toBigDecimal().movePointLeft(2).stripTrailingZeros()
                .let { if (it.scale() > 0) it else it.setScale(1) }.toPlainString()
        }

        fun currencyFormatter(
            context: Context,
            amount: String,
            currencyCode: String
        ): String {
            // Joins the default two-digit formatting of amount with the sign from getCurrencySign,
            // so "1500" with "usd" shows "1 500" followed by a space and "$". An amount that
            // cannot be parsed leaves only the space and the sign.
            return "${currencyFormatter(amount)} ${getCurrencySign(context, currencyCode)}"
        }

        /**
         * Converts a somoni amount to whole diram. roundToInt absorbs floating-point error, so
         * "0.29" times 100, which is just below 29 as a Double, still gives 29. Null, empty or
         * unparseable text gives 0.
         */
        fun somoniToDiram(somoni: String?): Int {
            return if (somoni == null || somoni.isEmpty()) 0
            else somoni.replaceCommaAndSpace().toDoubleOrNull()?.times(100)?.roundToInt() ?: 0
        }

        fun removeDiramWithoutCurrency(balance: String): String {
            return if (balance.contains(Regex("[.,]?"))) {
                // Keeps the part before the first dot after replaceComma, strips currency text
                // with clearCurrencyToNumber and formats with two digits, so "1500.75" ends as "1
                // 500".
                val cutOfTail: String = balance.replaceComma().split(".")[0]
                currencyFormatter(clearCurrencyToNumber(cutOfTail))
            } else {
                currencyFormatter(clearCurrencyToNumber(balance))
            }
        }

        fun removeDiram(balance: String, currency: String): String {
            // Follows the same steps as removeDiramWithoutCurrency, then appends a space and
            // currency exactly as given.
            return if (balance.contains(Regex("[.,]?"))) {
                val cutOfTail: String = balance.replaceComma().split(".")[0]
                "${currencyFormatter(clearCurrencyToNumber(cutOfTail))} $currency"
            } else {
                "${currencyFormatter(clearCurrencyToNumber(balance))} $currency"
            }
        }

        fun maskCardNUmber(cardNumber: String): String {
            // Input of 12 or more characters has the eight characters at indices 4 to 11 replaced
            // by six stars. "1234567890123456" gives "1234******3456", two characters shorter than
            // the input.
            return if (cardNumber.length >= 12) cardNumber.replaceRange(4, 12, "******")
            else normalizeCardNumberMask(cardNumber)
        }

        fun normalizeCardNumberMask(cardNumber: String): String {
            if (cardNumber.isEmpty()) return cardNumber
            // Keeps the Latin letters, then adds "**" and the last four characters, so "VISA 1234"
            // gives "VISA**1234". With fewer than four characters, takeLast returns them all.
            return alphabeticOnlyChars(cardNumber) + "**" + cardNumber.takeLast(4)
        }

        fun getCurrencySign(context: Context, currencyCode: String?): String {
            // Matches case-insensitively. An unknown code is returned as given, and null gives "".
            return when (currencyCode?.lowercase()) {
                "tjs" -> context.getString(R.string.currency_tjs)
                "usd" -> "$"
                "eur" -> "€"
                "uzs" -> context.getString(R.string.currency_uzs)
                "rub" -> "₽"
                else -> currencyCode ?: ""
            }
        }

        private fun registerSMSReceiver(activity: Activity) {
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Only senders holding SmsRetriever.SEND_PERMISSION can deliver to this receiver, and
            // RECEIVER_EXPORTED lets a broadcast from outside the app reach it.
            ContextCompat.registerReceiver(
                activity,
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
        }

        fun decodeBase64(input: String): String {
            // Decodes with Base64.DEFAULT and reads the bytes as UTF-8. Malformed Base64 makes
            // Base64.decode throw IllegalArgumentException.
            val decodedBytes = Base64.decode(input.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            return String(decodedBytes, Charsets.UTF_8)
        }

        /**
         * Parses date with createDate and labels it with formattedDate, and text that does not
         * parse gives "". The defaults show the time and use the upper-case label variants.
         */
        fun getDateName(
            context: Context,
            date: String,
            withTime        : Boolean = true,
            upperCase       : Boolean = true,
            pattern         : String = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'"
        ): String {
            val date: Date? = createDate(date, pattern)
            return if (date != null) {
                formattedDate(context, date, withTime, upperCase)
            } else ""
        }

        fun getDateSuccessPage(context: Context): String {
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
            val date = simpleDateFormat.format(Date())
            // Splitting "dd-MM-yyyy HH:mm" on "-" gives the day, the month and "yyyy HH:mm". So
            // "05-03-yyyy 14:07" yields "14:07, 05 " followed by the string whose id
            // getMonthNameId gives for "03".
            val dateList = date.split("-")
            return date.substringAfter(" ") + ", " + dateList[0] + " " + context.getString(
                dateList[1].getMonthNameId()
            )
        }

        /**
         * Rewrites text in the form of oldFormatPattern as dd.MM.yyyy, then splits it on dots and
         * passes the two-digit month through setMonth, giving the day, the month name and the year
         * separated by spaces.
         */
        fun parseCashBackDeadline(date: String, context: Context): String {
            return parseHistoryDate(
                date = date,
                oldFormatPattern = "EEE MMM dd HH:mm:ss ZZZZ yyyy",
                newFormatPattern = "dd.MM.yyyy"
            ).split(".").let {
                "${it[0]} ${setMonth(it[1], context)} ${it[2]}"
            }
        }

        fun parseDate(
            date: String,
            newFormatPattern: String,
            oldFormatPattern: String = "dd.MM.yyyy HH:mm",
            timeZone: String? = null
        ): String {
            // Reparses date from oldFormatPattern into newFormatPattern, using the default locale
            // for both. timeZone, when given, applies only to the output, so the input is read in
            // the device zone and then shifted. Any failure gives "".
            return try {
                val sdf = SimpleDateFormat(oldFormatPattern, Locale.getDefault())
                val newSdf = SimpleDateFormat(newFormatPattern, Locale.getDefault())
                val json = sdf.parse(date)
                timeZone?.let { newSdf.timeZone = TimeZone.getTimeZone(it) }
                newSdf.format(json!!)
            } catch (e: Exception) {
                ""
            }
        }

        fun parseHistoryDate(
            date: String,
            newFormatPattern: String,
            oldFormatPattern: String,
            timeZone: String? = null
        ): String {
            // Works like parseDate, but the input is read with Locale.US so English day and month
            // abbreviations parse on any device language. The output uses the default locale, and
            // failures print a stack trace before returning "".
            return try {
                val sdf = SimpleDateFormat(oldFormatPattern, Locale.US)
                val newSdf = SimpleDateFormat(newFormatPattern)
                val json = sdf.parse(date)
                timeZone?.let { newSdf.timeZone = TimeZone.getTimeZone(it) }
                newSdf.format(json!!)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Month number ("1".."12" or "01".."09") to month name
         */
        fun setMonth(date: String, context: Context): String = when (date) {
            "1", "01" -> context.getString(R.string.month_january)
            "2", "02" -> context.getString(R.string.month_february)
            "3", "03" -> context.getString(R.string.month_march)
            "4", "04" -> context.getString(R.string.month_april)
            "5", "05" -> context.getString(R.string.month_may)
            "6", "06" -> context.getString(R.string.month_june)
            "7", "07" -> context.getString(R.string.month_july)
            "8", "08" -> context.getString(R.string.month_august)
            "9", "09" -> context.getString(R.string.month_september)
            "10" -> context.getString(R.string.month_october)
            "11" -> context.getString(R.string.month_november)
            "12" -> context.getString(R.string.month_december)
            else -> date
        }

        fun startSmsListener(activity: Activity) {
            // Runs only with Play services. It starts the retriever, ignores the task's success
            // and failure, and registers the shared receiver right away without waiting for the
            // task.
            if (isSupportGms(activity)) {
                val client = SmsRetriever.getClient(activity)
                val task = client.startSmsRetriever()
                task.addOnSuccessListener { }
                task.addOnFailureListener { }
                registerSMSReceiver(activity)
            }
        }

        /**
         * Splits url.query on '&' and decodes each key and value as UTF-8. An empty or missing
         * query returns an empty map.
         */
        @Throws(UnsupportedEncodingException::class)
        fun splitQuery(url: URL): Map<String, String> {
            val queryPairs: MutableMap<String, String> = LinkedHashMap()
            val query = url.query
            if (TextUtils.isEmpty(query)) return queryPairs
            // dropLastWhile removes the empty pieces left by trailing '&' characters.
            val pairs: Array<String> = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (pair in pairs) {
                val idx = pair.indexOf("=")
                // A piece without '=' becomes a key with an empty value, so "flag" maps to "".
                if (idx < 0) {
                    queryPairs[URLDecoder.decode(pair, "UTF-8")] = ""
                    continue
                }
                // Splits at the first '=' only, so "a=b=c" gives key "a" and value "b=c".
                // URLDecoder turns '+' into a space. A repeated key overwrites the earlier value
                // but keeps its first position in the LinkedHashMap.
                queryPairs[URLDecoder.decode(pair.substring(0, idx), "UTF-8")] = URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
            }
            return queryPairs
        }

        fun getDensity(): String {
            val displayDensity = Resources.getSystem().displayMetrics.density

            // The thresholds are inclusive: density 3.0 gives "4x", 2.0 gives "3x" and 1.0 gives
            // "2x".
            return when {
                displayDensity >= 2.5 -> "4x"
                displayDensity >= 1.5 -> "3x"
                else -> "2x"
            }
        }

        fun shareImage(bitmap: Bitmap?, context: Context) {
            // A null bitmap, or a null file from ImageUtils, shares nothing. Only IOException is
            // caught, so other exceptions reach the caller.
            try {
                val file: File? = bitmap?.let {
                    ImageUtils.saveBitmapOnPrivateContentResolver(it, context)
                }
                file?.let {
                    // The authority packageName plus ".provider" must match a FileProvider
                    // declared for the app, or getUriForFile throws IllegalArgumentException.
                    val cachePath = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".provider",
                        file
                    )
                    val share = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "image/*"
                        putExtra(Intent.EXTRA_SUBJECT, "")
                        putExtra(Intent.EXTRA_TEXT, "")
                        putExtra(Intent.EXTRA_STREAM, cachePath)
                    }

                    context.startActivity(
                        Intent.createChooser(
                            share,
                            context.getString(R.string.history_share_cover)
                        )
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        fun getCheckoutId(): String {
            // Gives an uppercased random UUID of 36 characters with hyphens.
            val uuid = UUID.randomUUID().toString().uppercase()
            return uuid
        }

        fun checkForNullText(text: String?): Boolean {
            // True only for text with at least one non-whitespace character, so null, "" and "  "
            // give false.
            return !text.isNullOrBlank()
        }

        fun checkLanguage(language: String): String {
            // Matches exactly, so any other code, including "RU" in upper case, falls back to
            // "ru".
            return when (language) {
                "ru" -> "ru"
                "uz" -> "uz"
                "tg" -> "tg"
                "en" -> "en"
                else -> "ru"
            }
        }

        fun checkRussianTimeZones(id: String): Boolean {
            // A listed zone counts when it contains id as a substring, so the full "Europe/Moscow"
            // matches and so does a fragment such as "Moscow".
            return listOf(
                "Europe/Kaliningrad",
                "Europe/Moscow",
                "Europe/Volgograd",
                "Europe/Samara",
                "Asia/Yekaterinburg",
                "Asia/Omsk",
                "Asia/Novosibirsk",
                "Asia/Novokuznetsk",
                "Asia/Krasnoyarsk",
                "Asia/Irkutsk",
                "Asia/Yakutsk",
                "Asia/Vladivostok",
                "Asia/Sakhalin",
                "Asia/Magadan",
                "Asia/Kamchatka",
                "Asia/Anadyr",
            ).any { it.contains(id) }
        }

        /**
         * Normalises typed money text: commas become dots, and the regex removes Latin and
         * Cyrillic letters, spaces and the listed symbols. "1 234,567 $" becomes "1234.567" and
         * then "1234.56", and null gives "".
         */
        fun clearCurrencyToNumber(currencyValue: String?): String {
            var money0to9Comma = ""
            if (currencyValue != null) {
                money0to9Comma = currencyValue
                    .replace(",", ".")
                    .replace("[(a-z)|(A-Z)|(А-Я)|(а-яё)|(\$, ₽, ',ӯ)]".toRegex(), "")
            }
            try {
                // Collapses a trailing ".."; replace turns every ".." in the text into ".", not
                // just the last one.
                if (money0to9Comma.endsWith("..")) {
                    money0to9Comma = money0to9Comma.replace("..", ".")
                }
                // Counts runs of dots, not single dots, so "12.5." has two runs and loses its last
                // character to become "12.5".
                val count = "\\.+".toRegex().findAll(money0to9Comma).count()
                if (count > 1) {
                    money0to9Comma = money0to9Comma.dropLast(1)
                }
                // Keeps at most two digits after the first dot. A value ending in a dot, such as
                // "12.", is left as typed.
                if (money0to9Comma.contains(".")
                    && !money0to9Comma.endsWith(".")) {
                    money0to9Comma = money0to9Comma.substringBefore(".") +
                            "." +
                            money0to9Comma.substringAfter(".").take(2)
                }
            }
            catch (e: Exception) {
                e.stackTrace
            }
            return money0to9Comma.trim()
        }

        fun privacyLink(countryCode: String?): String =
            if (countryCode == "UZ") "https://api.example-bank.example/static/public_policy.pdf"
            else "https://api.example-bank.example/static/privacy_policy.html"

        /**
         * Keeps only digits, decSep and '-'. If no digit is found the result is 0.0, as for the
         * default "0,0 c." or a lone separator.
         */
        fun extractNumber(str: String = "0,0 c.", decSep: Char = ','): Double {
            val sb = StringBuilder()
            str.forEach { c ->
                if (c.isDigit() || c == decSep || c == '-') {
                    sb.append(c)
                }
            }
            val result = sb.toString()
            if (result.none { it.isDigit() }) {
                return 0.0
            }
            return result.replaceComma().toDouble()
        }

        fun statusBarVisibility(
            activity: Activity,
            darkMode: Int,
            view: View,
            isInvisible: Boolean,
            changeTextColor: Boolean = false
        ) {
            // darkMode 0 follows the system night setting, 1 forces dark and any other value
            // counts as light. The "TJ" country code from SettingsHelper selects a see-through
            // layout. Other countries get a solid Surface500 bar with its icon colour set through
            // WindowInsetsControllerCompat.
            if (SettingsHelper.getCountryCode() == "TJ") {
                view.requestFitSystemWindows()
                // fitsSystemWindows follows isInvisible, so content is padded for the system bars
                // only while the bar is see-through.
                view.fitsSystemWindows = isInvisible
                val mode = view.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                val isDark =
                    (darkMode == 0 && mode == Configuration.UI_MODE_NIGHT_YES) || darkMode == 1

                // Every later systemUiVisibility assignment replaces this value rather than adding
                // to it.
                activity.window.decorView.systemUiVisibility =
                    if (isDark && isInvisible) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN else 0

                if (isInvisible) {
                    when {
                        // Below Android Q the bar is made translucent and the layout kept stable.
                        // From Q on, the bar is transparent, and lightStatusBar applies light
                        // icons plus a fullscreen layout unless night mode applies.
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                            activity.window?.apply {
                                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            }
                        }
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                            activity.window?.apply {
                                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                                statusBarColor = Color.TRANSPARENT
                            }
                        }
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                            activity.window.statusBarColor = Color.TRANSPARENT
                            lightStatusBar(
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
                                activity
                            )
                        }
                    }
                    // changeTextColor matters only below Q, where lightStatusBar's default flags
                    // replace the stable layout flag set above.
                    if (changeTextColor
                        && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        lightStatusBar(activity = activity)
                    }
                } else {
                    // view must be a ViewGroup, since the cast runs each time insets arrive. Each
                    // child receives the same full insets, so every child can pad itself.
                    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                        for (i in 0 until (v as ViewGroup).childCount) {
                            ViewCompat.dispatchApplyWindowInsets(
                                v.getChildAt(i),
                                insets
                            )
                        }
                        insets
                    }

                    // Clears the translucent and fullscreen flags and makes the bar transparent,
                    // and lightStatusBar then sets light icons unless night mode applies.
                    activity.window?.apply {
                        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        statusBarColor = Color.TRANSPARENT
                        lightStatusBar(activity = activity)
                    }
                }
            } else {
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the statusBarColor below to take
                // effect.
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                activity.window.statusBarColor = activity.baseContext.getColor(R.color.Surface500)

                val mode = view.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                val isDark =
                    (darkMode == 0 && mode == Configuration.UI_MODE_NIGHT_YES) || darkMode == 1
                // Dark mode gets light icons and light mode gets dark icons on the Surface500 bar.
                WindowInsetsControllerCompat(activity.window, activity.window.decorView).apply {
                    isAppearanceLightStatusBars = !isDark
                }
            }
        }
    }
}
