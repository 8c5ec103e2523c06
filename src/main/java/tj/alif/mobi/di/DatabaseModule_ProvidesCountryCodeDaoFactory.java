/*
 * Provider of CountryCodeDao. On each get() it takes an AlifMobiDatabase from the injected
 * provider and lets the module's providesCountryCodeDao build the DAO from it.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.database.AlifMobiDatabase;
import tj.alif.mobi.database.CountryCodeDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidesCountryCodeDaoFactory implements Provider {
  private final DatabaseModule module;

  private final Provider<AlifMobiDatabase> alifMobiDatabaseProvider;

  public DatabaseModule_ProvidesCountryCodeDaoFactory(DatabaseModule module,
      Provider<AlifMobiDatabase> alifMobiDatabaseProvider) {
    this.module = module;
    this.alifMobiDatabaseProvider = alifMobiDatabaseProvider;
  }

  // The database is requested anew on every call; whether it is the same instance depends on that
  // provider.
  @Override
  public CountryCodeDao get() {
    return providesCountryCodeDao(module, alifMobiDatabaseProvider.get());
  }

  // Static path shared with get(). A null from the module throws NullPointerException instead of
  // being returned.
  public static CountryCodeDao providesCountryCodeDao(DatabaseModule module,
      AlifMobiDatabase alifMobiDatabase) {
    return Preconditions.checkNotNullFromProvides(module.providesCountryCodeDao(alifMobiDatabase));
  }
}
