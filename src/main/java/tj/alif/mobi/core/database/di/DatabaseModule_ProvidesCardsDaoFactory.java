/*
 * Hands Dagger a CardDao that the DatabaseModule builds from the AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.CardDao;

public final class DatabaseModule_ProvidesCardsDaoFactory implements Factory<CardDao> {
  /**
   * Being static, it needs no factory instance. A null from the module throws
   * NullPointerException.
   */
  public static CardDao providesCardsDao(DatabaseModule instance, AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providesCardsDao(db));
  }
}
