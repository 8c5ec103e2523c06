/*
 * Supplies an InvoiceRepository to Dagger. Each get() takes a PayInvoiceApi from the injected
 * provider and hands it to AlifServicesApiModule's provide method. The result is null-checked
 * before being returned.
 */
package tj.alif.mobi.alifservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import tj.alif.mobi.alifservices.data.invoice.InvoiceRepository;
import tj.alif.mobi.core.network.retrofit.PayInvoiceApi;

public final class AlifServicesApiModule_ProvideInvoiceRepositoryFactory implements Factory<InvoiceRepository> {
  private final Provider<PayInvoiceApi> payInvoiceApiProvider;

  public AlifServicesApiModule_ProvideInvoiceRepositoryFactory(Provider<PayInvoiceApi> payInvoiceApiProvider) {
    this.payInvoiceApiProvider = payInvoiceApiProvider;
  }

  @Override
  public InvoiceRepository get() {
    return provideInvoiceRepository(payInvoiceApiProvider.get());
  }

  public static InvoiceRepository provideInvoiceRepository(PayInvoiceApi payInvoiceApi) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AlifServicesApiModule.INSTANCE.provideInvoiceRepository(payInvoiceApi));
  }
}
