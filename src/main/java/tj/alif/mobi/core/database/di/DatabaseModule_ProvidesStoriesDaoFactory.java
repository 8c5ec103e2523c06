/*
 * Hands Dagger a StoriesDao that the DatabaseModule builds from the AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.StoriesDao;

public final class DatabaseModule_ProvidesStoriesDaoFactory implements Factory<StoriesDao> {
  /**
   * Passes db straight to the module. A null result is rejected with NullPointerException.
   */
  public static StoriesDao providesStoriesDao(DatabaseModule instance, AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesStoriesDao(db));
  }
}
