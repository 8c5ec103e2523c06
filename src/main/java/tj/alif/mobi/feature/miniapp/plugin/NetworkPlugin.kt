/*
 * Reports device connectivity to the web layer in two ways: a default-network callback pushes
 * "networkStatusChange" events as networks become available or are lost, and getStatus answers on
 * demand by inspecting the active network's capabilities. The callback's registration follows the
 * host lifecycle: load registers it, every resume calls load again, and pause unregisters it. The
 * isCallbackRegistered flag keeps these register and unregister calls paired. load must run before
 * getStatus, because it assigns connectivityManager.
 */
package tj.alif.mobi.feature.miniapp.plugin

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin

@CapacitorPlugin(name = "Network")
class NetworkPlugin : Plugin() {
    /**
     * Assigned only in load, so getStatus depends on load having run first.
     */
    private lateinit var connectivityManager: ConnectivityManager
    /**
     * The same callback object is reused across every pause and resume cycle, so this flag keeps
     * it from being registered twice or unregistered while not registered.
     */
    private var isCallbackRegistered = false

    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            // Pushed events carry only available or lost, so connected=true here does not require
            // the VALIDATED check that getStatus applies.
            override fun onAvailable(network: Network) {
                notifyStatusChange(true)
            }

            override fun onLost(network: Network) {
                notifyStatusChange(false)
            }
        }

    override fun load() {
        connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // load also runs on every resume, so this guard makes the call do nothing when the
        // callback is already registered.
        if (!isCallbackRegistered) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
            isCallbackRegistered = true
        }
    }

    override fun handleOnResume() {
        super.handleOnResume()
        load()
    }

    override fun handleOnPause() {
        super.handleOnPause()
        if (isCallbackRegistered) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            isCallbackRegistered = false
        }
    }

    /**
     * Needs both INTERNET and VALIDATED, so a network that offers internet but has not passed
     * validation reports false; with no active network the capabilities are null, which also gives
     * false.
     */
    private fun checkNetworkStatus(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    private fun notifyStatusChange(isConnected: Boolean) {
        val data = JSObject()
        data.put("connected", isConnected)
        notifyListeners("networkStatusChange", data)
    }

    @PluginMethod
    fun getStatus(call: PluginCall) {
        val isConnected = checkNetworkStatus()
        val result = JSObject()
        result.put("connected", isConnected)
        call.resolve(result)
    }
}
