package tj.alif.mobi.uz.payment.di

import retrofit2.Retrofit

import tj.alif.mobi.uz.payment.data.source.PaymentApi

class NetworkModule {

    /**
     * Base URL, converters and call adapters all come from the supplied Retrofit.
     */
    fun providerPaymentApi(retrofit: Retrofit): PaymentApi =
        retrofit.create(PaymentApi::class.java)
}
