/*
 * Receives Android connectivity broadcasts and the app's own action broadcasts and forwards each
 * one to a single listener kept in the companion object. Until setConnectivityReceiverListener
 * supplies a listener, every broadcast is dropped without effect. A connectivity change reports
 * two things: whether the active network is connected, and whether any network carries VPN
 * transport. Each of the other five actions maps to exactly one listener method. Missing string
 * extras are passed on as empty strings.
 */
package tj.alif.mobi.core.common.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import tj.alif.mobi.core.common.helpers.PreferenceHelper

class AlifBroadcastReceivers : BroadcastReceiver() {
    interface AlifBroadcastReceiversListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
        fun onHasVpn(hasVpn: Boolean)
        fun onNavigateToMobiScreen(screen: String, bundle: Bundle?)
        fun refreshCards()
        fun showRatingDialog()
        fun onIdentificationWarning()
        fun onMobiLogout(message: String)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        PreferenceHelper.defaultPreference(context)
        when (intent?.action) {
            "android.net.conn.CONNECTIVITY_CHANGE" -> {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).apply {
                    // A missing active network counts as disconnected, because null is not equal
                    // to true.
                    connectivityReceiverListener?.onNetworkConnectionChanged(activeNetworkInfo?.isConnected == true)
                    Log.v("tag", "vpn " + hasVpn(this))
                    connectivityReceiverListener?.onHasVpn(hasVpn(this))
                }
            }
            "tj.alif.mobi.services.NAVIGATE_TO_MOBI_SCREEN" -> {
                // A missing "screen" extra is sent as an empty string, and the nested bundle may
                // arrive as null.
                connectivityReceiverListener?.onNavigateToMobiScreen(
                    intent.extras?.getString("screen") ?: "",
                    intent.extras?.getBundle("bundle")
                )
            }
            "tj.alif.mobi.services.UPDATE_BALANCE" -> {
                connectivityReceiverListener?.refreshCards()
            }
            "tj.alif.mobi.services.SHOW_RATING" -> {
                connectivityReceiverListener?.showRatingDialog()
            }
            "tj.alif.mobi.services.REDIRECT_TO_IDENTIFICATION" -> {
                connectivityReceiverListener?.onIdentificationWarning()
            }
            "tj.alif.mobi.services.MOBI_LOG_OUT" -> {
                connectivityReceiverListener?.onMobiLogout(
                    intent.extras?.getString("message") ?: ""
                )
            }
        }

    }

    companion object {
        /**
         * Scans every network without stopping early, so it returns true if any one of them
         * reports VPN transport. Networks whose capabilities come back null are skipped, and an
         * empty network list yields false.
         */
        fun hasVpn(connectivityManager: ConnectivityManager): Boolean {
            var hasVpn = false
            val networks = connectivityManager.allNetworks
            for (network in networks) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                    hasVpn = true
                }
            }
            return hasVpn

        }

        /**
         * Static and shared by all receiver instances, so only the most recently set listener gets
         * callbacks. Setting null stops delivery.
         */
        private var connectivityReceiverListener: AlifBroadcastReceiversListener? = null
        fun setConnectivityReceiverListener(listener: AlifBroadcastReceiversListener?) {
            connectivityReceiverListener = listener
        }
    }
}
