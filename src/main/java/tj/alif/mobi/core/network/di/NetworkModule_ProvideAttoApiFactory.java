/*
 * Obtains an AttoApi from the module's provideAttoApi using a given Retrofit.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.AttoApi;

public final class NetworkModule_ProvideAttoApiFactory implements Factory<AttoApi> {
    /**
     * A null return makes Preconditions throw a NullPointerException.
     */
    public static AttoApi provideAttoApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideAttoApi(retrofit));
    }
}
