package tj.alif.mobi.alifservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.alifservices.data.invoice.InvoiceRepository;
import tj.alif.mobi.core.network.retrofit.PayInvoiceApi;

/**
 * Static entry point for the component. The module's INSTANCE builds the invoice repository.
 */
public final class AlifServicesApiModule_ProvideInvoiceRepositoryFactory implements Factory<InvoiceRepository> {
  public static InvoiceRepository provideInvoiceRepository(PayInvoiceApi payInvoiceApi) {
    // A null repository from the module throws here.
    return Preconditions.checkNotNullFromProvides(AlifServicesApiModule.INSTANCE.provideInvoiceRepository(payInvoiceApi));
  }
}
