package tj.alif.mobi.feature.tj.deposits.data.remote

import tj.alif.mobi.core.network.retrofit.DepositsApi
import tj.alif.mobi.core.network.retrofit.UserCreditsApi

object DepositsApiModule {

    /**
     * Each call constructs a new repository; nothing here caches or shares one.
     */
    fun provideDepositsRepository(
        api: DepositsApi,
        remoteDataSource: UserCreditsApi
    ): DepositsRepository {
        return DepositsRepositoryImpl(api, remoteDataSource)
    }

}
