/*
 * Obtains a MerchantApi by passing a Retrofit to the module's provideMerchantApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.MerchantApi;

public final class NetworkModule_ProvideMerchantApiFactory implements Factory<MerchantApi> {
    /**
     * Preconditions turns a null result into a NullPointerException.
     */
    public static MerchantApi provideMerchantApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideMerchantApi(retrofit));
    }
}
