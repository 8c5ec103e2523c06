/*
 * Receives system connectivity broadcasts plus two app-defined actions, and forwards each to one
 * listener held statically in the companion. Every receiver instance therefore reports to
 * whichever listener was set last. Other actions and a null intent are ignored, and with no
 * listener set, events are dropped.
 */
package tj.alif.mobi.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

class AlifBroadcastReceivers : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                // No active network counts as disconnected, so the listener gets false rather than
                // null.
                val isConnected: Boolean = activeNetwork?.isConnected == true
                connectivityReceiverListener?.onNetworkConnectionChanged(isConnected)
            }
            "tj.alif.mobi.services.REDIRECT_TO_IDENTIFICATION" -> connectivityReceiverListener?.onIdentificationWarning()
            "tj.alif.mobi.services.MOBI_LOG_OUT" -> {
                // A missing extras bundle or a missing message key yields an empty string.
                val message: String = intent.extras?.getString("message") ?: ""
                connectivityReceiverListener?.onMobiLogout(message)
            }
        }
    }

    interface AlifBroadcastReceiversListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)

        fun onIdentificationWarning()

        fun onMobiLogout(message: String)
    }

    companion object {
        private var connectivityReceiverListener: AlifBroadcastReceiversListener? = null

        fun setConnectivityReceiverListener(listener: AlifBroadcastReceiversListener?) {
            connectivityReceiverListener = listener
        }
    }
}
