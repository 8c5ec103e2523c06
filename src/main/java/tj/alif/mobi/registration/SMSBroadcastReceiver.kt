/*
 * Receives SMS Retriever broadcasts and takes the numeric code from a message retrieved
 * successfully. It passes that code, with the consent-intent extra turned into a string, to the
 * one listener held in the companion object. Screens set and clear that listener through
 * setListener; when none is set, the code is found but dropped.
 */
package tj.alif.mobi.registration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent!!.action) {
            val extras = intent.extras
            val smsRetrieverStatus = extras!!.get(SmsRetriever.EXTRA_STATUS) as Status
            // Only SUCCESS is handled; any other status code falls through the when and does
            // nothing.
            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    try {
                        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)!!
                        val pushId = extras.getString(SmsRetriever.EXTRA_CONSENT_INTENT).toString()
                        // Extract the one-time code (digits after ": ") and pass it to the listener
                        val r = Regex("(?<=: )\\d+")
                        // For a message "Code: 123456" the lookbehind matches "123456"; with no
                        // digits after ": " the result is null and no callback runs.
                        val oneTimeCode = r.find(message)?.value
                        if (oneTimeCode != null) {
                            listener?.messageReceived(otp = oneTimeCode, pushId = pushId)
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    companion object {
        /**
         * Lives in the companion object, so every receiver instance shares it.
         */
        private var listener: SmsListener? = null
        fun setListener(listener: SmsListener?) {
            this.listener = listener
        }
    }

    interface SmsListener {

        fun messageReceived(otp: String, pushId: String)
    }
}
