/*
 * Supplies a FavoriteApi by feeding the Retrofit from its provider to the module's favoriteApi,
 * and rejects a null result.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.FavoriteApi;

public final class NetworkModule_FavoriteApiFactory implements Factory<FavoriteApi> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_FavoriteApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FavoriteApi get() {
        // The Retrofit is fetched on each get, so this factory holds no API instance.
        return favoriteApi(module, retrofitProvider.get());
    }

    public static NetworkModule_FavoriteApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_FavoriteApiFactory(module, retrofitProvider);
    }
    /**
     * Static form for callers that already have the module and the Retrofit; a null result fails
     * the check.
     */
    public static FavoriteApi favoriteApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.favoriteApi(retrofit));
    }
}
