/*
 * Provider of ConfigDao. Each get() first asks the database provider for an AlifMobiDatabase, then
 * passes it to the module's providesConfigDao.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.database.AlifMobiDatabase;
import tj.alif.mobi.database.ConfigDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidesConfigDaoFactory implements Provider {
  private final DatabaseModule module;

  private final Provider<AlifMobiDatabase> alifMobiDatabaseProvider;

  public DatabaseModule_ProvidesConfigDaoFactory(DatabaseModule module,
      Provider<AlifMobiDatabase> alifMobiDatabaseProvider) {
    this.module = module;
    this.alifMobiDatabaseProvider = alifMobiDatabaseProvider;
  }

  // Nothing is cached here, so each call reaches the database provider and the module again; any
  // reuse depends on them.
  @Override
  public ConfigDao get() {
    return providesConfigDao(module, alifMobiDatabaseProvider.get());
  }

  // Shared by get() and direct callers. A null from the module throws NullPointerException instead
  // of being returned.
  public static ConfigDao providesConfigDao(DatabaseModule module,
      AlifMobiDatabase alifMobiDatabase) {
    return Preconditions.checkNotNullFromProvides(module.providesConfigDao(alifMobiDatabase));
  }
}
