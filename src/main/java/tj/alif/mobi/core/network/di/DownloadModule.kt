/*
 * Supplies, through Hilt's singleton component, what file downloads need: an OkHttp client, a
 * Retrofit instance built on that client, and the FileDownloadApi created from that Retrofit. The
 * @Named qualifiers chain the three providers, so the download stack uses its own client and
 * Retrofit rather than any other OkHttpClient or Retrofit in the graph.
 */
package tj.alif.mobi.core.network.di

import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.squareup.moshi.Moshi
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
import tj.alif.mobi.core.network.retrofit.FileDownloadApi

@Module
@InstallIn(SingletonComponent::class)
class DownloadModule {

    @Provides
    @Singleton
    @Named("downloadHttpClientWithInterceptor")
    fun provideHttpClientWithInterceptor(
        chuckerInterceptor: ChuckerInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Each timeout is one minute, and callTimeout bounds the whole call, so a slow download
        // fails after a minute even while bytes keep arriving. Application interceptors run in the
        // order added, so Chucker and the logger record the request before the last lambda
        // rewrites it with Networking.toTestHost. The certificate transparency check is a network
        // interceptor, so it runs on each real connection.
        return OkHttpClient()
            .newBuilder()
            .addNetworkInterceptor(certificateTransparencyInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor { it.proceed(Networking.toTestHost(it.request())) }
            .build()
    }

    @Provides
    @Singleton
    @Named("downloadRetrofit")
    fun provideDownloadRetrofit(@Named("downloadHttpClientWithInterceptor") client: OkHttpClient, moshi: Moshi): Retrofit {
        // Lenient Moshi parsing tolerates loosely formed JSON, and the base URL ends in a slash so
        // relative endpoint paths resolve under it.
        return Retrofit.Builder()
            .baseUrl("https://api.paymentapp.example/api/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .build()
    }
    @Provides
    fun provideFileDownloadApi(@Named("downloadRetrofit") retrofit: Retrofit): FileDownloadApi {
        // This provider is unscoped, so each injection creates a new API proxy from the shared
        // singleton Retrofit.
        return retrofit.create(FileDownloadApi::class.java)
    }
}
