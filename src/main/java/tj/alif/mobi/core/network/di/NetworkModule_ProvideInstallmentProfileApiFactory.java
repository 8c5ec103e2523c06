/*
 * Obtains an InstallmentProfileApi by handing a Retrofit to the module's
 * provideInstallmentProfileApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.InstallmentProfileApi;

public final class NetworkModule_ProvideInstallmentProfileApiFactory implements Factory<InstallmentProfileApi> {
    /**
     * The Retrofit passes straight through, and Preconditions throws a NullPointerException if the
     * module returns null.
     */
    public static InstallmentProfileApi provideInstallmentProfileApi(NetworkModule instance,
                                                                     Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideInstallmentProfileApi(retrofit));
    }
}
