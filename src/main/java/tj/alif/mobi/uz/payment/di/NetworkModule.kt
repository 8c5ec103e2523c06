/*
 * Hilt module in the singleton component that builds PaymentApi from the Retrofit instance
 * qualified as retrofitWithInterceptor.
 */
package tj.alif.mobi.uz.payment.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import retrofit2.Retrofit

import tj.alif.mobi.uz.payment.data.source.PaymentApi

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Unscoped, so each injection calls retrofit.create again.
     */
    @Provides
    fun providerPaymentApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): PaymentApi =
        retrofit.create(PaymentApi::class.java)
}
