/*
 * Hands Dagger a CountryCodeDao that the DatabaseModule builds from the AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.CountryCodeDao;

public final class DatabaseModule_ProvidesCountryCodeDaoFactory implements Factory<CountryCodeDao> {
  /**
   * Passes db straight to the module. A null result is rejected with NullPointerException before
   * it returns.
   */
  public static CountryCodeDao providesCountryCodeDao(DatabaseModule instance,
      AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesCountryCodeDao(db));
  }
}
