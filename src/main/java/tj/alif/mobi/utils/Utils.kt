/*
 * A grab bag of static Android helpers kept in a companion object: unit and date conversion,
 * currency and diram formatting, card-number masking, HTML forms for a card-binding web view,
 * keyboard, animation, theme and locale helpers, Glide preloading, screenshot sharing, SMS
 * retriever setup and emulator detection. Most methods take their inputs as arguments and keep no
 * state; shared mutable state sits in companion fields such as flags, counters, cached card
 * strings and one SMSBroadcastReceiver instance. The date helpers build on each other: createDate
 * parses server timestamps in UTC, formattedDate turns the result into today, yesterday or a dated
 * label, and setMonth supplies the month names that several other formatters use. isEmulator
 * combines three private probes: Build properties, the local IPv4 address and the presence of
 * files. A ViewPager2 extension at the end scrolls pages by animating a fake drag.
 */
package tj.alif.mobi.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.URL
import java.net.URLDecoder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.BuildConfig
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.card.AdditionalParamsPayload
import tj.alif.mobi.core.ui.helpers.LocaleHelper
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.core.ui.utils.asUiText
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.registration.SMSBroadcastReceiver

/**
 * Every member lives in the companion object, so callers use Utils.name without creating an
 * instance.
 */
class Utils {
    companion object {
        /**
         * These plain vars are process-wide state shared by every caller; nothing here
         * synchronizes or persists them, so they reset when the process restarts.
         */
        var myIdTryCount = 0
        var showMyHouse = false
        var isBabilonMobile = false

        var isLoginFragment = true
        var counter = 2

        /**
         * A single receiver instance, created with the class; startSmsListener registers this same
         * object each time it is called.
         */
        val smsBroadcastReceiver = SMSBroadcastReceiver()
        val QR_ACTION = "qrAction"
        val FAV_ACTION = "favAction_"
        /**
         * Despite its name this is a mutable HashMap from String to String, shared by all callers
         * and with no defined iteration order.
         */
        val favoritesSet = hashMapOf<String, String>()

        var showPhoneHints = true
        /**
         * Recomputed on every read. The safe cast makes a missing fingerprint service yield false,
         * and true needs both detected hardware and at least one enrolled fingerprint.
         */
        val isFingerPrintReady: Boolean
            get() {
                val fingerprintManager = AlifMobiApplication.applicationContext()
                    .getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
                    ?: return false
                if (fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()) {
                    return true
                }
                return false
            }

        /**
         * Uses the system display metrics, not the calling context's, and truncates the result: 10
         * dp at density 2.75 gives 27.5, which becomes 27.
         */
        fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

        /** Month number ("01".."12") of a server date "yyyy-MM-dd...", as setMonth takes it. */
        fun getMonth(date: String): String = date.split("-").getOrNull(1).orEmpty()

        /**
         * Evaluated on every read and short-circuits in order: the cheap Build string checks run
         * first, network enumeration only if they fail, and the file probes last.
         */
        val isEmulator get() = checkBuildConfig() || checkEmulatorIp() || checkEmulatorFiles()

        fun pxToDp(px: Int): Int {
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            // Adding 0.5 before the Int conversion rounds to the nearest whole number instead of
            // truncating.
            return (px * displayMetrics.density + 0.5f).toInt()
        }

        /**
         * Returns the keypad layout type for the given keyboard name
         */
        fun getKeypadLayoutType(keyboard: String): Int {
            // Only "phone" (3) and "number"/"num" (2) differ; "decimal" and every unrecognised
            // name, including the empty string, give 1.
            val type = when (keyboard) {
                "phone" -> 3
                "number", "num" -> 2
                "decimal" -> 1
                else -> 1
            }
            return type
        }

        /**
         * the Function returns drawable depending on the name of the action
         *
         * @param context the Context
         * @param name the name of the action
         */
        fun setDrawable(context: Context, name: String): Drawable {
            // Any name not listed, including a different letter case such as "Transfer", falls
            // back to ic_ellipse_5.
            val res: Int = when (name) {
                "transfer" -> R.drawable.ic_ellipse_1
                "payment" -> R.drawable.ic_ellipse_2
                "cashout" -> R.drawable.ic_ellipse_4
                "qr" -> R.drawable.ic_ellipse_3
                else -> R.drawable.ic_ellipse_5
            }
            // The !! turns a null from ContextCompat.getDrawable into a NullPointerException.
            return ContextCompat.getDrawable(context, res)!!
        }

        /**
         * Shows or hides the bottom navigation bar
         *
         * @param activity the Activity
         * @param state whether to show the bottom bar or not
         */
        fun setBottomBarState(activity: Activity, state: Boolean) {
            // The cast to HomeActivity throws for any other activity type, and the catch turns
            // that into a silent no-op; a missing bottomNavView is swallowed the same way.
            try {
                val bnv = (activity as HomeActivity).findViewById<BottomNavigationView>(
                        R.id.bottomNavView
                )
                // GONE also removes the bar's layout space, so the content below expands into it.
                bnv!!.visibility = if (state) View.VISIBLE else View.GONE
            } catch (e: Exception) {
                // ignored
            }
        }

        fun alphabeticOnlyChars(char: String): String {
            // Removes every character that is not an ASCII Latin letter, digits and spaces
            // included, so "Visa 1234" becomes "Visa".
            var n = char.replace("[^A-Za-z]+".toRegex(), "")
            return n
        }

        /**
         * For 12 or more characters, indices 4 to 11 (eight characters) are replaced by six
         * asterisks, so "1234567890123456" becomes "1234******3456", now 14 long.
         */
        fun maskCardNUmber(cardNumber: String): String =
            if(cardNumber.length >= 12){
                val mask = "******"
                cardNumber.replaceRange(4,12,mask)
            } else  {
                normalizeCardNumberMask(cardNumber)
            }

        /**
         * Keeps the Latin letters of the input, then "**", then its last four characters: "Visa
         * 4321" becomes "Visa**4321". When the input is shorter than four characters, takeLast
         * returns all of it.
         */
        fun normalizeCardNumberMask(cardNumber: String): String {
            if(cardNumber.isEmpty()){
                return cardNumber
            }
            return alphabeticOnlyChars(cardNumber) + "**" + cardNumber.takeLast(4)
        }

        fun getDayAfterTomorrowFromToday(): Long {
            val currentTime = System.currentTimeMillis()
            // Two days in milliseconds is 172,800,000, which still fits in Int before it is added
            // to the Long clock value; the result is relative to now, not to midnight.
            return currentTime + 1000 * 60 * 60 * 24 * 2
        }

        /**
         * Builds a self-contained HTML page whose form targets url. It appends the string resource
         * after the opening form tag, one hidden input for each payload entry in list order, then
         * a submit button labelled from another resource. The form sets no method attribute, so a
         * browser submits it as GET.
         */
        fun generatePostDataForAddCardWebView(
            url: String,
            data: List<AdditionalParamsPayload>,
            ctx: Context
        ): String {
            val style = """<!DOCTYPE html> <html lang="en"> <head> <meta charset="UTF-8"> <meta name="viewport" content="width=device-width, initial-scale=1.0"> <meta http-equiv="X-UA-Compatible" content="ie=edge"> <title>Examplebank привязка карт</title> <style> body { margin: 0; padding: 0; font-family: MetronicProLight,-apple-system,BlinkMacSystemFont,Segoe UI,Roboto,Oxygen,Ubuntu,Cantarell,Fira Sans,Droid Sans,Helvetica Neue,sans-serif; -webkit-font-smoothing: antialiased; -moz-osx-font-smoothing: grayscale; height: 100vh; background-image: linear-gradient(to right bottom,#57d066,#53cd6a,#50ca6e,#4dc671,#4ac374); } .wrapper { display: flex; align-items: center; height: 100%; width: 100%; position: relative; } form { max-width: 768px; width: 100%; margin-left: auto; margin-right: auto; padding: 0 20px; } .form-body { color: #fff; font-size: 14px; } .form-body >div { margin-bottom: 10px; } .form-action { text-align: center; } .red-color { color: red; } .small-fs { font-size: 11px; } input { padding: 10px 25px; font-weight: 700; color: #3a3e4e; border-radius: 10px; background-image: linear-gradient(180deg,#fbf401,#fde900,#ffde00,#ffd300,#ffc800); border: none!important; box-shadow: 1px 10px 20px 0 rgba(10,10,10,.29); font-size: 16px; } </style> </head> <body> <div class="wrapper"><form action="$url">""" +
                    ctx.getString(R.string.add_vsa_mcr_html_page)
            var postedParams = ""
            // Keys and values are interpolated into the attributes exactly as given.
            data.forEach {
                postedParams += """<input type="hidden" name="${it.key}" value="${it.value}">"""
            }
            return "$style" +
                    postedParams +
                    """<input type="submit" value="${
                        ctx.getString(R.string.add_vsa_mcr_link_button)
                    }" />""" +
                    " </div></form></div></body></html>"
        }

        /**
         * Builds the same page as generateHtmlPost… above, but as a UiText whose pieces include
         * two string resources, so a context is needed only when the result is turned into text.
         * This form sets method="post".
         */
        fun generateUiTextPostDataForAddCardWebView(
            url: String,
            data: List<AdditionalParamsPayload>
        ): UiText {
            var style =
                """<!DOCTYPE html> <html lang="en"> <head> <meta charset="UTF-8"> <meta name="viewport" content="width=device-width, initial-scale=1.0"> <meta http-equiv="X-UA-Compatible" content="ie=edge"> <title>Examplebank привязка карт</title> <style> body { margin: 0; padding: 0; font-family: MetronicProLight,-apple-system,BlinkMacSystemFont,Segoe UI,Roboto,Oxygen,Ubuntu,Cantarell,Fira Sans,Droid Sans,Helvetica Neue,sans-serif; -webkit-font-smoothing: antialiased; -moz-osx-font-smoothing: grayscale; height: 100vh; background-image: linear-gradient(to right bottom,#57d066,#53cd6a,#50ca6e,#4dc671,#4ac374); } .wrapper { display: flex; align-items: center; height: 100%; width: 100%; position: relative; } form { max-width: 768px; width: 100%; margin-left: auto; margin-right: auto; padding: 0 20px; } .form-body { color: #fff; font-size: 14px; } .form-body >div { margin-bottom: 10px; } .form-action { text-align: center; } .red-color { color: red; } .small-fs { font-size: 11px; } input { padding: 10px 25px; font-weight: 700; color: #3a3e4e; border-radius: 10px; background-image: linear-gradient(180deg,#fbf401,#fde900,#ffde00,#ffd300,#ffc800); border: none!important; box-shadow: 1px 10px 20px 0 rgba(10,10,10,.29); font-size: 16px; } </style> </head> <body> <div class="wrapper">""".asUiText() +
                        """<form action="$url" method="post">""" +
                        UiText.StringResource(R.string.add_vsa_mcr_html_page)
            // Each hidden input is added onto the growing UiText through its plus operator, in
            // list order.
            data.forEach {
                style += """<input type="hidden" name="${it.key}" value="${it.value}">"""
            }
            return style + """<input type="submit" value="""" +
                    UiText.StringResource(R.string.add_vsa_mcr_link_button) +
                    """" />""" +
                    " </div></form></div></body></html>"
        }

        /**
         * Only spaces are stripped and only the length is compared: "4444 3333 2222 1111" passes,
         * while dashes or letters still count toward the 16.
         */
        fun isCardValid(cardNumber: String) = cardNumber.replace(" ", "").length == 16

        /**
         * checks if phone input value is in correct format
         */
        fun isRegexValid(regPattern: String, edtText: String): Boolean {
            // The first four characters are dropped and the remainder must match the whole
            // pattern, because matches() is anchored at both ends: "+123456789" is checked as
            // "456789". Input of exactly four characters tests the empty string.
            return if (edtText.length < 4) {
                false
            } else {
                val tempEdtText = edtText.substring(4, edtText.length)
                val pattern = Pattern.compile(regPattern)
                val matcher = pattern.matcher(tempEdtText)
                matcher.matches()
            }
        }

        /**
         * returns currently date with format yyyy-MM-dd
         *
         * @param day the current day of month
         * @param month the current month of year
         * @param year the current year
         */
        fun getCurrentFormatDate(day: Int, month: Int, year: Int): String {
            // month is zero-based, as Calendar gives it, while day is one-based: month 8 with day
            // 5 gives "…-09-05", and month 9 gives "10".
            var formedDay = ""
            var formedMonth = ""
            formedMonth = if (month < 9) {
                "0" + (month + 1)
            } else {
                (month + 1).toString()
            }
            formedDay = if (day < 10) {
                "0$day"
            } else {
                day.toString()
            }
            return "$year-$formedMonth-$formedDay"
        }

        /**
         * parse date from format [oldFormatPattern] to [newFormatPattern]
         *
         * @param date the Date in format [oldFormatPattern]
         * @param newFormatPattern the new Date format
         * @param oldFormatPattern the old Date format
         * @param timeZone the time zone of the result, if given
         */
        fun parseDate(
            date: String,
            newFormatPattern: String,
            oldFormatPattern: String = "dd.MM.yyyy HH:mm",
            timeZone: String? = null
        ): String {
            // The input is read with the US locale. The output uses the default locale and, unless
            // timeZone is given, the default zone, so the clock time shifts only when timeZone is
            // given. Any failure, such as a pattern mismatch, returns an empty string.
            return try {
                val sdf = SimpleDateFormat(oldFormatPattern, Locale.US)
                val newSdf = SimpleDateFormat(newFormatPattern)
                val dateForm = sdf.parse(date)
                if (timeZone != null) {
                    newSdf.timeZone = TimeZone.getTimeZone(timeZone)
                }
                newSdf.format(dateForm!!)
            } catch (e: Exception) {
                ""
            }
        }

        fun getDateName(
            date: String,
            withTime: Boolean = true,
            upperCase: Boolean = true,
            pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'"
        ): String {
            // The application instance serves as the Context inside with. A null instance or an
            // unparsable date both give an empty string.
            return with(AlifMobiApplication.instance ?: return "") {
                createDate(date, pattern)?.let { formattedDate(this, it, withTime, upperCase) } ?: ""
            }
        }

        /**
         * Parses in UTC with the default locale and returns null on any failure. SimpleDateFormat
         * reads a fraction of seconds as a millisecond count, so ".1234567" would add about 20
         * minutes. Trimming it to ".123" first makes it read as 123 ms.
         */
        fun createDate(date: String?, pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'"): Date? {
            return try {
                val ft: DateFormat = SimpleDateFormat(
                        pattern,
                        Locale.getDefault()
                )
                ft.timeZone = TimeZone.getTimeZone("GMT-0:00")
                ft.parse(if (pattern.contains("SSSS")) trimFractionToMillis(date) else date)
            } catch (e: Exception) {
                null
            }
        }

        /** Keeps only the first three fractional-second digits, so they read as milliseconds. */
        private fun trimFractionToMillis(date: String?): String? =
            date?.replace(Regex("""(:\d{2}\.\d{3})\d+"""), "$1")

        fun convertDateFormatNew(inputDate: String?): String {
            // Instant.parse needs an ISO-8601 instant with a zone designator such as "Z"; other
            // text or null throws, because this method has no catch.
            val instant = Instant.parse(inputDate)
            // "UTC+5" is a fixed +05:00 offset with no daylight-saving changes, so an instant at
            // 10:00Z prints as 15:00:00.
            val zoneId = ZoneId.of("UTC+5")
            val zonedDateTime = instant.atZone(zoneId)
            val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
            return zonedDateTime.format(formatter)
        }
        fun convertDateFormatOld(inputDate: String?): String {
            // Both formats use the device's default locale and time zone, so the output is in
            // local time; only ParseException is caught, and it yields the literal "Invalid Date".
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ")
            val outputFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
            return try {
                val parsedDate = inputFormat.parse(trimFractionToMillis(inputDate))
                outputFormat.format(parsedDate!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                "Invalid Date"
            }
        }

        /** A chat message's time (yyyy-MM-dd'T'HH:mm...) as "day month, HH:mm"; text of another form stays as it is. */
        fun parseDateInChat(date: String, context: Context): String {
            // find() searches anywhere in the text, and the year group is discarded. With
            // "…-03-07T09:05" the day "07" becomes 7 through toInt, giving "7 <March>, 09:05". The
            // time is used as written, with no zone conversion.
            val (_, month, day, hour, minute) = Regex("""(\d{4})-(\d{2})-(\d{2})[T ](\d{2}):(\d{2})""").find(date)?.destructured ?: return date
            return "${day.toInt()} ${setMonth(month, context)}, $hour:$minute"
        }

        /**
         * the Function sets the name of the month depending on the parsed date
         *
         * @param date the Date
         * @param context the Context
         */
        fun setMonth(date: String, context: Context): String {
            // Both padded and unpadded month numbers are accepted; anything else, such as "13" or
            // "", is returned unchanged.
            return when (date) {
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
        }

        /**
         * Reads the device's current date in its default time zone.
         */
        fun getCurrentToday(isFull: Boolean, context: Context): String {
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            // zero-based month, shifted by one when formatted
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]
            val formedMonth = if (month < 9) {
                "0" + (month + 1)
            } else {
                (month + 1).toString()
            }
            val formedDay = if (day < 10) {
                "0$day"
            } else {
                day.toString()
            }
            // The full form pads both parts ("yyyy-MM-dd"); the short form uses the unpadded day
            // and the month name, for example "5-<May>".
            return if (isFull) "$year-$formedMonth-$formedDay" else "$day-" + setMonth(
                formedMonth,
                context
            )
        }

        fun setUpPermission(context: Context, permissionClicked: () -> Unit = {}) {
            // The confirm action first runs permissionClicked, then opens this app's system
            // details screen, where the user can grant permissions by hand.
            AlifAlert.showConfirmAlert(
                context,
                context.getString(R.string.order_cour_need_permission),
                context.getString(R.string.map_need_permission),
                context.getString(R.string.settings),
                context.getString(R.string.cancel)
            ) {
                permissionClicked()
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + BuildConfig.APPLICATION_ID)
                    )
                )
            }
        }

        fun hideKeyboard(activity: Activity, view: View) {
            // Hides the keyboard attached to the window that holds view, located through the
            // view's window token.
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun hideKeyboard(activity: Activity) {
            // Sets the window's soft-input state flag instead of asking the input method manager
            // to hide the keyboard.
            activity.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )
        }

        fun showKeyboard(context: Context) {
            val inputMethodManager =
                context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput flips the current state, so a keyboard that is already visible is
            // hidden rather than shown.
            inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                0
            )
        }

        fun getDensity(): String {
            val density = Resources.getSystem().displayMetrics.density.toDouble()
            // Density 2.5 and above maps to "4x", 1.5 up to 2.5 maps to "3x", and lower maps to
            // "2x"; density 2.0 gives "3x".
            return if (density >= 2.5) "4x" else if (density >= 1.5) "3x" else "2x"
        }

        /**
         * returns the first character of the first word of [name], or an empty string
         */
        fun getFirstChar(name: String): String {
            // A leading space makes the first word empty, so " alpha" gives "", while "alpha beta"
            // gives "a".
            val firstWord = name.substringBefore(" ")
            return (if (firstWord.isNotEmpty()) firstWord[0] else "").toString()
        }

        /**
         * A plain in-memory flag that starts as true in every new process.
         */
        var isAppLaunchedFirstTime = true

        fun currencyLabel(currencyCode: Int): String {
            // Each result begins with a space so it can follow an amount directly; any unlisted
            // code falls back to the same TJS label as 972.
            return when (currencyCode) {
                643, 810 -> " \u20BD"
                840 -> " $"
                860 -> " " + AlifMobiApplication.applicationContext()
                    .getString(R.string.currency_uzs)
                972 -> " " + AlifMobiApplication.applicationContext()
                    .getString(R.string.currency_tjs)
                978 -> " \u20AC"
                else -> " " + AlifMobiApplication.applicationContext()
                    .getString(R.string.currency_tjs)
            }
        }

        /**
         * Matching ignores letter case; null and unknown codes give the TJS resource.
         */
        private fun getCurrencySignUiText(currencyCode: String?): UiText = when (currencyCode?.lowercase()) {
            "rub" -> UiText.DynamicString("\u20BD")
            "usd" -> UiText.DynamicString("$")
            "eur" -> UiText.DynamicString("\u20AC")
            "uzs" -> UiText.StringResource(R.string.currency_uzs)
            else -> UiText.StringResource(R.string.currency_tjs)
        }

        /**
         * Null, unknown and mixed-case codes are lowercased first; anything other than uz, tj or
         * ru maps to TJS.
         */
        fun getCurrencyOfCountry(countryCode: String?): String = when (countryCode?.lowercase()) {
            "uz" -> Currency.UZS.code
            "tj" -> Currency.TJS.code
            "ru" -> Currency.RUB.code
            else -> Currency.TJS.code
        }

        fun rotateAnimation(view: View, value1: Float, value2: Float) {
            // Animates the view's rotation property from value1 to value2 degrees over 300 ms with
            // the default interpolator.
            ObjectAnimator.ofFloat(view, "rotation", value1, value2)
                .apply {
                    duration = 300
                }.start()
        }

        fun setAppTheme(darkMode: Int) {
            // 1 forces dark mode, 2 forces light mode, and any other value follows the system
            // setting.
            when (darkMode) {
                1 -> AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
                2 -> AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
                else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }

        fun parseCashBackDeadline(date: String, context: Context): String {
            // The input is read with a Date.toString-style pattern in the US locale and re-emitted
            // as "dd.MM.yyyy", then split into day, month and year.
            val formattedDate =
                parseDate(date, "dd.MM.yyyy", "EEE MMM dd HH:mm:ss ZZZZ yyyy").split(".")
            // The padded month such as "03" goes to setMonth, and the day keeps its leading zero.
            // If parsing fails, parseDate returns "", split yields a single element and get(1)
            // throws IndexOutOfBoundsException.
            return formattedDate.get(0) + " " + setMonth(
                formattedDate.get(1),
                context
            ) + " " + formattedDate.get(2)
        }

        /**
         * Each of the first two characters is shifted into the Unicode regional-indicator range:
         * 'T' is 0x54, 0x54 - 0x41 = 19, and 0x1F1E6 + 19 = 0x1F1F9. The pair "TJ" therefore
         * renders as a flag. Letters must be uppercase A–Z, fewer than two characters throws, and
         * a trailing space is appended.
         */
        fun countryCodeToFlagEmoji(countryCode: String) =
            String(Character.toChars(countryCode.codePointAt(0) - 0x41 + 0x1F1E6)) +
                    String(Character.toChars(countryCode.codePointAt(1) - 0x41 + 0x1F1E6)) + " "

        private fun formattedDate(context: Context, givenDate: Date, withTime: Boolean, upperCase: Boolean): String {
            // Indexed by the zero-based Calendar.MONTH value.
            val thisMonthList = listOf(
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
                context.getString(R.string.month_december)
            )
            val calendar = Calendar.getInstance()
            calendar.time.time = System.currentTimeMillis()
            val currentDayOfYear = calendar[Calendar.DAY_OF_YEAR]
            val currentYear = calendar[Calendar.YEAR]
            // Stepping back one day also rolls the year, so on the first day of a year yesterday
            // is matched against the previous year's last day; that is why the year is kept
            // alongside the day of year.
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            val yesterdayOfYear = calendar[Calendar.DAY_OF_YEAR]
            val yesterdayYear = calendar[Calendar.YEAR]

            // The calendar uses the default time zone, so a date that createDate parsed in UTC is
            // labelled by its local day and time.
            calendar.time = givenDate
            val givenDayOfYear = calendar[Calendar.DAY_OF_YEAR]
            val givenYear = calendar[Calendar.YEAR]
            val minute = calendar[Calendar.MINUTE]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            // Pads single digits so 9:05 prints as "09:05".
            val minuteString = if (minute < 10) "0" + calendar[Calendar.MINUTE] else minute
            val hourString = if (hour < 10) "0" + calendar[Calendar.HOUR_OF_DAY] else hour
            var dayDate: String
            // The day of year and the year are compared. The same day means today and the day
            // before means yesterday. Any other day prints day, month name and year.
            when {
                givenDayOfYear == currentDayOfYear && givenYear == currentYear -> dayDate =
                    context.resources.getString(if (upperCase) R.string.today else R.string.todayAt)
                givenDayOfYear == yesterdayOfYear && givenYear == yesterdayYear -> dayDate =
                    context.resources.getString(if (upperCase) R.string.yesterday else R.string.yesterdayAt)
                else -> {
                    val day = calendar[Calendar.DAY_OF_MONTH]
                    val month = thisMonthList[calendar[Calendar.MONTH]]
                    val year = calendar[Calendar.YEAR]
                    dayDate = "$day $month $year"
                }
            }
            // With withTime the label gains the time, for example "<today> 09:05".
            if (withTime) dayDate += " $hourString:$minuteString"
            return dayDate
        }

        fun openCardActionBottomSheet(
            context: Context,
            activity: FragmentActivity,
            findNavController: NavController
        ) {
            // Only the exact uppercase code "UZ" opens the add-card screen; every other value,
            // including null, opens the BIN-checker attach screen. context and activity take no
            // part in the choice.
            if (SettingsHelper.getCountryCode() == "UZ") {
                findNavController.navigateSafe(R.id.action_global_addCardFragment)
            } else {
                findNavController.navigateSafe(
                    R.id.action_global_binCheckerAttachCardFragment
                )
            }
        }

        /**
         * Always formats in "tjs", whatever currency the amount is in.
         */
        fun convertDiramToSomoniWithFormatter(context: Context, amount: String): String {
            // The amount is in diram and is divided by 100, so "12345" becomes 123.45. Non-numeric
            // text makes toBigDecimal throw.
            return tj.alif.mobi.core.common.utils.Utils.currencyFormatter(context,
                amount.toBigDecimal().movePointLeft(2).toPlainString(),
                "tjs"
            )
        }

        /**
         * Shared mutable strings in the companion; whatever is assigned stays in memory until it
         * is overwritten or the process ends.
         */
        var cashedPan = ""
        var cashedExpCvc = ""

        /**
         * Surrounding whitespace is trimmed first; "0" gives "0.0" and "-250" gives "-2.5".
         */
        fun diramToSomoni2(diram: String): String {
            // "150" becomes "1.5" and "100" becomes "1.0", every digit kept, so "123456789" becomes
            // "1234567.89". Non-numeric text makes toBigDecimal throw.
            return diram.trim().toBigDecimal().movePointLeft(2).stripTrailingZeros()
                .let { if (it.scale() > 0) it else it.setScale(1) }.toPlainString()
        }

        /**
         * The amount text comes from the core formatter and the sign from getCurrencySignUiText,
         * so unknown currency codes show the TJS label.
         */
        fun formattedAmountWithCurrency(amount: Double, currency: String): UiText {
            return UiText.DynamicString(tj.alif.mobi.core.common.utils.Utils.currencyFormatter(amount)) +
                    getCurrencySignUiText(currency)
        }

        /**
         * Resolves the sign with the application context, so resource-based signs follow the
         * application's resources rather than a particular screen's.
         */
        fun getCurrencySign(currencyCode: String?): String =
            getCurrencySignUiText(currencyCode).asString(AlifMobiApplication.applicationContext())

        /**
         * Formats the amount, then a space, then the sign: for "usd" the result ends in " $".
         */
        fun currencyFormatter(amount: String, currencyCode: String): String =
            "${tj.alif.mobi.core.common.utils.Utils.currencyFormatter(amount)} ${getCurrencySign(currencyCode)}"

        // The amount is in diram: "12345" in TJS gives "123,45" and the sign.
        fun diramToSomoni(diram: String, currencyCode: String): String =
            currencyFormatter(diram.toBigDecimal().movePointLeft(2).toPlainString(), currencyCode)

        fun checkDeviceHasBiometric(context: Context): Boolean {
            val biometricManager = BiometricManager.from(context)
            // Only the strong biometric class is checked, and only BIOMETRIC_SUCCESS gives true;
            // missing hardware, no enrolment, a pending security update or any other status gives
            // false.
            return when (
                biometricManager.canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_STRONG
                )
            ) {
                BiometricManager.BIOMETRIC_SUCCESS -> true
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> false
                else -> false
            }
        }

        fun shareImage(view: View, activity: Activity) {
            val image = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(image)
            view.draw(canvas)

            // The shared bitmap comes from captureScreen, which draws the view at its measured
            // size.
            val bitmap = captureScreen(view)
            try {
                // A null file and a thrown IOException both end in the same "cannot save" alert.
                val file = saveBitmapOnPrivateContentResolver(bitmap, activity)
                if (file != null) {
                    // The authority is the application id plus ".provider", and FileProvider
                    // requires it to match the provider declared for the app; otherwise
                    // getUriForFile throws.
                    val bmpUri = FileProvider.getUriForFile(
                            activity,
                            "${BuildConfig.APPLICATION_ID}.provider",
                            file
                    )
                    // Sends the image as a content URI in EXTRA_STREAM with empty subject and
                    // text, and lets the user pick the receiving app from a chooser titled by a
                    // string resource.
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "image/*"
                        putExtra(Intent.EXTRA_SUBJECT, "")
                        putExtra(Intent.EXTRA_TEXT, "")
                        putExtra(Intent.EXTRA_STREAM, bmpUri)
                    }
                    activity.startActivity(Intent.createChooser(
                            shareIntent,
                            activity.getString(R.string.history_share_cover)
                    ))
                } else {
                    AlifAlert.showAlert(
                        context = activity,
                        message = activity.getString(R.string.error_cannot_save)
                    )
                }
            } catch (e: IOException) {
                AlifAlert.showAlert(
                    context = activity,
                    message = activity.getString(R.string.error_cannot_save)
                )
            }
        }

        /**
         * Writes the bitmap as JPEG at quality 90 into a file from ImageUtils.createImageFile, and
         * returns null when an IOException occurs.
         */
        private fun saveBitmapOnPrivateContentResolver(image: Bitmap, activity: Activity): File? {
            var fos: FileOutputStream
            var imgFile: File? = null

            try {
                imgFile = ImageUtils.createImageFile(activity)
                fos = FileOutputStream(imgFile)
                image.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.close()
            } catch (e: IOException) {
                imgFile = null
            }

            return imgFile
        }

        /**
         * Draws the view onto an ARGB_8888 bitmap of its measured width and height; a failure is
         * swallowed, leaving screenshot null, and the !! then throws NullPointerException.
         */
        private fun captureScreen(view: View): Bitmap {
            var screenshot: Bitmap? = null
            try {
                val width = view.measuredWidth
                val height = view.measuredHeight

                screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val c = Canvas(screenshot)
                view.draw(c)
            } catch (e: Exception) { }
            return screenshot!!
        }

        /**
         * If no installed app can handle the URI, startActivity throws ActivityNotFoundException,
         * which this method does not catch.
         */
        fun browseUrl(context: Context, url: String) {
            val mIntent = Intent(Intent.ACTION_VIEW)
            mIntent.data = Uri.parse(url)
            context.startActivity(mIntent)
        }

        /**
         * Fetches the image into Glide without binding it to a view, through preload(), and
         * reports the outcome through the two callbacks. This overload ties the request's
         * lifecycle to context.
         */
        fun setBackgroundGlide(
                context: Context,
                url: String,
                failed: () -> Unit,
                onResourceReady: (Drawable) -> Unit
        ) {
            Glide.with(context)
                    .load(url)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                        ): Boolean {
                            failed()
                            // Returning false lets Glide continue its own failure handling after
                            // the callback has run.
                            return false
                        }

                        override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                        ): Boolean {
                            onResourceReady(resource)
                            // Returning true marks the resource as handled by this listener, so
                            // Glide does not hand it on to the preload target.
                            return true
                        }
                    })
                    .preload()
        }

        /**
         * Same preload as the Context overload, but Glide.with(view) ties the request to the
         * lifecycle of the view's fragment or activity.
         */
        fun setBackgroundGlide(
                view: View,
                url: String,
                failed: () -> Unit,
                onResourceReady: (Drawable) -> Unit
        ) {
            Glide.with(view)
                .load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        failed()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        onResourceReady(resource)
                        return true
                    }
                })
                .preload()
        }

        /**
         * Splits a URL's query into decoded key-value pairs in their original order. A null or
         * empty query gives an empty map, and a later duplicate key overwrites the earlier value
         * while keeping its first position: "a=1&b&a=2" gives {a=2, b=""}.
         */
        @Throws(UnsupportedEncodingException::class)
        fun splitQuery(url: URL): Map<String, String> {
            val queryPairs: MutableMap<String, String> = LinkedHashMap()
            val q = url.query
            if (TextUtils.isEmpty(q)) return queryPairs

            // dropLastWhile removes only trailing empty pieces; an empty piece in the middle, as
            // in "a=1&&b=2", becomes an empty key with an empty value.
            val pairs = q.split("&".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (pair in pairs) {
                val idx = pair.indexOf("=")
                if (idx < 0) {
                    queryPairs[URLDecoder.decode(pair, "UTF-8")] = ""
                    continue
                }
                // Splitting happens at the first "=", so "x=1=2" gives x = "1=2"; URLDecoder also
                // turns "+" into a space.
                queryPairs[URLDecoder.decode(pair.substring(0, idx), "UTF-8")] =
                    URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
            }
            return queryPairs
        }

        fun isSupportGms(context: Context): Boolean {
            // Any status other than SUCCESS, such as an update being required or the services
            // being disabled, counts as unsupported.
            return GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        }

        private fun registerSMSReceiver(activity: Activity) {
            val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Registered as exported so that the SMS-retrieved broadcast, which Google Play
            // services sends from another process, can reach the receiver.
            ContextCompat.registerReceiver(
                    activity,
                    smsBroadcastReceiver,
                    filter,
                    ContextCompat.RECEIVER_EXPORTED
            )
        }

        /**
         * Does nothing on devices without Google Play services. Otherwise it starts the retriever,
         * ignoring its result through empty listeners, and registers the shared receiver right
         * away without waiting for the start to succeed.
         */
        fun startSmsListener(activity: Activity) {
            if(isSupportGms(activity)) {
                val client = SmsRetriever.getClient(activity)
                client.startSmsRetriever()
                    .addOnSuccessListener {}
                    .addOnFailureListener {}
                registerSMSReceiver(activity)
            }
        }

        fun isValidEmail(email: String): Boolean {
            // Empty input fails before the pattern runs; otherwise the whole string must match the
            // platform's email pattern.
            return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())
        }

        fun setTextWithSpan(
                textView: TextView,
                text: String,
                spanText: String,
                style: Any?
        ) {
            val spanBuilder = SpannableStringBuilder(text)
            // Only the first occurrence is styled. If spanText is missing, indexOf returns -1 and
            // setSpan throws. SPAN_INCLUSIVE_INCLUSIVE makes text later inserted at either edge
            // take on the style.
            val startIndex = text.indexOf(spanText)
            spanBuilder.setSpan(
                    style,
                    startIndex,
                    startIndex + spanText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            textView.text = spanBuilder
        }

        /**
         * Compares with the enum's name, exactly and case-sensitively; every other value,
         * including null, gets the second document.
         */
        fun privacyLink(countryCode: String?): String = when (countryCode) {
            CountryCode.UZ.name -> "https://api.examplebank.example/api/v1/static/21_12_2021_public_policy_Examplebank.pdf"
            else -> "https://api.examplebank.example/api/v1/static/privacy_policy_11_08_2022.html"
        }

        /**
         * Probes several groups of file names known from emulator images; true as soon as any
         * group has a file that exists, and the || chain skips the groups after the first hit.
         */
        private fun checkEmulatorFiles(): Boolean {
            val qemuFiles = arrayOf(
                "/dev/socket/qemud",
                "/dev/qemu_pipe"
            )
            val andyFiles = arrayOf("fstab.andy", "ueventd.andy.rc")
            //bluestacks
            val bluestacksFiles = arrayOf(
                "ueventd.android_x86.rc",
                "x86.prop",
                "ueventd.ttVM_x86.rc",
                "init.ttVM_x86.rc",
                "fstab.ttVM_x86",
                "fstab.vbox86",
                "init.vbox86.rc",
                "ueventd.vbox86.rc"
            )
            val noxFiles = arrayOf("fstab.nox", "init.nox.rc", "ueventd.nox.rc")
            val genyFiles = arrayOf("/dev/socket/genyd", "/dev/socket/baseband_genyd")
            var result = false
            result = result || checkFiles(genyFiles)
            result = result || checkFiles(andyFiles)
            result = result || checkFiles(noxFiles)
            result = result || checkFiles(bluestacksFiles)
            result = result || checkFiles(qemuFiles)
            return result
        }

        private fun checkFiles(targets: Array<String>): Boolean {
            // Returns at the first path that exists; an empty array gives false.
            for (pipe in targets) {
                val qemu_file = File(pipe)
                if (qemu_file.exists()) {
                    return true
                }
            }
            return false
        }

        private fun checkEmulatorIp(): Boolean {
            // Compares the first non-loopback IPv4 address found against the listed addresses;
            // when none is found, the null does not match and the result is false.
            val emulatorIps = arrayOf("10.0.2.15", "10.0.2.2", "127.0.0.1")
            return emulatorIps.contains(getLocalIpAddress())
        }

        private fun getLocalIpAddress(): String? {
            try {
                val interfaces = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val networkInterface = interfaces.nextElement()
                    // Skips interfaces that are down or loopback, and skips IPv6 addresses,
                    // returning the first IPv4 address found; any exception is printed and leads
                    // to null.
                    if (networkInterface.isUp && !networkInterface.isLoopback) {
                        val addresses = networkInterface.inetAddresses
                        while (addresses.hasMoreElements()) {
                            val address = addresses.nextElement()
                            if (!address.isLoopbackAddress) {
                                val ipAddress = address.hostAddress
                                if (address is Inet4Address) {
                                    return ipAddress
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        private fun checkBuildConfig(): Boolean {
            // True if any Build string matches a known emulator marker; some tests lowercase the
            // value first, others compare it exactly.
            return (Build.FINGERPRINT.startsWith("generic")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.lowercase(Locale.getDefault()).contains("droid4x")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.HARDWARE == "goldfish"
                    || Build.HARDWARE == "vbox86"
                    || Build.PRODUCT == "sdk"
                    || Build.PRODUCT == "google_sdk"
                    || Build.PRODUCT == "sdk_x86"
                    || Build.PRODUCT == "vbox86p"
                    || Build.BOARD.lowercase(Locale.getDefault()).contains("nox")
                    || Build.BOOTLOADER.lowercase(Locale.getDefault()).contains("nox")
                    || Build.HARDWARE.lowercase(Locale.getDefault()).contains("nox")
                    || Build.PRODUCT.lowercase(Locale.getDefault()).contains("nox")
                    || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                    || "google_sdk" == Build.PRODUCT
                    || Build.FINGERPRINT.lowercase(Locale.getDefault()).startsWith("google/sdk_gphone_")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.MANUFACTURER.contains("sdk_gphone64_x86_64")
                    || Build.MODEL.lowercase(Locale.getDefault()).contains("google_sdk")
                    || Build.MODEL.lowercase(Locale.getDefault()).contains("droid4x")
                    || Build.MODEL.lowercase(Locale.getDefault()).contains("sdk_gphone64_x86_64")
                    || Build.MODEL.contains("Emulator"))
        }

        fun updateLocalConfig(context: Context, locale: Locale) {
            // Changes the given context's Resources in place and sets the JVM default locale, so
            // later getString calls on that context, and Locale.getDefault(), use the new locale.
            // LocaleHelper.persist then stores the language code.
            val metrics: DisplayMetrics = context.getResources().getDisplayMetrics()
            val conf: Configuration = context.getResources().getConfiguration()
            conf.locale = locale
            conf.setLocale(locale)
            context.createConfigurationContext(conf)
            context.getResources().updateConfiguration(conf, metrics)
            Locale.setDefault(locale)
            LocaleHelper.persist(context, locale.language)
        }
    }
}

/**
 * Scrolls the pager to item by animating a fake drag over duration milliseconds. The distance is
 * the page width times the page difference: at width 1080 and going from page 0 to page 2 it is
 * 2160 px.
 */
fun ViewPager2.setCurrantItem(item: Int, duration: Long) {
    val pxToDrag: Int = this.width * (item - this.currentItem)
    val animator = ValueAnimator.ofInt(0, pxToDrag)
    var previousValue = 0
    // Each frame drags only by the change since the previous frame, with its sign reversed, so the
    // drags add up to pxToDrag over the whole animation.
    animator.addUpdateListener { valueAnimator ->
        val currentValue = valueAnimator.animatedValue as Int
        val currentPxToDrag = (currentValue - previousValue).toFloat()
        this.fakeDragBy(-currentPxToDrag)
        previousValue = currentValue
    }


    // The fake drag has to be started before the first fakeDragBy and ended afterwards;
    // endFakeDrag lets the pager settle on the nearest page.
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            this@setCurrantItem.beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            this@setCurrantItem.endFakeDrag()
        }

        // Animator calls onAnimationEnd after onAnimationCancel, so a cancelled animation still
        // ends the fake drag.
        override fun onAnimationCancel(animation: Animator) { /* Ignored */
        }

        override fun onAnimationRepeat(animation: Animator) { /* Ignored */
        }
    })


    // Eases in and out, so the drag is slowest at its start and end and fastest in the middle.
    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.duration = duration
    animator.start()
}
