/*
 * Supplies a UserCreditsRepository to Dagger. Each get() takes a UserCreditsApi from the injected
 * provider and hands it to AlifServicesApiModule's provide method. The returned repository is
 * null-checked first.
 */
package tj.alif.mobi.alifservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import tj.alif.mobi.alifservices.data.credits.UserCreditsRepository;
import tj.alif.mobi.core.network.retrofit.UserCreditsApi;

public final class AlifServicesApiModule_ProvideUserCreditsRepositoryFactory implements Factory<UserCreditsRepository> {
  private final Provider<UserCreditsApi> userCreditsApiProvider;

  public AlifServicesApiModule_ProvideUserCreditsRepositoryFactory(Provider<UserCreditsApi> userCreditsApiProvider) {
    this.userCreditsApiProvider = userCreditsApiProvider;
  }

  @Override
  public UserCreditsRepository get() {
    return provideUserCreditsRepository(userCreditsApiProvider.get());
  }

  public static UserCreditsRepository provideUserCreditsRepository(UserCreditsApi userCreditsApi) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AlifServicesApiModule.INSTANCE.provideUserCreditsRepository(userCreditsApi));
  }
}
