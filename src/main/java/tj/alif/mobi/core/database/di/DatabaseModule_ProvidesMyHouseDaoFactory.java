/*
 * Hands Dagger a MyHouseDao that the DatabaseModule builds from the AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.MyHouseDao;

public final class DatabaseModule_ProvidesMyHouseDaoFactory implements Factory<MyHouseDao> {
  /**
   * Passes db straight to the module. A null result is rejected with NullPointerException.
   */
  public static MyHouseDao providesMyHouseDao(DatabaseModule instance, AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesMyHouseDao(db));
  }
}
