/*
 * Provider of StoriesDao. Each get() takes an AlifMobiDatabase from its provider and hands it to
 * the module's providesStoriesDao.
 */
package tj.alif.mobi.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.database.AlifMobiDatabase;
import tj.alif.mobi.database.StoriesDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidesStoriesDaoFactory implements Provider {
  private final DatabaseModule module;

  private final Provider<AlifMobiDatabase> alifMobiDatabaseProvider;

  public DatabaseModule_ProvidesStoriesDaoFactory(DatabaseModule module,
      Provider<AlifMobiDatabase> alifMobiDatabaseProvider) {
    this.module = module;
    this.alifMobiDatabaseProvider = alifMobiDatabaseProvider;
  }

  // Nothing is stored between calls, so each one reaches the database provider and the module
  // again.
  @Override
  public StoriesDao get() {
    return providesStoriesDao(module, alifMobiDatabaseProvider.get());
  }

  // Static form used by get(). A null result from the module is turned into a
  // NullPointerException.
  public static StoriesDao providesStoriesDao(DatabaseModule module,
      AlifMobiDatabase alifMobiDatabase) {
    return Preconditions.checkNotNullFromProvides(module.providesStoriesDao(alifMobiDatabase));
  }
}
