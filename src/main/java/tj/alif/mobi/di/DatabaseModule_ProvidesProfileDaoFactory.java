/*
 * Provider of ProfileDao. Each get() asks the database provider for an AlifMobiDatabase and passes
 * it to the module's providesProfileDao.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.database.AlifMobiDatabase;
import tj.alif.mobi.database.ProfileDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidesProfileDaoFactory implements Provider {
  private final DatabaseModule module;

  private final Provider<AlifMobiDatabase> alifMobiDatabaseProvider;

  public DatabaseModule_ProvidesProfileDaoFactory(DatabaseModule module,
      Provider<AlifMobiDatabase> alifMobiDatabaseProvider) {
    this.module = module;
    this.alifMobiDatabaseProvider = alifMobiDatabaseProvider;
  }

  // No caching happens here, so each call repeats both the database lookup and the module call.
  @Override
  public ProfileDao get() {
    return providesProfileDao(module, alifMobiDatabaseProvider.get());
  }

  // Shared entry point for get() and direct use. A null DAO from the module throws
  // NullPointerException.
  public static ProfileDao providesProfileDao(DatabaseModule module,
      AlifMobiDatabase alifMobiDatabase) {
    return Preconditions.checkNotNullFromProvides(module.providesProfileDao(alifMobiDatabase));
  }
}
