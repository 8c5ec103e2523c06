/*
 * Gets the HTTP logging interceptor from the module's provideLoggingInterceptor, which takes no
 * inputs.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    /**
     * A null interceptor makes Preconditions throw a NullPointerException.
     */
    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
    }
}
