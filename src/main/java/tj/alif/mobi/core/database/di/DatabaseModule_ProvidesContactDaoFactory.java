/*
 * Hands Dagger a ContactDao that the DatabaseModule builds from the AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.ContactDao;

public final class DatabaseModule_ProvidesContactDaoFactory implements Factory<ContactDao> {
  /**
   * Passes db straight to the module. A null result is rejected with NullPointerException.
   */
  public static ContactDao providesContactDao(DatabaseModule instance, AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesContactDao(db));
  }
}
