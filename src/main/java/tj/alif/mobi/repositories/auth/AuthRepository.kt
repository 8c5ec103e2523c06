package tj.alif.mobi.repositories.auth

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Response
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.pushOtpCallbackUrl
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.interceptors.ChecksumInterceptor
import tj.alif.mobi.core.network.retrofit.AuthApi
import tj.alif.mobi.core.network.retrofit.PushApi
import tj.alif.mobi.core.common.utils.PsuedoUniqueID

/**
 * Sign-in, sign-up, PIN and password reset, SIM-push and OTP-push calls of the auth flow.
 *
 * Every call returns null when the request could not be made (no network, broken reply), so the
 * view models that post the result simply post nothing. A non-2xx reply still yields its
 * AuthModel, read from the error body, so callers can branch on the server's code.
 */
class AuthRepository(
    private val authApi: AuthApi,
    private val context: Context,
    private val pushApi: PushApi,
    private val prefs: SharedPreferences
) {

    private fun <T> Response<T>.bodyOrError(type: Class<T>): T? =
        body() ?: errorBody()?.string()?.let {
            try {
                Gson().fromJson(it, type)
            } catch (e: Exception) {
                null
            }
        }

    private suspend fun authCall(call: suspend () -> Response<AuthModel>): AuthModel? = try {
        call().bodyOrError(AuthModel::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Posts to auth/{lang}, e.g. "in" sends the OTP or checks it. The body is signed the way
     * ChecksumInterceptor signs it.
     */
    suspend fun authIn(lang: String, data: JSONObject): AuthModel? = authCall {
        authApi.authInAsync(lang, requestHash(data), data.toJsonRequestBody()).await()
    }

    /**
     * Asks for a new code on the PIN-reset route auth/{lang}.
     */
    suspend fun resetPin(lang: String, data: JSONObject): AuthModel? = authCall {
        authApi.authInAsync(lang, requestHash(data), data.toJsonRequestBody()).await()
    }

    /**
     * Exchanges an old short token (sent as Authorization) for a country-prefixed one.
     */
    suspend fun migrate(data: JSONObject): AuthModel? = authCall {
        authApi.authInAsync("migration", requestHash(data), data.toJsonRequestBody()).await()
    }

    suspend fun authSignIn(params: JSONObject): AuthModel? = authCall {
        authApi.authSignInAsync(params.toJsonRequestBody()).await()
    }

    suspend fun authSignUp(params: JSONObject): AuthModel? = authCall {
        authApi.authSignUpAsync(params.toJsonRequestBody()).await()
    }

    suspend fun authResetPassword(params: JSONObject): AuthModel? = authCall {
        authApi.authResetPwdAsync(params.toJsonRequestBody()).await()
    }

    suspend fun authPinReset(params: JSONObject): AuthModel? = authCall {
        authApi.resetPinAsync(params.toJsonRequestBody()).await()
    }

    suspend fun simPushAuthIn(body: JSONObject): AuthModel? = authCall {
        authApi.simPushIn(body.toJsonRequestBody()).await()
    }

    suspend fun simPushPinReset(body: JSONObject): AuthModel? = authCall {
        authApi.simPushPinReset(body.toJsonRequestBody()).await()
    }

    suspend fun unblockDevice(params: JSONObject): InfoModel? = try {
        authApi.unblockDeviceAsync(params.toJsonRequestBody()).await()
            .bodyOrError(InfoModel::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Opens the operator's header-enrichment address: only a SIM of that operator on its mobile
     * network gets a successful reply, which means SIM-push can confirm this number.
     */
    suspend fun simPushStatus(url: String): Boolean = try {
        pushApi.getSimPushStatus(url).await().isSuccessful
    } catch (e: Exception) {
        false
    }

    /**
     * Reports an OTP push state; path is the query, e.g. "?status=received&id=42", appended to the
     * callback address from the app config.
     */
    suspend fun pushNotificationOtpCallback(path: String) {
        sendPushCallback(path)
    }

    suspend fun pushNotificationViewedAllOtpCallback(path: String) {
        sendPushCallback(path)
    }

    private suspend fun sendPushCallback(path: String) {
        try {
            pushApi.pushOtpCallbackAsync(
                mapOf(
                    "Authorization" to (prefs.authToken ?: ""),
                    "DeviceID" to PsuedoUniqueID.getPsuedoUniqueID(context)
                ),
                (prefs.pushOtpCallbackUrl ?: "") + path
            ).await()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun requestHash(data: JSONObject): String =
        if (SettingsHelper.requestPassKey.isEmpty()) ""
        else ChecksumInterceptor.calculateHmac(data.toString(), SettingsHelper.requestPassKey, "HmacSHA256")
}
