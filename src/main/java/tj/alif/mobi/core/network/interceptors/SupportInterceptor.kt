/*
 * Adds the app's common headers to each request and picks the API host from the stored country.
 * When offline or on a VPN, it asks OkHttp to answer from cache instead. It is also an OkHttp
 * Authenticator that retries a challenged request with an extra AUTH_TOKEN header. Settings are
 * read from the default shared preferences on every call, so changes take effect on the next
 * request.
 */
package tj.alif.mobi.core.network.interceptors

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import okhttp3.Authenticator
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.hasVpn
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.common.helpers.PreferenceHelper.testGroupId
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.common.utils.AppVersion
import tj.alif.mobi.core.common.utils.PsuedoUniqueID
import tj.alif.mobi.core.common.utils.Utils

class SupportInterceptor(
    private val context: Context,
    private val isUpdateBaseUrl: Boolean = true
) : Interceptor, Authenticator {

    /**
     * Created once per interceptor instance, while isRooted is read again for every request that
     * gets headers.
     */
    private val rootBeer = RootBeer(context)

    /**
     * OkHttp calls this after an authentication challenge and sends the returned request.
     * Returning null makes OkHttp give up and deliver the challenge response.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            val newAccessToken = "UUID.randomUUID().toString()"

            response.request.newBuilder()
                .addHeader("AUTH_TOKEN", newAccessToken)
                .build()
        } catch (e: Exception) {
            null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val sharedPreference = PreferenceHelper.defaultPreference(context)

        val request = chain.request()

        // A stored country code of UZ selects the second host, and any other value selects the
        // default one.
        val urlAddress =
            if (sharedPreference.countryCode == CountryCode.UZ.name) "https://api.paymentapp-uz.example/api/"
            else "https://api.paymentapp.example/api/"


        // Headers and host replacement happen only on this branch; the cache-only branch sends the
        // request without them.
        if (Utils.isInternetConnected && !sharedPreference.hasVpn) {
            // Only scheme and host are replaced, so the path and query that Retrofit built are
            // kept.
            val baseUrl = if (isUpdateBaseUrl) {
                request.url.newBuilder()
                    .scheme(urlAddress.toHttpUrl().scheme)
                    .host(urlAddress.toHttpUrl().toUrl().host)
                    .build()
            } else {
                request.url
            }
            // addHeader appends rather than replaces, so a header already on the request gains a
            // second value. A stored auth token is required here, since the !! throws when it is
            // null.
            val req = request.newBuilder()
                .url(baseUrl)
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .addHeader(
                    name = "Authorization",
                    value = sharedPreference.authToken!!
                )
                .addHeader(
                    name = "Language",
                    value = sharedPreference.selectedLanguage
                )
                .addHeader(
                    name = "DeviceID",
                    value = PsuedoUniqueID.getPsuedoUniqueID(context)
                )
                .addHeader(
                    name = "X-Device-Rooted",
                    value = rootBeer.isRooted.toString()
                )
                .addHeader(
                    name = "AppVersion",
                    value = AppVersion(context).getAppPlatformAndVersion()
                )
                .addHeader(
                    name = "Country",
                    value = SettingsHelper.getCountryCode().lowercase()
                )
                .addHeader(
                    name = "testGroup",
                    value = sharedPreference.testGroupId ?: "A"
                )
                .build()
            // The test-host rewrite runs after the base URL swap, so it sees the final host.
            return chain.proceed(Networking.toTestHost(req))
        } else {
            // only-if-cached with max-stale of 86400 seconds (24 hours) makes OkHttp serve a
            // cached response up to a day stale. With no usable cache entry it returns a 504
            // without touching the network.
            val req = request.newBuilder()
                .header(
                    "Cache-Control",
                    "public, " + "only-if-cached, max-stale=" + (60 * 60 * 24)
                )
                .build()
            return chain.proceed(Networking.toTestHost(req))
        }
    }

}
