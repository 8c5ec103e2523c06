package uz.myid.android.sdk

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The passport entry's change of the passport/ID card or PINFL field. */
internal data class TextChangedEvent(val text: String) : AuthEvent()

/** The language the SDK's own texts are in: the one the session's config set. */
internal object AppLanguageHelper {
    val currentLocale: Locale get() = SdkSettings.locale
}

/** The shapes of the numbers a person is identified by. */
internal object AppFeatureProvider {
    /** A passport or ID card: two Latin letters (the series) and seven digits. */
    fun isValidPassport(value: String): Boolean = Regex("[A-Za-z]{2}[0-9]{7}").matches(value)

    /** A PINFL: fourteen digits, the first (sex and century of birth) from 1 to 6. */
    fun isValidPinfl(value: String): Boolean = Regex("[1-6][0-9]{13}").matches(value)
}

/** A document number the passport entry takes: a passport/ID card or a PINFL. */
internal object IdNumberValidator {
    fun isValid(value: String?): Boolean =
        value != null && (AppFeatureProvider.isValidPassport(value) || AppFeatureProvider.isValidPinfl(value))
}

/** Dates of birth as the passport entry takes them: dd.MM.yyyy. */
internal object PassportUtils {
    private fun parse(date: String): Calendar? = try {
        SimpleDateFormat("dd.MM.yyyy", Locale.US).apply { isLenient = false }.parse(date)
            ?.takeIf { date.length == 10 }?.let { d -> Calendar.getInstance().apply { time = d } }
    } catch (_: ParseException) {
        null
    }

    /** The date as the passport entry shows it (dd.MM.yyyy), or "" when it is no date. */
    fun formatDate(date: String): String = parse(date)?.let { SimpleDateFormat("dd.MM.yyyy", Locale.US).format(it.time) } ?: ""

    fun isValidDate(date: String): Boolean = parse(date)?.let { !it.after(Calendar.getInstance()) } ?: false

    /** True when a person born on [date] is [minAge] years old or more today. */
    fun isAgeAtLeast(date: String, minAge: Int): Boolean {
        val birth = parse(date) ?: return false
        return !birth.apply { add(Calendar.YEAR, minAge) }.after(Calendar.getInstance())
    }
}

/** The identification's checks of what the host or the passport entry handed over (IdentificationViewModel). */
internal fun isDocumentNumber(value: String) = value.isNotBlank()
internal fun isValidDate(date: String) = PassportUtils.isValidDate(date)
internal fun isMinAgeReached(date: String, minAge: Int) = PassportUtils.isAgeAtLeast(date, minAge)
internal fun normalizeDateOfBirth(date: String) = if (PassportUtils.isValidDate(date)) date else ""
internal fun isPassport(value: String) = AppFeatureProvider.isValidPassport(value)
internal fun isPinfl(value: String) = AppFeatureProvider.isValidPinfl(value)
