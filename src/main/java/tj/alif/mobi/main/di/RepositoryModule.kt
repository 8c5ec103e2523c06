/*
 * Tells Hilt, in the application-wide component, how to build a `TestGroupRepository`, backing it
 * with `TestGroupRepositoryImpl` built from the application `Context` and `EventApi`.
 */
package tj.alif.mobi.main.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import tj.alif.mobi.core.network.retrofit.EventApi
import tj.alif.mobi.main.domain.TestGroupRepository
import tj.alif.mobi.main.domain.TestGroupRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    /**
     * There is no scope annotation, so each injection gets a new instance.
     */
    @Provides
    fun provideTestGroupRepositoryImpl(
        @ApplicationContext context: Context,
        eventApi: EventApi
    ): TestGroupRepository = TestGroupRepositoryImpl(context, eventApi)

}
