/*
 * Hilt module, installed in the application-wide singleton component, that turns the Retrofit
 * instance named "retrofitWithInterceptor" into implementations of the feature's seven API
 * interfaces. Every provider follows the same path: Dagger passes in that named Retrofit, and
 * retrofit.create builds a proxy whose calls go through it. All the APIs therefore share one base
 * URL, client and interceptor chain. If no Retrofit is bound under that exact name, Dagger rejects
 * the graph at build time.
 */
package tj.alif.mobi.feature.uz.installment.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import retrofit2.Retrofit

import tj.alif.mobi.feature.uz.installment.data.source.remote.api.AppApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.AuthorizeApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.CreditApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.FaqApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.FileApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.FormApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.MerchantsApi

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    /**
     * None of these providers is scoped. Dagger calls the method again for every injection site,
     * so each consumer gets a newly created proxy over the same shared Retrofit. To change an
     * API's client or interceptors, change the Retrofit qualifier on its provider.
     */
    @Provides
    fun provideAppApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): AppApi = retrofit.create(AppApi::class.java)
    @Provides
    fun provideAuthorizeApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): AuthorizeApi = retrofit.create(AuthorizeApi::class.java)
    @Provides
    fun provideCreditApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): CreditApi = retrofit.create(CreditApi::class.java)
    @Provides
    fun provideFaqApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): FaqApi = retrofit.create(FaqApi::class.java)
    @Provides
    fun provideFileApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): FileApi = retrofit.create(FileApi::class.java)
    @Provides
    fun provideFormApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): FormApi = retrofit.create(FormApi::class.java)
    @Provides
    fun provideMerchantApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): MerchantsApi = retrofit.create(MerchantsApi::class.java)
}
