package tj.alif.mobi.feature.uz.history.di

import retrofit2.Retrofit
import tj.alif.mobi.feature.uz.history.data.source.remote.HistoryApi

class NetworkModule {

    /**
     * Retrofit builds a new proxy implementation of the interface on each call.
     */
    fun provideHitoryApi(retrofit: Retrofit): HistoryApi =
        retrofit.create(HistoryApi::class.java)
}
