/*
 * Hands Dagger a TopPaymentsDao that the DatabaseModule builds from the AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.TopPaymentsDao;

public final class DatabaseModule_ProvidesTopPaymentsDaoFactory implements Factory<TopPaymentsDao> {
  /**
   * Passes db straight to the module. A null result is rejected with NullPointerException before
   * it returns.
   */
  public static TopPaymentsDao providesTopPaymentsDao(DatabaseModule instance,
      AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesTopPaymentsDao(db));
  }
}
