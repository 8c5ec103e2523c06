/*
 * A Hilt module that supplies NetworkConnectivityService as NetworkConnectivityServiceImpl,
 * created with the application Context and installed in the singleton component.
 */
package tj.alif.mobi.domain.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import tj.alif.mobi.core.common.networking.NetworkConnectivityService
import tj.alif.mobi.core.common.networking.impl.NetworkConnectivityServiceImpl

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * The provider is unscoped, so each injection point gets its own instance even though the
     * module sits in the singleton component.
     */
    @Provides
    fun providerNetworkService(@ApplicationContext context: Context): NetworkConnectivityService {
        return NetworkConnectivityServiceImpl(context)
    }

}
