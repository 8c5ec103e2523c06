/*
 * Hands Dagger a UzPaymentMethodDao that the DatabaseModule builds from the AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.UzPaymentMethodDao;

public final class DatabaseModule_ProvidesUzPaymentMethodDaoFactory implements Factory<UzPaymentMethodDao> {
  /**
   * Being static, it can be called without a factory instance. A null from the module is rejected
   * with NullPointerException.
   */
  public static UzPaymentMethodDao providesUzPaymentMethodDao(DatabaseModule instance,
      AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesUzPaymentMethodDao(db));
  }
}
