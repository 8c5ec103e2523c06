package tj.alif.mobi.domain.di

import android.content.Context
import tj.alif.mobi.core.common.networking.NetworkConnectivityService
import tj.alif.mobi.core.common.networking.impl.NetworkConnectivityServiceImpl

class NetworkModule {

    /**
     * Each call builds a new NetworkConnectivityServiceImpl from the given context.
     */
    fun providerNetworkService(context: Context): NetworkConnectivityService {
        return NetworkConnectivityServiceImpl(context)
    }

}
