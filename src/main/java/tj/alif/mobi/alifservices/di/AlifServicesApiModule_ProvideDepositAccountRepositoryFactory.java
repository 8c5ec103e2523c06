/*
 * Supplies a DepositAccountRepository to Dagger. Each get() takes a DepositsApi from the injected
 * provider and passes it to AlifServicesApiModule's provide method. The result is null-checked.
 * Instances can be built through the constructor or the static create method.
 */
package tj.alif.mobi.alifservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import tj.alif.mobi.alifservices.data.deposits.DepositAccountRepository;
import tj.alif.mobi.core.network.retrofit.DepositsApi;

public final class AlifServicesApiModule_ProvideDepositAccountRepositoryFactory implements Factory<DepositAccountRepository> {
  private final Provider<DepositsApi> depositsApiProvider;

  public AlifServicesApiModule_ProvideDepositAccountRepositoryFactory(Provider<DepositsApi> depositsApiProvider) {
    this.depositsApiProvider = depositsApiProvider;
  }

  @Override
  public DepositAccountRepository get() {
    return provideDepositAccountRepository(depositsApiProvider.get());
  }

  /**
   * Static factory that only wraps the given provider, giving the same result as calling the
   * constructor.
   */
  public static AlifServicesApiModule_ProvideDepositAccountRepositoryFactory create(Provider<DepositsApi> depositsApiProvider) {
    return new AlifServicesApiModule_ProvideDepositAccountRepositoryFactory(depositsApiProvider);
  }

  public static DepositAccountRepository provideDepositAccountRepository(DepositsApi depositsApi) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AlifServicesApiModule.INSTANCE.provideDepositAccountRepository(depositsApi));
  }
}
