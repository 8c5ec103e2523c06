/*
 * Hilt module in the singleton component that builds the frequent-transfers repository
 * implementation around the injected network API, for anything asking for the repository
 * interface.
 */
package tj.alif.frequenttransfers.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tj.alif.frequenttransfers.data.repository.FrequentTransfersRepository
import tj.alif.frequenttransfers.data.repository.FrequentTransfersRepositoryImpl
import tj.alif.mobi.core.network.retrofit.FrequentTransfersApi

@Module
@InstallIn(SingletonComponent::class)
object FrequentTransfersApiModule {

    /**
     * Has no scope annotation, so each injection gets a new repository.
     */
    @Provides
    fun provideFrequentTransfersRepository(
        api: FrequentTransfersApi,
    ): FrequentTransfersRepository =
        FrequentTransfersRepositoryImpl(
            transfersApi = api,
        )

}
