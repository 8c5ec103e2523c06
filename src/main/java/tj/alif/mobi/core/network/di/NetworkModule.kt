package tj.alif.mobi.core.network.di

import android.content.Context
import android.content.SharedPreferences
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.network.adapters.AuthPayloadAdapter
import tj.alif.mobi.core.network.adapters.CoroutineCallAdapterFactory
import tj.alif.mobi.core.network.adapters.DateAdapter
import tj.alif.mobi.core.network.adapters.LocalDateAdapter
import tj.alif.mobi.core.network.adapters.LocalDateTimeAdapter
import tj.alif.mobi.core.network.adapters.NullDoubleToZeroAdapter
import tj.alif.mobi.core.network.adapters.NullToEmptyStringAdapter
import tj.alif.mobi.core.network.adapters.NullToZeroIntAdapter
import tj.alif.mobi.core.network.adapters.OffsetDateTimeAdapter
import tj.alif.mobi.core.network.adapters.ProductTypeAdapter
import tj.alif.mobi.core.network.interceptors.ChecksumInterceptor
import tj.alif.mobi.core.network.interceptors.SupportInterceptor
import tj.alif.mobi.core.network.interceptors.UnzippingInterceptor
import tj.alif.mobi.core.network.retrofit.AttoApi
import tj.alif.mobi.core.network.retrofit.AuthApi
import tj.alif.mobi.core.network.retrofit.CardApi
import tj.alif.mobi.core.network.retrofit.CashBackApi
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.ContactApi
import tj.alif.mobi.core.network.retrofit.CurrenciesApi
import tj.alif.mobi.core.network.retrofit.DepositsApi
import tj.alif.mobi.core.network.retrofit.EventApi
import tj.alif.mobi.core.network.retrofit.FavoriteApi
import tj.alif.mobi.core.network.retrofit.FrequentTransfersApi
import tj.alif.mobi.core.network.retrofit.HistoryApi
import tj.alif.mobi.core.network.retrofit.IdentificationApi
import tj.alif.mobi.core.network.retrofit.InstallmentCreditApi
import tj.alif.mobi.core.network.retrofit.InstallmentIdentificationApi
import tj.alif.mobi.core.network.retrofit.InstallmentMainApi
import tj.alif.mobi.core.network.retrofit.InstallmentProfileApi
import tj.alif.mobi.core.network.retrofit.MainBannerApi
import tj.alif.mobi.core.network.retrofit.MapApi
import tj.alif.mobi.core.network.retrofit.MerchantApi
import tj.alif.mobi.core.network.retrofit.MiniAppApi
import tj.alif.mobi.core.network.retrofit.PayInvoiceApi
import tj.alif.mobi.core.network.retrofit.PaymentApi
import tj.alif.mobi.core.network.retrofit.PrayTimeApi
import tj.alif.mobi.core.network.retrofit.ProfileApi
import tj.alif.mobi.core.network.retrofit.ProviderApi
import tj.alif.mobi.core.network.retrofit.PushApi
import tj.alif.mobi.core.network.retrofit.QrApi
import tj.alif.mobi.core.network.retrofit.SalomApi
import tj.alif.mobi.core.network.retrofit.StoriesApi
import tj.alif.mobi.core.network.retrofit.SubscriptionApi
import tj.alif.mobi.core.network.retrofit.TrancheApi
import tj.alif.mobi.core.network.retrofit.TransferApi
import tj.alif.mobi.core.network.retrofit.UIApi
import tj.alif.mobi.core.network.retrofit.UserCreditsApi

class NetworkModule {

    fun favoriteApi(retrofit: Retrofit): FavoriteApi =
        retrofit.create(FavoriteApi::class.java)

    fun provideAttoApi(retrofit: Retrofit): AttoApi =
        retrofit.create(AttoApi::class.java)

    fun provideAuthApi(retrofit: Retrofit): AuthApi =
        retrofit.create(AuthApi::class.java)

    fun provideCardApi(retrofit: Retrofit): CardApi = retrofit.create(CardApi::class.java)

    fun provideCashBackApi(retrofit: Retrofit): CashBackApi =
        retrofit.create(CashBackApi::class.java)

    fun provideChuckerInterceptor(
        context: Context,
    ): ChuckerInterceptor {
        // Builds the Chucker interceptor shared by all the HTTP clients below.
        return ChuckerInterceptor.Builder(context)
            .collector(ChuckerCollector(context, false))
            .maxContentLength(250000L)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build()
    }

