package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.FavoriteApi;

public final class NetworkModule_FavoriteApiFactory implements Factory<FavoriteApi> {
    /**
     * Creates FavoriteApi from the given Retrofit; throws NullPointerException if the module
     * returns null.
     */
    public static FavoriteApi favoriteApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.favoriteApi(retrofit));
    }
}
