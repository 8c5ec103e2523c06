package tj.alif.mobi.feature.uz.installment.di

import retrofit2.Retrofit

import tj.alif.mobi.feature.uz.installment.data.source.remote.api.AppApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.AuthorizeApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.CreditApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.FaqApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.FileApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.FormApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.MerchantsApi

/**
 * Every API here is built from the one Retrofit passed in, so they all share its base URL, client
 * and converters. Each create call returns a new proxy, so callers should keep the result rather
 * than request it again.
 */
class NetworkModule {
    fun provideAppApi(retrofit: Retrofit): AppApi = retrofit.create(AppApi::class.java)
    fun provideAuthorizeApi(retrofit: Retrofit): AuthorizeApi = retrofit.create(AuthorizeApi::class.java)
    fun provideCreditApi(retrofit: Retrofit): CreditApi = retrofit.create(CreditApi::class.java)
    fun provideFaqApi(retrofit: Retrofit): FaqApi = retrofit.create(FaqApi::class.java)
    fun provideFileApi(retrofit: Retrofit): FileApi = retrofit.create(FileApi::class.java)
    fun provideFormApi(retrofit: Retrofit): FormApi = retrofit.create(FormApi::class.java)
    fun provideMerchantApi(retrofit: Retrofit): MerchantsApi = retrofit.create(MerchantsApi::class.java)
}
