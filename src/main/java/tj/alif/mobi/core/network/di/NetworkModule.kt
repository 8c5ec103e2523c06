/*
 * Wires the app's HTTP stack into Hilt's singleton graph. One shared Moshi instance feeds four
 * Retrofit instances, each built on its own OkHttpClient and told apart by a @Named qualifier, and
 * every API interface comes from calling create on one of them. A call made through an API goes
 * through Retrofit's coroutine call adapter and Moshi converter, then the client's interceptor
 * chain, then out over a connection checked by the certificate-transparency network interceptor.
 * Clients, Retrofit instances and Moshi are singletons, but the interceptors and API proxies are
 * built anew for each injection. Hilt resolves dependencies by type and qualifier, so the order of
 * methods here does not matter.
 */
package tj.alif.mobi.core.network.di

import android.content.Context
import android.content.SharedPreferences
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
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

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * API providers are unscoped, so each injection point gets a new proxy from retrofit.create.
     * The Retrofit underneath is the singleton, so its client, connection pool and converters are
     * still shared.
     */
    @Provides
    fun favoriteApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): FavoriteApi =
        retrofit.create(FavoriteApi::class.java)

    @Provides
    fun provideAttoApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): AttoApi =
        retrofit.create(AttoApi::class.java)

    @Provides
    fun provideAuthApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): AuthApi =
        retrofit.create(AuthApi::class.java)

    @Provides
    fun provideCardApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): CardApi = retrofit.create(CardApi::class.java)

    @Provides
    fun provideCashBackApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): CashBackApi =
        retrofit.create(CashBackApi::class.java)

    /**
     * Unscoped, so each of the four clients that injects this gets its own ChuckerInterceptor
     * instance.
     */
    @Provides
    fun provideChuckerInterceptor(
        @ApplicationContext context: Context,
    ): ChuckerInterceptor {
        // Bodies are captured up to 250000 bytes and no header is redacted.
        // alwaysReadResponseBody(false) keeps Chucker from reading response bodies the caller
        // never consumed. The false passed to ChuckerCollector turns off its notification.
        return ChuckerInterceptor.Builder(context)
            .collector(ChuckerCollector(context, false))
            .maxContentLength(250000L)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build()
    }

    @Provides
    fun provideConfigApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): ConfigApi =
        retrofit.create(ConfigApi::class.java)

    @Provides
    fun provideContactApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): ContactApi =
        retrofit.create(ContactApi::class.java)

    @Provides
    fun provideCurrenciesApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): CurrenciesApi =
        retrofit.create(CurrenciesApi::class.java)

    @Provides
    fun provideDepositsApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): DepositsApi =
        retrofit.create(DepositsApi::class.java)

    @Provides
    fun provideEventApi(@Named("serviceInterceptor") retrofit: Retrofit) =
        retrofit.create(EventApi::class.java)

    @Provides
    fun provideFrequentTransfersApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): FrequentTransfersApi =
        retrofit.create(FrequentTransfersApi::class.java)

    @Provides
    fun provideHistoryApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): HistoryApi =
        retrofit.create(HistoryApi::class.java)

    /**
     * Main client behind retrofitWithInterceptor, which nearly every API here uses. It differs
     * from the profile, search and service clients only in calling SupportInterceptor without the
     * explicit false, so that interceptor's default applies.
     */
    @Provides
    @Singleton
    @Named("httpClientWithInterceptor")
    fun provideHttpClientWithInterceptor(
        @ApplicationContext context: Context,
        chuckerInterceptor: ChuckerInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {
        // OkHttpClient() creates a fresh connection pool and dispatcher, and newBuilder copies
        // them, so the four clients share neither. The certificate-transparency check is a network
        // interceptor because only at that stage is the TLS connection available to inspect.
        // Application interceptors run in the order added on the way out and in reverse on the way
        // back. Chucker therefore records the request before the checksum and support interceptors
        // change it, and records the response after UnzippingInterceptor has handled it.
        // SettingsHelper.requestPassKey is evaluated once, when this singleton is first built.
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

    @Provides
    fun provideIdentificationApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): IdentificationApi =
        retrofit.create(IdentificationApi::class.java)

    @Provides
    fun provideInstallmentCreditApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): InstallmentCreditApi =
        retrofit.create(InstallmentCreditApi::class.java)

    @Provides
    fun provideInstallmentIdentificationApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): InstallmentIdentificationApi =
        retrofit.create(InstallmentIdentificationApi::class.java)

    @Provides
    fun provideInstallmentMainApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): InstallmentMainApi =
        retrofit.create(InstallmentMainApi::class.java)

    @Provides
    fun provideInstallmentProfileApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): InstallmentProfileApi =
        retrofit.create(InstallmentProfileApi::class.java)

    /**
     * Unscoped, so each client gets its own logging interceptor.
     */
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // NONE makes the interceptor log nothing and simply pass each call through. A higher level
        // would enable logging on all four clients at once, because they all take their logger
        // from this provider.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }

    @Provides
    fun provideMainBannersApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): MainBannerApi =
        retrofit.create(MainBannerApi::class.java)

    @Provides
    fun provideMapApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): MapApi =
        retrofit.create(MapApi::class.java)

    @Provides
    fun provideMerchantApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): MerchantApi =
        retrofit.create(MerchantApi::class.java)

    @Provides
    fun provideMiniAppApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): MiniAppApi =
        retrofit.create(MiniAppApi::class.java)

    @Provides
    fun providePayInvoiceApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): PayInvoiceApi =
        retrofit.create(PayInvoiceApi::class.java)

    @Provides
    fun providePaymentApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): PaymentApi =
        retrofit.create(PaymentApi::class.java)

    @Provides
    fun providePrayTimeApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): PrayTimeApi =
        retrofit.create(PrayTimeApi::class.java)

    /**
     * ProfileApi is the only API on the profileInterceptor Retrofit. It has the same base URL as
     * the main Retrofit but uses the profile client, which passes false to SupportInterceptor.
     */
    @Provides
    fun provideProfileApi(@Named("profileInterceptor") retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)

    @Provides
    @Singleton
    @Named("profileHttpClientWithInterceptor")
    fun provideProfileHttpClientWithInterceptor(
        @ApplicationContext context: Context,
        chuckerInterceptor: ChuckerInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {

        // Same chain and timeouts as the main client. The call timeout of one minute bounds the
        // whole call, including connect, write, read and any redirects. For example, a 40 s
        // connect followed by a 30 s read is cancelled at 60 s, even though neither step reached
        // its own limit.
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

    @Provides
    @Singleton
    @Named("profileInterceptor")
    fun provideProfileInterceptor(
        @ApplicationContext context: Context,
        @Named("profileHttpClientWithInterceptor") client: OkHttpClient,
        moshi: Moshi,
        sharedPreferences: SharedPreferences,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://api.bank.example/api/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory(context, sharedPreferences))
            .build()
    }

    @Provides
    fun provideProviderApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): ProviderApi =
        retrofit.create(ProviderApi::class.java)

    @Provides
    fun providePushApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): PushApi =
        retrofit.create(PushApi::class.java)

    @Provides
    fun provideQrApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): QrApi = retrofit.create(QrApi::class.java)

    /**
     * Retrofit for every API here except ProfileApi and EventApi. Each of the four Retrofit
     * instances gets its own CoroutineCallAdapterFactory built from the application context and
     * the injected SharedPreferences.
     */
    @Provides
    @Singleton
    @Named("retrofitWithInterceptor")
    fun provideRetrofitWithInterceptor(
        @ApplicationContext context: Context,
        @Named("httpClientWithInterceptor") client: OkHttpClient,
        moshi: Moshi,
        sharedPreferences: SharedPreferences,
    ): Retrofit {
        // Same base URL and converter as the profile Retrofit. Only the client passed in differs.
        return Retrofit.Builder()
            .baseUrl("https://api.bank.example/api/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory(context, sharedPreferences))
            .build()
    }

    @Provides
    fun provideSalomApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): SalomApi =
        retrofit.create(SalomApi::class.java)

    @Provides
    @Singleton
    @Named("searchHttpClientWithInterceptor")
    fun provideSearchHttpClientWithInterceptor(
        @ApplicationContext context: Context,
        chuckerInterceptor: ChuckerInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {

        // Built the same way as the profile and service clients. Because each is a separate
        // singleton, each still gets its own connection pool and its own Chucker and logging
        // interceptors.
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

    @Provides
    @Singleton
    @Named("searchInterceptor")
    fun provideSearchInterceptor(
        @ApplicationContext context: Context,
        @Named("searchHttpClientWithInterceptor") client: OkHttpClient,
        moshi: Moshi,
        sharedPreferences: SharedPreferences,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://lookup.bank.example/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory(context, sharedPreferences))
            .build()
    }

    @Provides
    @Singleton
    @Named("serviceHttpClientWithInterceptor")
    fun provideServiceHttpClientWithInterceptor(
        @ApplicationContext context: Context,
        chuckerInterceptor: ChuckerInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {

        // Client for the serviceInterceptor Retrofit, and so for EventApi. Its chain matches the
        // search client.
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

    @Provides
    @Singleton
    @Named("serviceInterceptor")
    fun provideServiceInterceptor(
        @ApplicationContext context: Context,
        @Named("serviceHttpClientWithInterceptor") client: OkHttpClient,
        moshi: Moshi,
        sharedPreferences: SharedPreferences,
    ): Retrofit {
        // Same base URL as the search Retrofit, but bound to the service client.
        return Retrofit.Builder()
            .baseUrl("https://lookup.bank.example/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory(context, sharedPreferences))
            .build()
    }

    @Provides
    fun provideSubscriptionApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): SubscriptionApi =
        retrofit.create(SubscriptionApi::class.java)

    @Provides
    fun provideTransferApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): TransferApi =
        retrofit.create(TransferApi::class.java)

    @Provides
    fun provideUIApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): UIApi = retrofit.create(UIApi::class.java)

    @Provides
    fun provideUserCreditsApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): UserCreditsApi =
        retrofit.create(UserCreditsApi::class.java)

    /**
     * Moshi tries factories in the order they were added, and the first one that returns an
     * adapter for a type wins. addLast keeps the reflective Kotlin factory behind every custom
     * adapter, even those added after it in this chain. If two custom adapters claim the same
     * type, the earlier add takes effect. All four Retrofit instances share this instance through
     * MoshiConverterFactory.
     */
    @Provides
    @Singleton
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

    @Provides
    fun storiesApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): StoriesApi =
        retrofit.create(StoriesApi::class.java)

    /**
     * Bound the same way as StoriesApi. A new proxy is created at each injection over the shared
     * retrofitWithInterceptor instance.
     */
    @Provides
    fun trancheApi(@Named("retrofitWithInterceptor") retrofit: Retrofit): TrancheApi =
        retrofit.create(TrancheApi::class.java)
}
