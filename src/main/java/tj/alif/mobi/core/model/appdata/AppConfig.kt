/*
 * Carries base URLs for several remote services, a Firebase token flag and an SSL whitelist
 * string.
 */
package tj.alif.mobi.core.model.appdata

import androidx.annotation.Keep

/**
 * Fields declared var can be reassigned after construction, and the nullable ones may be left
 * null.
 */
@Keep
data class AppConfig(
    var newsBaseUrl: String,
    var providersBaseUrl: String,
    var storiesBaseUrl: String,
    val cashBacksBaseUrl: String,
    var uiBaseUrl: String,
    var remoteIdentBaseUrl: String,
    var cardsBaseUrl: String?,
    val hasFirebaseToken: Boolean,
    val nasiaIconsBaseUrl: String?,
    var depositBaseUrl: String?,
    var salomBaseUrl: String?,
    val sslWhiteList: String?,
    var pushOtpCallbackUrl: String?,
    val bannersBaseUrl: String?,
    val uiImagesBaseUrl: String?
)
