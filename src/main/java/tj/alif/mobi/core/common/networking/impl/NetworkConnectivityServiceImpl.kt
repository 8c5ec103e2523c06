/*
 * Turns ConnectivityManager callbacks for the system's default network into a cold flow of
 * NetworkStatus. Each collector registers its own callback when collection starts, and unregisters
 * it when collection is cancelled. onAvailable maps to Connected, while onLost and onUnavailable
 * map to Disconnected. Repeats are collapsed before they reach collectors.
 */
package tj.alif.mobi.core.common.networking.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

import tj.alif.mobi.core.common.networking.NetworkConnectivityService
import tj.alif.mobi.core.common.networking.NetworkStatus

class NetworkConnectivityServiceImpl(context: Context) : NetworkConnectivityService {

    /**
     * If the service lookup returns null, the cast throws when the object is constructed.
     */
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override val networkStatus: Flow<NetworkStatus> = callbackFlow {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend is used because callbacks cannot suspend; a send that fails is dropped.
                trySend(NetworkStatus.Connected)
            }

            override fun onLost(network: Network) {
                trySend(NetworkStatus.Disconnected)
            }

            override fun onUnavailable() {
                trySend(NetworkStatus.Disconnected)
            }
        }

        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        // Follows whichever network the system treats as default, so a switch between networks is
        // reported through these callbacks.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)

        // Keeps the flow open until the collector cancels, then removes the callback so it does
        // not outlive collection.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
}
