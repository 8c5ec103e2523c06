/*
 * Obtains an InstallmentIdentificationApi by handing a Retrofit to the module's
 * provideInstallmentIdentificationApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.InstallmentIdentificationApi;

public final class NetworkModule_ProvideInstallmentIdentificationApiFactory implements Factory<InstallmentIdentificationApi> {
    /**
     * The Retrofit passes through unchanged, and Preconditions throws a NullPointerException when
     * the module returns null.
     */
    public static InstallmentIdentificationApi provideInstallmentIdentificationApi(
            NetworkModule instance,
            Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideInstallmentIdentificationApi(retrofit));
    }
}
