/*
 * Obtains an IdentificationApi by passing a Retrofit to the module's provideIdentificationApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.IdentificationApi;

public final class NetworkModule_ProvideIdentificationApiFactory implements Factory<IdentificationApi> {
    /**
     * A null IdentificationApi from the module makes Preconditions throw a NullPointerException.
     */
    public static IdentificationApi provideIdentificationApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideIdentificationApi(retrofit));
    }
}
