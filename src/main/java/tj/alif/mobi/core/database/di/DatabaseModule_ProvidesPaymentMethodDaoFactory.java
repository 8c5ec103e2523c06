/*
 * Hands Dagger a PaymentMethodDao that the DatabaseModule builds from the AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.PaymentMethodDao;

public final class DatabaseModule_ProvidesPaymentMethodDaoFactory implements Factory<PaymentMethodDao> {
  /**
   * Being static, it can be called without a factory instance. A null from the module throws
   * NullPointerException.
   */
  public static PaymentMethodDao providesPaymentMethodDao(DatabaseModule instance,
      AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesPaymentMethodDao(db));
  }
}
