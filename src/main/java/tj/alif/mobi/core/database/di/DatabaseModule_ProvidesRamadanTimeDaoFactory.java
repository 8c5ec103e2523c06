/*
 * Hands Dagger a RamadanTimeDao that the DatabaseModule builds from the AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.RamadanTimeDao;

public final class DatabaseModule_ProvidesRamadanTimeDaoFactory implements Factory<RamadanTimeDao> {
  /**
   * Passes db straight to the module. A null result is rejected with NullPointerException before
   * it returns.
   */
  public static RamadanTimeDao providesRamadanTimeDao(DatabaseModule instance,
      AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesRamadanTimeDao(db));
  }
}
