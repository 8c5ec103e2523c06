package tj.alif.mobi.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper

fun telegramIntent(context: Context, link: String): Intent {
    // An empty link falls back to a default domain chosen by the stored country code.
    val telegramDomain = if (SettingsHelper.countryCode == CountryCode.UZ.name) {
        "example_support_uz"
    } else {
        "example_support_bot"
    }

    val domain = link.ifEmpty {
        telegramDomain
    }

    // Two client packages are probed in turn, and only if both lookups throw is the web link
    // returned early.
    try {
        context.packageManager.getPackageInfo("org.telegram.messenger", 0)
    } catch (e: Exception) {
        try {
            context.packageManager.getPackageInfo("org.thunderdog.challegram", 0)
        } catch (ex: Exception) {
            return Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/$domain"))
        }
    }
    return try {
        Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=$domain"))
    } catch (e: Exception) {
        Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/$domain"))
    }
}
