/*
 * Obtains a PayInvoiceApi by passing a Retrofit to the module's providePayInvoiceApi.
 */
package tj.alif.mobi.core.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import tj.alif.mobi.core.network.retrofit.PayInvoiceApi;

public final class NetworkModule_ProvidePayInvoiceApiFactory implements Factory<PayInvoiceApi> {
    /**
     * Preconditions throws a NullPointerException if the module returns null.
     */
    public static PayInvoiceApi providePayInvoiceApi(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.providePayInvoiceApi(retrofit));
    }
}
