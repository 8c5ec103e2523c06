/*
 * Hands Dagger a ProfileDao that the DatabaseModule builds from the AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.ProfileDao;

public final class DatabaseModule_ProvidesProfileDaoFactory implements Factory<ProfileDao> {
  /**
   * Passes db straight to the module. A null result is rejected with NullPointerException.
   */
  public static ProfileDao providesProfileDao(DatabaseModule instance, AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesProfileDao(db));
  }
}
