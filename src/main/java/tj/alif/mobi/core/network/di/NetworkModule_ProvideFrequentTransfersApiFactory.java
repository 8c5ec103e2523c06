/*
 * Obtains a FrequentTransfersApi by passing a Retrofit to the module's
 * provideFrequentTransfersApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.FrequentTransfersApi;

public final class NetworkModule_ProvideFrequentTransfersApiFactory implements Factory<FrequentTransfersApi> {
    /**
     * The Retrofit goes to the module unchanged; a null API throws a NullPointerException.
     */
    public static FrequentTransfersApi provideFrequentTransfersApi(
            NetworkModule instance,
            Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideFrequentTransfersApi(retrofit));
    }
}
