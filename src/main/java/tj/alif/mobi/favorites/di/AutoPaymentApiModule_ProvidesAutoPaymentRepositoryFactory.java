/*
 * Supplies an AutoPaymentRepository to the dependency graph by resolving an AutoPaymentApi and a
 * preferences DataStore from their providers and passing both to the module's
 * providesAutoPaymentRepository. The static method does the same for callers that already hold
 * both dependencies.
 */
package tj.alif.mobi.favorites.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.favorites.data.autoPaymentRepository.AutoPaymentRepository;
import tj.alif.mobi.favorites.data.source.AutoPaymentApi;

public final class AutoPaymentApiModule_ProvidesAutoPaymentRepositoryFactory implements Factory<AutoPaymentRepository> {
  private final AutoPaymentApiModule module;

  private final Provider<AutoPaymentApi> apiProvider;

  private final Provider<DataStore<Preferences>> storeProvider;

  public AutoPaymentApiModule_ProvidesAutoPaymentRepositoryFactory(AutoPaymentApiModule module,
      Provider<AutoPaymentApi> apiProvider, Provider<DataStore<Preferences>> storeProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AutoPaymentRepository get() {
    // On each call, resolves the api provider first and then the store provider, and hands both to
    // the static method.
    return providesAutoPaymentRepository(module, apiProvider.get(), storeProvider.get());
  }

  public static AutoPaymentRepository providesAutoPaymentRepository(AutoPaymentApiModule module, AutoPaymentApi api,
      DataStore<Preferences> store) {
    // Throws if the module returns null, so a null repository never reaches its consumers.
    return Preconditions.checkNotNullFromProvides(module.providesAutoPaymentRepository(api, store));
  }
}
