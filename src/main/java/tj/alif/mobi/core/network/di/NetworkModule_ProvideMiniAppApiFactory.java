/*
 * Obtains a MiniAppApi by handing a Retrofit to the module's provideMiniAppApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.MiniAppApi;

public final class NetworkModule_ProvideMiniAppApiFactory implements Factory<MiniAppApi> {
    /**
     * A null return makes Preconditions throw a NullPointerException.
     */
    public static MiniAppApi provideMiniAppApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideMiniAppApi(retrofit));
    }
}
