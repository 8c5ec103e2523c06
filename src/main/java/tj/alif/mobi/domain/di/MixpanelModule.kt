/*
 * A Hilt module that binds MixPanelRepository to MixPanelRepositoryImpl, built from the
 * application Context rather than an Activity.
 */
package tj.alif.mobi.domain.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import tj.alif.mobi.domain.repositories.mixpanel.MixPanelRepository
import tj.alif.mobi.domain.repositories.mixpanel.MixPanelRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
class MixpanelModule {

    /**
     * There is no scope annotation, so each injection gets a new instance.
     */
    @Provides
    fun provideMixPanelRepositoryImpl(@ApplicationContext context: Context): MixPanelRepository {
        return MixPanelRepositoryImpl(context)
    }

}
