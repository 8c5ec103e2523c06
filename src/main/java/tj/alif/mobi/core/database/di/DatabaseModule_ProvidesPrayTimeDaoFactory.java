/*
 * Hands Dagger a PrayTimeDao that the DatabaseModule builds from the AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.PrayTimeDao;

public final class DatabaseModule_ProvidesPrayTimeDaoFactory implements Factory<PrayTimeDao> {
  /**
   * Passes db straight to the module. A null result is rejected with NullPointerException.
   */
  public static PrayTimeDao providesPrayTimeDao(DatabaseModule instance, AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesPrayTimeDao(db));
  }
}
