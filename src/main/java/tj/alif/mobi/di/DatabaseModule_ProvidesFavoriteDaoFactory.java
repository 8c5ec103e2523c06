/*
 * Provider of FavoriteDao. Each get() fetches an AlifMobiDatabase from its provider and passes it
 * to the module's providesFavoriteDao.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.database.AlifMobiDatabase;
import tj.alif.mobi.database.FavoriteDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidesFavoriteDaoFactory implements Provider {
  private final DatabaseModule module;

  private final Provider<AlifMobiDatabase> alifMobiDatabaseProvider;

  public DatabaseModule_ProvidesFavoriteDaoFactory(DatabaseModule module,
      Provider<AlifMobiDatabase> alifMobiDatabaseProvider) {
    this.module = module;
    this.alifMobiDatabaseProvider = alifMobiDatabaseProvider;
  }

  // Every call goes to the database provider and the module again; this class keeps no result.
  @Override
  public FavoriteDao get() {
    return providesFavoriteDao(module, alifMobiDatabaseProvider.get());
  }

  // Callable on its own with a ready database. A null result from the module is rejected with
  // NullPointerException.
  public static FavoriteDao providesFavoriteDao(DatabaseModule module,
      AlifMobiDatabase alifMobiDatabase) {
    return Preconditions.checkNotNullFromProvides(module.providesFavoriteDao(alifMobiDatabase));
  }
}
