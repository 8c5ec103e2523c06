/*
 * Hands Dagger an AppDataDao through the module's providesConfigDao method, built from the
 * AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.AppDataDao;

public final class DatabaseModule_ProvidesConfigDaoFactory implements Factory<AppDataDao> {
  /**
   * Passes db straight to the module. A null result throws NullPointerException.
   */
  public static AppDataDao providesConfigDao(DatabaseModule instance, AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesConfigDao(db));
  }
}
