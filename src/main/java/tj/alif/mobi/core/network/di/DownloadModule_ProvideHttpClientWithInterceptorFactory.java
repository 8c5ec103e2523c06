/*
 * Builds the download OkHttpClient from a Chucker interceptor and a logging interceptor through
 * the module's provideHttpClientWithInterceptor.
 */
package tj.alif.mobi.core.network.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DownloadModule_ProvideHttpClientWithInterceptorFactory implements Factory<OkHttpClient> {
    /**
     * Both interceptors pass straight to the module; a null client throws a NullPointerException.
     */
    public static OkHttpClient provideHttpClientWithInterceptor(
            DownloadModule instance,
            ChuckerInterceptor chuckerInterceptor,
            HttpLoggingInterceptor loggingInterceptor) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideHttpClientWithInterceptor(chuckerInterceptor, loggingInterceptor));
    }
}
