/*
 * Obtains a HistoryApi by handing a Retrofit to the module's provideHistoryApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.HistoryApi;

public final class NetworkModule_ProvideHistoryApiFactory implements Factory<HistoryApi> {
    /**
     * Preconditions throws a NullPointerException if the module returns null.
     */
    public static HistoryApi provideHistoryApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideHistoryApi(retrofit));
    }
}
