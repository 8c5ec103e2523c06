/*
 * Obtains a ContactApi by handing a Retrofit to the module's provideContactApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.ContactApi;

public final class NetworkModule_ProvideContactApiFactory implements Factory<ContactApi> {
    /**
     * Preconditions throws a NullPointerException if the module returns null.
     */
    public static ContactApi provideContactApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideContactApi(retrofit));
    }
}
