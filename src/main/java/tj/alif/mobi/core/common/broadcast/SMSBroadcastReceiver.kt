/*
 * Handles SMS Retriever broadcasts by pulling the numeric code out of a successfully retrieved
 * message. It then hands that code, together with a push id, to one static listener set through
 * setListener. No callback happens if the status is not success, if no code is found, or if
 * reading the extras throws.
 */
package tj.alif.mobi.core.common.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The intent and its extras are force-unwrapped, so a null intent or null extras throws
        // here, outside the try block.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent!!.action) {
            val extras = intent.extras
            val status = extras!![SmsRetriever.EXTRA_STATUS] as Status
            if (status.statusCode == CommonStatusCodes.SUCCESS) {
                /* Message = <#> Tasdiqlash kodi: 6850
                   App... */
                try {
                    val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)!!
                    val pushId =
                        extras.getString(SmsRetriever.EXTRA_CONSENT_INTENT).toString()
                    // The lookbehind matches the first run of digits that directly follows a colon
                    // and a space. For example, "A: 12, B: 34" yields "12".
                    val otp = Regex("(?<=: )\\d+").find(message)?.value
                    if (otp != null) {
                        listener?.messageReceived(otp, pushId)
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    interface SmsListener {
        fun messageReceived(otp: String, pushId: String)
    }

    companion object {
        /**
         * Static and shared across instances; the last listener set wins, and null disables
         * delivery.
         */
        private var listener: SmsListener? = null
        fun setListener(listener: SmsListener?) {
            Companion.listener = listener
        }
    }
}
