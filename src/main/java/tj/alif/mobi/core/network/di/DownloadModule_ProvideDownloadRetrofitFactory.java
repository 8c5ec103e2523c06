/*
 * Builds the download Retrofit by passing an OkHttpClient and Moshi to the module's
 * provideDownloadRetrofit.
 */
package tj.alif.mobi.core.network.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DownloadModule_ProvideDownloadRetrofitFactory implements Factory<Retrofit> {
    /**
     * Static route for callers that already hold the dependencies; a null result makes
     * Preconditions throw a NullPointerException.
     */
    public static Retrofit provideDownloadRetrofit(
            DownloadModule instance,
            OkHttpClient okHttpClient,
            Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideDownloadRetrofit(okHttpClient, moshi));
    }
}
