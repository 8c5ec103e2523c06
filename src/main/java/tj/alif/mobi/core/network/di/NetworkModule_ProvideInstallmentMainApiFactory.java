/*
 * Obtains an InstallmentMainApi by passing a Retrofit to the module's provideInstallmentMainApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.InstallmentMainApi;

public final class NetworkModule_ProvideInstallmentMainApiFactory implements Factory<InstallmentMainApi> {
    /**
     * A null return from the module makes Preconditions throw a NullPointerException.
     */
    public static InstallmentMainApi provideInstallmentMainApi(
            NetworkModule instance,
            Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideInstallmentMainApi(retrofit));
    }
}
