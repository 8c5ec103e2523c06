/*
 * Provider of ContactDao. Each get() obtains an AlifMobiDatabase from its provider and hands it to
 * the module's providesContactDao.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.database.AlifMobiDatabase;
import tj.alif.mobi.database.ContactDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidesContactDaoFactory implements Provider {
  private final DatabaseModule module;

  private final Provider<AlifMobiDatabase> alifMobiDatabaseProvider;

  public DatabaseModule_ProvidesContactDaoFactory(DatabaseModule module,
      Provider<AlifMobiDatabase> alifMobiDatabaseProvider) {
    this.module = module;
    this.alifMobiDatabaseProvider = alifMobiDatabaseProvider;
  }

  // No result is cached here, so every call goes through the database provider and the module
  // again.
  @Override
  public ContactDao get() {
    return providesContactDao(module, alifMobiDatabaseProvider.get());
  }

  // Usable without an instance. A null returned by the module is turned into a
  // NullPointerException.
  public static ContactDao providesContactDao(DatabaseModule module,
      AlifMobiDatabase alifMobiDatabase) {
    return Preconditions.checkNotNullFromProvides(module.providesContactDao(alifMobiDatabase));
  }
}
