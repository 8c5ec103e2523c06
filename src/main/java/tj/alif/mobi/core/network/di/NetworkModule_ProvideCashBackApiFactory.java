/*
 * Obtains a CashBackApi by handing a Retrofit to the module's provideCashBackApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.CashBackApi;

public final class NetworkModule_ProvideCashBackApiFactory implements Factory<CashBackApi> {
    /**
     * Preconditions turns a null result into a NullPointerException.
     */
    public static CashBackApi provideCashBackApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideCashBackApi(retrofit));
    }
}
