/*
 * Obtains a ConfigApi by passing a Retrofit to the module's provideConfigApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.ConfigApi;

public final class NetworkModule_ProvideConfigApiFactory implements Factory<ConfigApi> {
    /**
     * A null return makes Preconditions throw a NullPointerException.
     */
    public static ConfigApi provideConfigApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideConfigApi(retrofit));
    }
}
