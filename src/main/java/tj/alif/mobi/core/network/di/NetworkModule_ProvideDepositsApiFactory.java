/*
 * Obtains a DepositsApi by handing a Retrofit to the module's provideDepositsApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.DepositsApi;

public final class NetworkModule_ProvideDepositsApiFactory implements Factory<DepositsApi> {
    /**
     * Preconditions turns a null result into a NullPointerException.
     */
    public static DepositsApi provideDepositsApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideDepositsApi(retrofit));
    }
}
