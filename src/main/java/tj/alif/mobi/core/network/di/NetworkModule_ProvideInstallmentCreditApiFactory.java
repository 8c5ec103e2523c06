/*
 * Obtains an InstallmentCreditApi by passing a Retrofit to the module's
 * provideInstallmentCreditApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.InstallmentCreditApi;

public final class NetworkModule_ProvideInstallmentCreditApiFactory implements Factory<InstallmentCreditApi> {
    /**
     * The Retrofit goes to the module unchanged; a null API throws a NullPointerException.
     */
    public static InstallmentCreditApi provideInstallmentCreditApi(
            NetworkModule instance,
            Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideInstallmentCreditApi(retrofit));
    }
}
