/*
 * Supplies the DepositsRepository binding to Hilt's singleton component by wrapping the injected
 * DepositsApi and UserCreditsApi in DepositsRepositoryImpl.
 */
package tj.alif.mobi.feature.tj.deposits.data.remote

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tj.alif.mobi.core.network.retrofit.DepositsApi
import tj.alif.mobi.core.network.retrofit.UserCreditsApi

@Module
@InstallIn(SingletonComponent::class)
object DepositsApiModule {

    /**
     * With no scope annotation, Dagger builds a fresh repository for each injection.
     */
    @Provides
    fun provideDepositsRepository(
        api: DepositsApi,
        remoteDataSource: UserCreditsApi
    ): DepositsRepository {
        return DepositsRepositoryImpl(api, remoteDataSource)
    }

}
