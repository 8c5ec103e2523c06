/*
 * Obtains a CurrenciesApi by passing a Retrofit to the module's provideCurrenciesApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.CurrenciesApi;

public final class NetworkModule_ProvideCurrenciesApiFactory implements Factory<CurrenciesApi> {
    /**
     * A null CurrenciesApi from the module throws a NullPointerException.
     */
    public static CurrenciesApi provideCurrenciesApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideCurrenciesApi(retrofit));
    }
}
