/*
 * Hands Dagger a UIDao through the module's providesUiDao method, built from the AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.UIDao;

public final class DatabaseModule_ProvidesUiDaoFactory implements Factory<UIDao> {
  /**
   * Passes db to the module. A null result throws NullPointerException.
   */
  public static UIDao providesUiDao(DatabaseModule instance, AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesUiDao(db));
  }
}
