/*
 * Supplies a FrequentTransfersRepository to Dagger. On each get(), a FrequentTransfersApi is taken
 * from the injected provider and handed to FrequentTransfersApiModule's provide method. The
 * returned repository is null-checked before it reaches the caller.
 */
package tj.alif.frequenttransfers.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import tj.alif.frequenttransfers.data.repository.FrequentTransfersRepository;
import tj.alif.mobi.core.network.retrofit.FrequentTransfersApi;

public final class FrequentTransfersApiModule_ProvideFrequentTransfersRepositoryFactory implements Factory<FrequentTransfersRepository> {
  private final Provider<FrequentTransfersApi> frequentApiProvider;

  public FrequentTransfersApiModule_ProvideFrequentTransfersRepositoryFactory(
      Provider<FrequentTransfersApi> frequentApiProvider) {
    this.frequentApiProvider = frequentApiProvider;
  }

  @Override
  public FrequentTransfersRepository get() {
    return provideFrequentTransfersRepository(frequentApiProvider.get());
  }
  public static FrequentTransfersRepository provideFrequentTransfersRepository(
      FrequentTransfersApi frequentApi) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting a null repository reach injection sites.
    return Preconditions.checkNotNullFromProvides(FrequentTransfersApiModule.INSTANCE.provideFrequentTransfersRepository(frequentApi));
  }
}
