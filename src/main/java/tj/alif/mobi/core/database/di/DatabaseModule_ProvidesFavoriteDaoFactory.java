/*
 * Hands Dagger a FavoriteDao that the DatabaseModule builds from the AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.FavoriteDao;

public final class DatabaseModule_ProvidesFavoriteDaoFactory implements Factory<FavoriteDao> {
  /**
   * Passes db straight to the module. A null result is rejected with NullPointerException.
   */
  public static FavoriteDao providesFavoriteDao(DatabaseModule instance, AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesFavoriteDao(db));
  }
}
