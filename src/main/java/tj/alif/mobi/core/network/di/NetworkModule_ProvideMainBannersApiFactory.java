/*
 * Obtains a MainBannerApi by passing a Retrofit to the module's provideMainBannersApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.MainBannerApi;

public final class NetworkModule_ProvideMainBannersApiFactory implements Factory<MainBannerApi> {
    /**
     * Preconditions throws a NullPointerException if the module returns null.
     */
    public static MainBannerApi provideMainBannersApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideMainBannersApi(retrofit));
    }
}
