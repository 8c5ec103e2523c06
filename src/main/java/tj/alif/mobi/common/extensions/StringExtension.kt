/*
 * Display formatting helpers for strings: currency with flag, phone numbers, separators and
 * balances.
 */
package tj.alif.mobi.common.extensions

import android.os.Build
import android.telephony.PhoneNumberUtils
import tj.alif.mobi.utils.Utils

fun String.toCurrencyWithFlag(countyCode: String, currencyCode: String): String {
    return "${Utils.countryCodeToFlagEmoji(countyCode)} ${Utils.currencyFormatter(this, currencyCode)}"
}

/**
 * When formatNumber returns null, the unchanged string is returned.
 */
fun String.toPhoneNumber(localeCode: String = "RU"): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) PhoneNumberUtils.formatNumber(this, localeCode) ?: this else PhoneNumberUtils.formatNumber(this) ?: this

fun String.cleanCreditLine(character: String): String {
    // Each '.' or '-' becomes character, so "1.2-3" with " " gives "1 2 3".
    return this.replace("\\.|-".toRegex(), character)
}

fun String?.isNotNullOrEmpty() : Boolean {
    return !this.isNullOrEmpty()
}

fun String.toBalance() = try {
    // "150" becomes "150.00", while "150.5" or values beyond Int range stay unchanged.
    if (this.toIntOrNull() != null) {
        this.plus(".00")
    } else {
        this
    }
} catch (e: Exception) {
    this
}
