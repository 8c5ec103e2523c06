// Stand-in for Google Pay's Tap and Pay client (com.google.android.gms:play-services-tapandpay is not served
// here, and no wallet exists on this machine): every request answers that Tap and Pay is not available.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

object TapAndPay {
    const val TOKEN_PROVIDER_MASTERCARD = 3
    const val TOKEN_PROVIDER_VISA = 4
    const val CARD_NETWORK_MASTERCARD = 3
    const val CARD_NETWORK_VISA = 4
    const val TOKEN_STATE_UNTOKENIZED = 1
    const val TOKEN_STATE_PENDING = 2
    const val TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION = 3
    const val TOKEN_STATE_SUSPENDED = 4
    const val TOKEN_STATE_ACTIVE = 5
    const val TOKEN_STATE_FELICA_PENDING_PROVISIONING = 6

    @JvmStatic
    fun getClient(activity: Activity): TapAndPayClient = TapAndPayClient(activity)

    @JvmStatic
    fun getClient(context: Context): TapAndPayClient = TapAndPayClient(context)
}

object TapAndPayStatusCodes {
    const val TAP_AND_PAY_NO_ACTIVE_WALLET = 15002
    const val TAP_AND_PAY_TOKEN_NOT_FOUND = 15003
    const val TAP_AND_PAY_UNAVAILABLE = 15009
}

class TokenStatus(val tokenState: Int, val isSelected: Boolean)

class TapAndPayClient internal constructor(private val context: Context) {
    private fun <T> unavailable(): Task<T> =
        Tasks.forException(ApiException(Status(TapAndPayStatusCodes.TAP_AND_PAY_UNAVAILABLE, "Tap and Pay is not available")))

    fun getTokenStatus(tokenServiceProvider: Int, issuerTokenId: String): Task<TokenStatus> = unavailable()

    fun getActiveWalletId(): Task<String> = unavailable()

    fun getStableHardwareId(): Task<String> = unavailable()

    /** No wallet to add the card to: nothing is started, so no activity result comes back. */
    @Suppress("UNUSED_PARAMETER")
    fun pushTokenize(activity: Activity, request: PushTokenizeRequest, requestCode: Int) {}

    /** No wallet to resume tokenization in: nothing is started, so no activity result comes back. */
    @Suppress("UNUSED_PARAMETER")
    fun tokenize(activity: Activity, issuerTokenId: String, tokenServiceProvider: Int, displayName: String, network: Int, requestCode: Int) {}
}
