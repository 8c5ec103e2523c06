/*
 * Closed set of connection states carried by networkStatus; each state is a singleton.
 */
package tj.alif.mobi.core.common.networking

sealed class NetworkStatus {
    object Connected : NetworkStatus()
    object Disconnected : NetworkStatus()
    object Unknown : NetworkStatus()
}
