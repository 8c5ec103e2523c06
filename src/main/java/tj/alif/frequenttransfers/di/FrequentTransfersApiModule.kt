package tj.alif.frequenttransfers.di

import tj.alif.frequenttransfers.data.repository.FrequentTransfersRepository
import tj.alif.frequenttransfers.data.repository.FrequentTransfersRepositoryImpl
import tj.alif.mobi.core.network.retrofit.FrequentTransfersApi

/**
 * Plain factory with no caching, so every call builds a new repository around the given api.
 */
object FrequentTransfersApiModule {

    fun provideFrequentTransfersRepository(
        api: FrequentTransfersApi,
    ): FrequentTransfersRepository =
        FrequentTransfersRepositoryImpl(
            api = api,
        )

}
