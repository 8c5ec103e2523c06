/*
 * Builds an ISendIdentificationDocsRepository from the identification API, a ProfileDao, an
 * IInternalStorageManager and the profile API. get() resolves the four providers in that order,
 * passes them with the stored RepositoryModule to provideSendIdentificationDocsRepository, and
 * throws if the module returns null.
 */
package tj.alif.mobi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.core.database.dao.ProfileDao;
import tj.alif.mobi.core.network.retrofit.IdentificationApi;
import tj.alif.mobi.core.network.retrofit.ProfileApi;
import tj.alif.mobi.feature.tj.identification.data.ISendIdentificationDocsRepository;
import tj.alif.mobi.repositories.IInternalStorageManager;

public final class RepositoryModule_ProvideSendIdentificationDocsRepositoryFactory implements Factory<ISendIdentificationDocsRepository> {
  private final RepositoryModule module;

  /**
   * Held as Providers, so no API, DAO or storage manager is obtained until get() runs.
   */
  private final Provider<IdentificationApi> identificationApiProvider;

  private final Provider<ProfileDao> profileDaoProvider;

  private final Provider<IInternalStorageManager> internalStorageManagerProvider;

  private final Provider<ProfileApi> profileApiProvider;

  /**
   * Only records the module and providers; create() calls this with the same argument order.
   */
  public RepositoryModule_ProvideSendIdentificationDocsRepositoryFactory(RepositoryModule module,
      Provider<IdentificationApi> identificationApiProvider,
      Provider<ProfileDao> profileDaoProvider,
      Provider<IInternalStorageManager> internalStorageManagerProvider,
      Provider<ProfileApi> profileApiProvider) {
    this.module = module;
    this.identificationApiProvider = identificationApiProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.internalStorageManagerProvider = internalStorageManagerProvider;
    this.profileApiProvider = profileApiProvider;
  }

  /**
   * Because evaluation is left to right, the DAO is requested only after the identification API
   * resolves, and so on down the list. A throwing provider stops the chain before the module is
   * called. Each call returns whatever the module produces that time, and the factory keeps
   * nothing.
   */
  @Override
  public ISendIdentificationDocsRepository get() {
    return provideSendIdentificationDocsRepository(module, identificationApiProvider.get(), profileDaoProvider.get(), internalStorageManagerProvider.get(), profileApiProvider.get());
  }

  public static RepositoryModule_ProvideSendIdentificationDocsRepositoryFactory create(
      RepositoryModule module, Provider<IdentificationApi> identificationApiProvider,
      Provider<ProfileDao> profileDaoProvider,
      Provider<IInternalStorageManager> internalStorageManagerProvider,
      Provider<ProfileApi> profileApiProvider) {
    return new RepositoryModule_ProvideSendIdentificationDocsRepositoryFactory(module, identificationApiProvider, profileDaoProvider, internalStorageManagerProvider, profileApiProvider);
  }

  /**
   * Static form for callers with resolved values, using the same parameter order and null check as
   * get().
   */
  public static ISendIdentificationDocsRepository provideSendIdentificationDocsRepository(
      RepositoryModule instance, IdentificationApi identificationApi, ProfileDao profileDao,
      IInternalStorageManager internalStorageManager, ProfileApi profileApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendIdentificationDocsRepository(identificationApi, profileDao, internalStorageManager, profileApi));
  }
}
