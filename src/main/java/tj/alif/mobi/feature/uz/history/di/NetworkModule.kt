/*
 * Hilt module that binds HistoryApi in the singleton component, building it from the Retrofit
 * instance qualified as retrofitWithInterceptor.
 */
package tj.alif.mobi.feature.uz.history.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import retrofit2.Retrofit
import tj.alif.mobi.feature.uz.history.data.source.remote.HistoryApi

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    fun provideHitoryApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): HistoryApi =
        retrofit.create(HistoryApi::class.java)
}
