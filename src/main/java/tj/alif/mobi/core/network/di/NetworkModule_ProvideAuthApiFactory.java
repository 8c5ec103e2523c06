/*
 * Obtains an AuthApi by passing a Retrofit to the module's provideAuthApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.AuthApi;

public final class NetworkModule_ProvideAuthApiFactory implements Factory<AuthApi> {
    /**
     * Preconditions throws a NullPointerException if the module returns null.
     */
    public static AuthApi provideAuthApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(retrofit));
    }
}
