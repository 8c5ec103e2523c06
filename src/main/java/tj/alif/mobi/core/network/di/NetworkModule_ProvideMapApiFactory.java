/*
 * Obtains a MapApi by handing a Retrofit to the module's provideMapApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.MapApi;

public final class NetworkModule_ProvideMapApiFactory implements Factory<MapApi> {
    /**
     * A null MapApi from the module throws a NullPointerException.
     */
    public static MapApi provideMapApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideMapApi(retrofit));
    }
}
