package tj.alif.mobi.core.network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper

class Networking {
    companion object {

        // Profile API host depends on the selected country; anything other than RU or UZ uses the TJ host
        fun getProfileUrlPath(path: String): String {
            // The country is read on every call, so a changed setting affects the very next URL
            // built.
            val countryCode = SettingsHelper.getCountryCode()
            return when (countryCode) {
                "RU" -> "https://profile-ru.wallet.example/api/app-profile-ru/v1/$path"
                "UZ" -> "https://profile-uz.wallet.example/api/app-profile-uz/v1/$path"
                else -> "https://profile-tj.wallet.example/api/app-profile-tj/v1/$path"
            }
        }

        /**
         * Unlike the profile host, this host never depends on the selected country. The path is
         * appended unchanged.
         */
        fun getAttoUrlPath(path: String): String {
            return "https://api.wallet-uz.example/api/atto/$path"
        }

        val UI_VERSION: String get() = "v12"

        // The one setting: -Dapp.server=http://127.0.0.1:PORT (the stand-in server) sends every host here
        val TEST_HOST: String? get() = System.getProperty("app.server")
        val BASE_URL: String get() = TEST_HOST ?: "https://api.paymentapp.example/api/"

        // With TEST_HOST set, a request goes there; the host it named travels in X-Host
        // (once: a request that already carries X-Host was sent there before)
        fun toTestHost(request: Request): Request = TEST_HOST?.takeIf { request.header("X-Host") == null }?.toHttpUrl()?.let {
            request.newBuilder().header("X-Host", request.url.host)
                .url(request.url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build()).build()
        } ?: request

        // A websocket URL (wss://host/path?query) goes there too, as ws:// for an http setting
        fun toTestHost(url: String): String = TEST_HOST?.toHttpUrl()?.let {
            (if (it.isHttps) "wss" else "ws") + "://" + it.host + ":" + it.port + "/" + url.substringAfter("://").substringAfter('/', "")
        } ?: url
    }
}
