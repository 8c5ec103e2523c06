/*
 * Obtains a CardApi by passing a Retrofit to the module's provideCardApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.CardApi;

public final class NetworkModule_ProvideCardApiFactory implements Factory<CardApi> {
    /**
     * A null CardApi from the module throws a NullPointerException.
     */
    public static CardApi provideCardApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideCardApi(retrofit));
    }
}
