/*
 * Builds the main OkHttpClient by handing a Context, a Chucker interceptor and a logging
 * interceptor to the module's provideHttpClientWithInterceptor.
 */
package tj.alif.mobi.core.network.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpClientWithInterceptorFactory implements Factory<OkHttpClient> {
    /**
     * All three arguments go to the module as given; Preconditions throws a NullPointerException
     * if the module returns null.
     */
    public static OkHttpClient provideHttpClientWithInterceptor(
            NetworkModule instance,
            Context context,
            ChuckerInterceptor chuckerInterceptor,
            HttpLoggingInterceptor loggingInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.provideHttpClientWithInterceptor(context, chuckerInterceptor, loggingInterceptor));
    }
}
