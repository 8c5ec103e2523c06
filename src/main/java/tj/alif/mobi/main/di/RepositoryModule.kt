package tj.alif.mobi.main.di

import android.content.Context
import tj.alif.mobi.core.network.retrofit.EventApi
import tj.alif.mobi.main.domain.TestGroupRepository
import tj.alif.mobi.main.domain.TestGroupRepositoryImpl

class RepositoryModule {

    /**
     * Each call builds a new instance exposed only through the interface.
     */
    fun provideTestGroupRepositoryImpl(
        context: Context,
        eventApi: EventApi
    ): TestGroupRepository = TestGroupRepositoryImpl(context, eventApi)

}
