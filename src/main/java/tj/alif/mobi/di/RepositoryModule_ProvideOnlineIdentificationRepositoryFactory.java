/*
 * Builds an IOnlineIdentificationRepository from a profile repository, a config repository, and
 * the identification and profile APIs. get() resolves all four providers, passes them with the
 * stored RepositoryModule to provideOnlineIdentificationRepository, and throws if the module
 * returns null. Creating the factory, through create() or the constructor, only stores the
 * providers.
 */
package tj.alif.mobi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.core.network.retrofit.IdentificationApi;
import tj.alif.mobi.core.network.retrofit.ProfileApi;
import tj.alif.mobi.domain.data.config.ConfigRepository;
import tj.alif.mobi.domain.data.profile.IProfileRepository;
import tj.alif.mobi.feature.tj.identification.data.IOnlineIdentificationRepository;

public final class RepositoryModule_ProvideOnlineIdentificationRepositoryFactory implements Factory<IOnlineIdentificationRepository> {
  private final RepositoryModule module;

  /**
   * Each field holds a Provider rather than the dependency itself, so the values are looked up
   * again on every get().
   */
  private final Provider<IProfileRepository> profileRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<IdentificationApi> identificationApiProvider;

  private final Provider<ProfileApi> profileApiProvider;

  /**
   * Takes the providers in the same order the module method takes their values; create() passes
   * them through unchanged.
   */
  public RepositoryModule_ProvideOnlineIdentificationRepositoryFactory(RepositoryModule module,
      Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<IdentificationApi> identificationApiProvider,
      Provider<ProfileApi> profileApiProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.identificationApiProvider = identificationApiProvider;
    this.profileApiProvider = profileApiProvider;
  }

  /**
   * Arguments are evaluated left to right: profile repository, config repository, identification
   * API, then profile API. An exception from any provider stops the rest and skips the module
   * call.
   */
  @Override
  public IOnlineIdentificationRepository get() {
    return provideOnlineIdentificationRepository(module, profileRepositoryProvider.get(), configRepositoryProvider.get(), identificationApiProvider.get(), profileApiProvider.get());
  }

  public static RepositoryModule_ProvideOnlineIdentificationRepositoryFactory create(
      RepositoryModule module, Provider<IProfileRepository> profileRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<IdentificationApi> identificationApiProvider,
      Provider<ProfileApi> profileApiProvider) {
    return new RepositoryModule_ProvideOnlineIdentificationRepositoryFactory(module, profileRepositoryProvider, configRepositoryProvider, identificationApiProvider, profileApiProvider);
  }

  /**
   * Callers holding resolved values can use this directly; it applies the same null check get()
   * relies on.
   */
  public static IOnlineIdentificationRepository provideOnlineIdentificationRepository(
      RepositoryModule instance, IProfileRepository profileRepository,
      ConfigRepository configRepository, IdentificationApi identificationApi,
      ProfileApi profileApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnlineIdentificationRepository(profileRepository, configRepository, identificationApi, profileApi));
  }
}