    fun provideConfigApi(retrofit: Retrofit): ConfigApi =
        retrofit.create(ConfigApi::class.java)

    fun provideContactApi(retrofit: Retrofit): ContactApi =
        retrofit.create(ContactApi::class.java)

    fun provideCurrenciesApi(retrofit: Retrofit): CurrenciesApi =
        retrofit.create(CurrenciesApi::class.java)

    fun provideDepositsApi(retrofit: Retrofit): DepositsApi =
        retrofit.create(DepositsApi::class.java)

    /**
     * No return type is declared, so it is inferred from the create call as EventApi.
     */
    fun provideEventApi(retrofit: Retrofit) =
        retrofit.create(EventApi::class.java)

    fun provideFrequentTransfersApi(retrofit: Retrofit): FrequentTransfersApi =
        retrofit.create(FrequentTransfersApi::class.java)

    fun provideHistoryApi(retrofit: Retrofit): HistoryApi =
        retrofit.create(HistoryApi::class.java)

    fun provideHttpClientWithInterceptor(
        context: Context,
        chuckerInterceptor: ChuckerInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {
        // The certificate transparency check is added as a network interceptor so it runs on each
        // real connection, where the TLS handshake is available. Application interceptors can be
        // served from cache and have no connection.
        return OkHttpClient().newBuilder()
            .addNetworkInterceptor(certificateTransparencyInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(ChecksumInterceptor(SettingsHelper.requestPassKey))
            .addInterceptor(SupportInterceptor(context))
            .addInterceptor(UnzippingInterceptor())
            .addInterceptor(loggingInterceptor)
            .build()
    }

    fun provideIdentificationApi(retrofit: Retrofit): IdentificationApi =
        retrofit.create(IdentificationApi::class.java)

    fun provideInstallmentCreditApi(retrofit: Retrofit): InstallmentCreditApi =
        retrofit.create(InstallmentCreditApi::class.java)

    fun provideInstallmentIdentificationApi(retrofit: Retrofit): InstallmentIdentificationApi =
        retrofit.create(InstallmentIdentificationApi::class.java)

    fun provideInstallmentMainApi(retrofit: Retrofit): InstallmentMainApi =
        retrofit.create(InstallmentMainApi::class.java)

    fun provideInstallmentProfileApi(retrofit: Retrofit): InstallmentProfileApi =
        retrofit.create(InstallmentProfileApi::class.java)

    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // At level NONE this interceptor writes nothing. It stays in every client's chain so the
        // level can be changed here alone.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }

    fun provideMainBannersApi(retrofit: Retrofit): MainBannerApi =
        retrofit.create(MainBannerApi::class.java)

    fun provideMapApi(retrofit: Retrofit): MapApi =
        retrofit.create(MapApi::class.java)

    fun provideMerchantApi(retrofit: Retrofit): MerchantApi =
        retrofit.create(MerchantApi::class.java)

    fun provideMiniAppApi(retrofit: Retrofit): MiniAppApi =
        retrofit.create(MiniAppApi::class.java)

    fun providePayInvoiceApi(retrofit: Retrofit): PayInvoiceApi =
        retrofit.create(PayInvoiceApi::class.java)

    fun providePaymentApi(retrofit: Retrofit): PaymentApi =
        retrofit.create(PaymentApi::class.java)

    fun providePrayTimeApi(retrofit: Retrofit): PrayTimeApi =
        retrofit.create(PrayTimeApi::class.java)

    fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)

    fun provideProfileHttpClientWithInterceptor(
        context: Context,
        chuckerInterceptor: ChuckerInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {

        // This is the same chain as provideHttpClientWithInterceptor, except that
        // SupportInterceptor receives false.
        return OkHttpClient().newBuilder()
            .addNetworkInterceptor(certificateTransparencyInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(ChecksumInterceptor(SettingsHelper.requestPassKey))
            .addInterceptor(SupportInterceptor(context, false))
            .addInterceptor(UnzippingInterceptor())
            .addInterceptor(loggingInterceptor)
            .build()
    }

    fun provideProfileInterceptor(
        context: Context,
        client: OkHttpClient,
        moshi: Moshi,
        sharedPreferences: SharedPreferences,
    ): Retrofit {
        // This is built exactly like provideRetrofitWithInterceptor. The two differ only through
        // the client that is injected.
        return Retrofit.Builder()
            .baseUrl("https://api.bank.example/api/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory(context, sharedPreferences))
            .build()
    }

    fun provideProviderApi(retrofit: Retrofit): ProviderApi =
        retrofit.create(ProviderApi::class.java)

    fun providePushApi(retrofit: Retrofit): PushApi =
        retrofit.create(PushApi::class.java)

    fun provideQrApi(retrofit: Retrofit): QrApi = retrofit.create(QrApi::class.java)

    fun provideRetrofitWithInterceptor(
        context: Context,
        client: OkHttpClient,
        moshi: Moshi,
        sharedPreferences: SharedPreferences,
    ): Retrofit {
        // This is the main API Retrofit. Each endpoint interface created from it shares its
        // client, the Moshi converter and the coroutine call adapter.
        return Retrofit.Builder()
            .baseUrl("https://api.bank.example/api/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory(context, sharedPreferences))
            .build()
    }

    fun provideSalomApi(retrofit: Retrofit): SalomApi =
        retrofit.create(SalomApi::class.java)

    fun provideSearchHttpClientWithInterceptor(
        context: Context,
        chuckerInterceptor: ChuckerInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {

        // This is the same chain as the profile client, with SupportInterceptor receiving false.
        return OkHttpClient().newBuilder()
            .addNetworkInterceptor(certificateTransparencyInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(ChecksumInterceptor(SettingsHelper.requestPassKey))
            .addInterceptor(SupportInterceptor(context, false))
            .addInterceptor(UnzippingInterceptor())
            .addInterceptor(loggingInterceptor)
            .build()
    }

    fun provideSearchInterceptor(
        context: Context,
        client: OkHttpClient,
        moshi: Moshi,
        sharedPreferences: SharedPreferences,
    ): Retrofit {
        // This instance targets the lookup host instead of the main API host, so the API
        // interfaces created from it resolve their paths against that host.
        return Retrofit.Builder()
            .baseUrl("https://lookup.bank.example/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory(context, sharedPreferences))
            .build()
    }

    fun provideServiceHttpClientWithInterceptor(
        context: Context,
        chuckerInterceptor: ChuckerInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {

        // This is the same chain as the profile and search clients.
        return OkHttpClient().newBuilder()
            .addNetworkInterceptor(certificateTransparencyInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(ChecksumInterceptor(SettingsHelper.requestPassKey))
            .addInterceptor(SupportInterceptor(context, false))
            .addInterceptor(UnzippingInterceptor())
            .addInterceptor(loggingInterceptor)
            .build()
    }

    fun provideServiceInterceptor(
        context: Context,
        client: OkHttpClient,
        moshi: Moshi,
        sharedPreferences: SharedPreferences,
    ): Retrofit {
        // This uses the same host and configuration as provideSearchInterceptor. Only the injected
        // client can differ.
        return Retrofit.Builder()
            .baseUrl("https://lookup.bank.example/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory(context, sharedPreferences))
            .build()
    }

    fun provideSubscriptionApi(retrofit: Retrofit): SubscriptionApi =
        retrofit.create(SubscriptionApi::class.java)

    fun provideTransferApi(retrofit: Retrofit): TransferApi =
        retrofit.create(TransferApi::class.java)

    fun provideUIApi(retrofit: Retrofit): UIApi = retrofit.create(UIApi::class.java)

    fun provideUserCreditsApi(retrofit: Retrofit): UserCreditsApi =
        retrofit.create(UserCreditsApi::class.java)

    fun providerMoshi(): Moshi =
        Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .add(OffsetDateTimeAdapter())
            .add(AuthPayloadAdapter.FACTORY)
            .add(DateAdapter.FACTORY)
            .add(LocalDateAdapter.FACTORY)
            .add(NullToZeroIntAdapter)
            .add(LocalDateTimeAdapter.FACTORY)
            .add(NullToEmptyStringAdapter)
            .add(NullDoubleToZeroAdapter)
            .add(ProductTypeAdapter)
            .build()

    fun storiesApi(retrofit: Retrofit): StoriesApi =
        retrofit.create(StoriesApi::class.java)

    fun trancheApi(retrofit: Retrofit): TrancheApi =
        retrofit.create(TrancheApi::class.java)
}
