/*
 * Tells Hilt how to build SearchApi in the application-wide component, letting the Retrofit
 * instance named searchInterceptor generate the implementation.
 */
package tj.alif.mobi.search.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import retrofit2.Retrofit
import tj.alif.mobi.search.data.remote.SearchApi

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    fun providerSearchApi(@Named("searchInterceptor") retrofit: Retrofit): SearchApi {
        return retrofit.create(SearchApi::class.java)
    }
}
