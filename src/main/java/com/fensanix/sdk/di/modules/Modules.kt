/*
 * Builds the SDK's shared objects from the host's context and widget id. The widget id and
 * SharedStorage feed a header on every HTTP request, and the Moshi parser feeds both the Retrofit
 * converter and the ApiResponse factory. Through the call adapter, each API method returns an
 * ApiResponse instead of throwing. The Room database is opened in app storage. The push handler
 * takes a map of delegates keyed by string. Only NetworkModule and DbModule carry Dagger
 * annotations.
 */
package com.fensanix.sdk.di.modules

import android.content.Context
import androidx.room.Room
import com.fensanix.sdk.api.MediaApi
import com.fensanix.sdk.api.PushApi
import com.fensanix.sdk.api.SdkApi
import com.fensanix.sdk.api.TelemetryApi
import com.fensanix.sdk.db.SdkDb
import com.fensanix.sdk.logger.DebugLogger
import com.fensanix.sdk.logger.Logger
import com.fensanix.sdk.model.SdkContext
import com.fensanix.sdk.model.pojo.config.Config
import com.fensanix.sdk.model.pojo.config.ConfigJsonAdapter
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.network.response.ApiResponse
import com.fensanix.sdk.push.RemoteMessageHandler
import com.fensanix.sdk.push.handler.PushMessageDelegate
import com.fensanix.sdk.push.handler.PushMessageHandler
import com.fensanix.sdk.socket.transmitter.DefaultTransmitter
import com.fensanix.sdk.socket.transmitter.Transmitter
import com.fensanix.sdk.support.async.Schedulers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import io.noties.markwon.Markwon
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Provider

/** The SDK's ties to the host app: its context and widget, storage, threads, logging and the message transmitter. */
class SdkModule(private val context: Context, private val widgetId: String) {
    /**
     * Because this is lazy, one SdkContext is made per module and every provideSdkContext call
     * returns that same object; Jivo.changeChannelId changes widgetId on it. If applicationContext
     * is null, the given context is used as it is.
     */
    private val sdkContext by lazy { SdkContext(context.applicationContext ?: context, widgetId) }
    fun provideSdkContext(): SdkContext = sdkContext
    /**
     * Each call makes a new SharedStorage over the application context.
     */
    fun provideSharedStorage(): SharedStorage = SharedStorage(sdkContext.appContext)
    fun provideSchedulers(): Schedulers = Schedulers()
    fun provideLogger(debugLogger: DebugLogger): Logger = debugLogger
    fun provideMarkwon(): Markwon = Markwon.create(sdkContext.appContext)
    fun provideTransmitter(transmitter: DefaultTransmitter): Transmitter = transmitter
}

class ParseModule {
    /**
     * Config is parsed by ConfigJsonAdapter, and the factory returns null for every other type.
     * KotlinJsonAdapterFactory is added with addLast, so the Config factory is asked before it.
     */
    fun provideParser(): Moshi = Moshi.Builder()
        .add(JsonAdapter.Factory { type, _, moshi -> if (type == Config::class.java) ConfigJsonAdapter(moshi) else null })
        .addLast(KotlinJsonAdapterFactory())
        .build()
}

/** The SDK's HTTP client; the app's one server setting (app.server) points its host at this machine. */
@Module
@DisableInstallInCheck
class NetworkModule {
    /**
     * Every request gets the X-Widget-Id header: the stored widget id when storage has one, else
     * the SdkContext's current widgetId. Both are read per request, so a later change applies from
     * the next call on.
     */
    @Provides
    fun provideOkHttpClient(sdkContext: SdkContext, storage: SharedStorage): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("X-Widget-Id", storage.widgetId ?: sdkContext.widgetId).build())
        }
        .build()

    @Provides
    fun provideConverter(parser: Moshi): Converter.Factory = MoshiConverterFactory.create(parser)

    @Provides
    fun provideResponseFactory(parser: Moshi): ApiResponse.Factory = ApiResponse.Factory(parser)

    /** Runs each call where it is made (the SDK calls from its io threads) and hands back an [ApiResponse]. */
    @Provides
    fun provideCallAdapter(schedulers: Schedulers, responseFactory: ApiResponse.Factory): CallAdapter.Factory =
        object : CallAdapter.Factory() {
            override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
                // A null here makes Retrofit ask its other call adapters. For SdkApi.getConfig,
                // the return type ApiResponse<Config> gives Config as the body type, which the
                // Moshi converter then parses.
                if (getRawType(returnType) != ApiResponse::class.java) return null
                val body = getParameterUpperBound(0, returnType as ParameterizedType)
                return object : CallAdapter<Any, ApiResponse<Any>> {
                    override fun responseType() = body
                    // call.execute() blocks the calling thread. Any exception from the network or
                    // from parsing becomes responseFactory.error, so every API call returns an
                    // ApiResponse.
                    override fun adapt(call: Call<Any>): ApiResponse<Any> =
                        try { responseFactory.create(call.execute()) } catch (e: Exception) { responseFactory.error(e) }
                }
            }
        }

    /**
     * Trailing slashes are trimmed before "/sdk/" is added, so a server value "x/" becomes
     * "x/sdk/". Relative paths such as widget/{widgetId}/config then resolve under /sdk/, and the
     * base URL ends in the '/' that Retrofit requires.
     */
    @Provides
    fun provideJivoRetrofit(client: OkHttpClient, converter: Converter.Factory, callAdapter: CallAdapter.Factory): Retrofit =
        Retrofit.Builder()
            .baseUrl((System.getProperty("app.server") ?: "https://sdk.fensanix.example").trimEnd('/') + "/sdk/")
            .client(client)
            .addCallAdapterFactory(callAdapter)
            .addConverterFactory(converter)
            .build()

    @Provides
    fun provideTelemetryApi(retrofit: Retrofit): TelemetryApi = retrofit.create(TelemetryApi::class.java)

    @Provides
    fun providePushApi(retrofit: Retrofit): PushApi = retrofit.create(PushApi::class.java)

    @Provides
    fun provideSdkApi(retrofit: Retrofit): SdkApi = retrofit.create(SdkApi::class.java)

    @Provides
    fun provideMediaApi(retrofit: Retrofit): MediaApi = retrofit.create(MediaApi::class.java)
}

@Module
@DisableInstallInCheck
class DbModule {
    /**
     * No scope is declared here, so each call builds a new Room database object for the file
     * fensanix_sdk.db.
     */
    @Provides
    fun provideSdkDb(sdkContext: SdkContext): SdkDb =
        Room.databaseBuilder(sdkContext.appContext, SdkDb::class.java, "fensanix_sdk.db").build()
}

class PushMessageHandlerModule {
    fun providePushMessageHandler(delegates: Map<String, PushMessageDelegate>): PushMessageHandler = PushMessageHandler(delegates)

    fun providerRemoteMessageHandler(
        parser: Moshi, pushMessageHandler: PushMessageHandler, schedulers: Schedulers, pushApi: PushApi,
        profileRepository: ProfileRepository, historyRepository: HistoryRepository,
    ): RemoteMessageHandler = RemoteMessageHandler(pushMessageHandler, historyRepository)
}
