/*
 * Lets callers observe connectivity changes as a stream of NetworkStatus values.
 */
package tj.alif.mobi.core.common.networking

import kotlinx.coroutines.flow.Flow

interface NetworkConnectivityService {
    val networkStatus: Flow<NetworkStatus>
}
