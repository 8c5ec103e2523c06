/*
 * Obtains an EventApi by passing a Retrofit to the module's provideEventApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.EventApi;

public final class NetworkModule_ProvideEventApiFactory implements Factory<EventApi> {
    /**
     * A null return makes Preconditions throw a NullPointerException.
     */
    public static EventApi provideEventApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideEventApi(retrofit));
    }
}
