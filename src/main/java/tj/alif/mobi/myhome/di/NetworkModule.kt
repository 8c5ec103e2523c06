/*
 * Hilt module that gives the singleton graph a MyHomeApi built from the Retrofit instance
 * qualified as retrofitWithInterceptor.
 */
package tj.alif.mobi.myhome.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import retrofit2.Retrofit

import tj.alif.mobi.myhome.data.remote.MyHomeApi

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    /**
     * With no scope annotation, each injection calls retrofit.create again.
     */
    @Provides
    fun providerMyHomeApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): MyHomeApi {
        return retrofit.create(MyHomeApi::class.java)
    }
}
