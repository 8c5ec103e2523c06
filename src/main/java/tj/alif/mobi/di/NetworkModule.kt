/*
 * Wires the HTTP stack for two backends, a main API and a chat API, each with its own OkHttp
 * client and Retrofit instance, both using the same Moshi setup. A request starts at an API
 * interface created by Retrofit and runs through the matching client's interceptor chain. The
 * chain's last step hands the request to Networking.toTestHost before the network call. Clients
 * and Retrofit instances are singletons, while interceptors, Moshi and API objects are unscoped
 * and rebuilt for each injection point. Only ChatApi uses the chat Retrofit; every other API
 * interface binds to the main one.
 */
package tj.alif.mobi.di

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.core.network.adapters.CoroutineCallAdapterFactory
import tj.alif.mobi.core.network.interceptors.SupportInterceptor
import tj.alif.mobi.core.network.interceptors.UnzippingInterceptor
import tj.alif.mobi.networking.custom.transformation.AuthPayloadAdapter
import tj.alif.mobi.networking.custom.transformation.DateAdapter
import tj.alif.mobi.networking.custom.transformation.HistoryPayloadAdapter
import tj.alif.mobi.networking.custom.transformation.PaymentMethodPayloadAdapter
import tj.alif.mobi.repositories.auth.AuthApi
import tj.alif.mobi.repositories.card.CardApi
import tj.alif.mobi.repositories.cashback.CashBackApi
import tj.alif.mobi.repositories.chat.ChatApi
import tj.alif.mobi.repositories.config.ConfigApi
import tj.alif.mobi.repositories.contacs.ContactApi
import tj.alif.mobi.repositories.deposit.DepositApi
import tj.alif.mobi.repositories.favorite.FavoriteApi
import tj.alif.mobi.repositories.history.HistoryApi
import tj.alif.mobi.repositories.identification.IdentificationApi
import tj.alif.mobi.repositories.payment.PaymentApi
import tj.alif.mobi.repositories.profile.ProfileApi
import tj.alif.mobi.repositories.salom.SalomApi
import tj.alif.mobi.repositories.stories.StoriesApi

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Unscoped, so each client that injects it gets its own instance.
     */
    @Provides
    @Named("legacyLoggingInterceptor")
    fun provideLoggingInterceptor() = HttpLoggingInterceptor().apply {
        // NONE makes the interceptor pass traffic through without logging anything, for both
        // clients.
        level = HttpLoggingInterceptor.Level.NONE
    }

    /**
     * Interceptors act on the request in the order added and on the response in reverse. So
     * Chucker records the request before the later steps change it, and the response after they
     * have processed it. The final lambda proceeds with whatever Networking.toTestHost returns for
     * the request. All four timeouts are one minute; the call timeout bounds the whole call,
     * including redirects and retries.
     */
    @Provides
    @Singleton
    @Named("legacyHttpClientWithInterceptor")
    fun provideHttpClientWithInterceptor(
        @Named("legacyChuckerInterceptor") chuckerInterceptor: ChuckerInterceptor,
        @Named("legacyLoggingInterceptor") loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient =
        OkHttpClient()
            .newBuilder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(SupportInterceptor(AlifMobiApplication.applicationContext()))
            .addInterceptor(UnzippingInterceptor())
            .addInterceptor(loggingInterceptor)
            .addInterceptor { it.proceed(Networking.toTestHost(it.request())) }
            .build()

    /**
     * Same timeouts and the same Chucker, logging and host-rewrite steps as the main client, but
     * without SupportInterceptor and UnzippingInterceptor, so chat traffic skips whatever those
     * two do.
     */
    @Provides
    @Singleton
    @Named("chatHttpClient")
    fun provideChatHttpClient(
        @Named("legacyChuckerInterceptor") chuckerInterceptor: ChuckerInterceptor,
        @Named("legacyLoggingInterceptor") loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient =
        OkHttpClient()
            .newBuilder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor { it.proceed(Networking.toTestHost(it.request())) }
            .build()

    /**
     * Unscoped, so each of the two clients builds its own interceptor and collector. The
     * collector's false argument turns off Chucker's notification, and captured bodies are cut at
     * 250000 bytes. With alwaysReadResponseBody false, Chucker does not read a body the caller
     * leaves unconsumed.
     */
    @Provides
    @Named("legacyChuckerInterceptor")
    fun provideChuckerInterceptor(): ChuckerInterceptor =
        ChuckerInterceptor.Builder(AlifMobiApplication.applicationContext())
            .collector(ChuckerCollector(AlifMobiApplication.applicationContext(), false))
            .maxContentLength(250000L)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build()

    /**
     * Factories added with add are consulted in order, and addLast keeps the reflective
     * KotlinJsonAdapterFactory at the end. So the four custom payload and date adapters take
     * precedence over generic Kotlin class handling. Unscoped, so each Retrofit instance gets a
     * separately built Moshi.
     */
    @Provides
    @Named("legacyMoshi")
    fun providerMoshi() = Moshi.Builder()
        .add(HistoryPayloadAdapter.FACTORY)
        .add(PaymentMethodPayloadAdapter.FACTORY)
        .add(AuthPayloadAdapter.FACTORY)
        .add(DateAdapter.FACTORY)
        .addLast(KotlinJsonAdapterFactory())
        .build()


    /**
     * Relative endpoint paths in the API interfaces resolve against this base URL, which ends with
     * a slash as Retrofit requires. Responses are decoded with the legacy Moshi, and calls are
     * adapted through CoroutineCallAdapterFactory.
     */
    @Provides
    @Singleton
    @Named("legacyRetrofitWithInterceptor")
    fun provideRetrofitWithInterceptor(@Named("legacyHttpClientWithInterceptor") client: OkHttpClient, @Named("legacyMoshi") moshi: Moshi): Retrofit =
        Retrofit
            .Builder()
            .baseUrl("https://api.bank.example/api/app/v1/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .build()

    /**
     * Same converter and call adapter as the main Retrofit, but bound to the chat client and the
     * chat base URL, so ChatApi paths resolve there.
     */
    @Provides
    @Singleton
    @Named("chatRetrofit")
    fun provideChatRetrofit(
        @Named("chatHttpClient") client: OkHttpClient,
        @Named("legacyMoshi") moshi: Moshi
    ): Retrofit =
        Retrofit
            .Builder()
            .baseUrl("https://chat.bank.example/chat_back/api/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .build()

    /**
     * API bindings are unscoped: each injection runs retrofit.create again and gets a new proxy,
     * though the Retrofit and client behind it are shared singletons.
     */
    @Provides
    fun providePaymentApi(@Named("legacyRetrofitWithInterceptor") retrofit: Retrofit) =
        retrofit.create(PaymentApi::class.java)

    @Provides
    fun provideHistoryApi(@Named("legacyRetrofitWithInterceptor") retrofit: Retrofit) =
        retrofit.create(HistoryApi::class.java)

    @Provides
    fun provideIdentificationApi(@Named("legacyRetrofitWithInterceptor") retrofit: Retrofit) =
        retrofit.create(IdentificationApi::class.java)

    @Provides
    fun provideProfileApi(@Named("legacyRetrofitWithInterceptor") retrofit: Retrofit) =
        retrofit.create(ProfileApi::class.java)

    /**
     * The only API built on the chat Retrofit.
     */
    @Provides
    fun provideChatApi(@Named("chatRetrofit") retrofit: Retrofit) =
        retrofit.create(ChatApi::class.java)

    @Provides
    fun provideCardApi(@Named("legacyRetrofitWithInterceptor") retrofit: Retrofit) =
        retrofit.create(CardApi::class.java)

    @Provides
    fun provideDepositApi(@Named("legacyRetrofitWithInterceptor") retrofit: Retrofit) =
        retrofit.create(DepositApi::class.java)

    @Provides
    fun provideAuthApi(@Named("legacyRetrofitWithInterceptor") retrofit: Retrofit) =
        retrofit.create(AuthApi::class.java)

    @Provides
    fun provideContactApi(@Named("legacyRetrofitWithInterceptor") retrofit: Retrofit) =
        retrofit.create(ContactApi::class.java)

    @Provides
    fun provideConfigApi(@Named("legacyRetrofitWithInterceptor") retrofit: Retrofit) =
        retrofit.create(ConfigApi::class.java)

    @Provides
    fun provideCashBackApi(@Named("legacyRetrofitWithInterceptor") retrofit: Retrofit) =
        retrofit.create(CashBackApi::class.java)

    @Provides
    fun storiesApi(@Named("legacyRetrofitWithInterceptor") retrofit: Retrofit) =
        retrofit.create(StoriesApi::class.java)

    @Provides
    fun salomApi(@Named("legacyRetrofitWithInterceptor") retrofit: Retrofit) =
        retrofit.create(SalomApi::class.java)

    @Provides
    fun favoriteApi(@Named("legacyRetrofitWithInterceptor") retrofit: Retrofit) =
        retrofit.create(FavoriteApi::class.java)
}
