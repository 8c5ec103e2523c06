/*
 * Supplies a DepositsRepository to Dagger: each get() takes a DepositsApi and a UserCreditsApi
 * from their providers and passes both to DepositsApiModule.INSTANCE.provideDepositsRepository.
 */
package tj.alif.mobi.feature.tj.deposits.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.core.network.retrofit.DepositsApi;
import tj.alif.mobi.core.network.retrofit.UserCreditsApi;

public final class DepositsApiModule_ProvideDepositsRepositoryFactory implements Factory<DepositsRepository> {
  private final Provider<DepositsApi> depositsApiProvider;

  private final Provider<UserCreditsApi> userCreditsApiProvider;

  public DepositsApiModule_ProvideDepositsRepositoryFactory(Provider<DepositsApi> depositsApiProvider,
      Provider<UserCreditsApi> userCreditsApiProvider) {
    this.depositsApiProvider = depositsApiProvider;
    this.userCreditsApiProvider = userCreditsApiProvider;
  }

  @Override
  public DepositsRepository get() {
    return provideDepositsRepository(depositsApiProvider.get(), userCreditsApiProvider.get());
  }

  public static DepositsRepository provideDepositsRepository(DepositsApi depositsApi, UserCreditsApi userCreditsApi) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // fails here at injection time rather than at its first use.
    return Preconditions.checkNotNullFromProvides(DepositsApiModule.INSTANCE.provideDepositsRepository(depositsApi, userCreditsApi));
  }
}
