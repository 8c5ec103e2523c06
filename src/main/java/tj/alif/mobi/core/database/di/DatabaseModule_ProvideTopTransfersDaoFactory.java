/*
 * Hands Dagger a TopTransfersDao by asking the given DatabaseModule to build one from the
 * AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.TopTransfersDao;

public final class DatabaseModule_ProvideTopTransfersDaoFactory implements Factory<TopTransfersDao> {
  /**
   * Delegates to the module. A null return throws NullPointerException here, so a null never
   * reaches callers.
   */
  public static TopTransfersDao provideTopTransfersDao(DatabaseModule instance,
      AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideTopTransfersDao(db));
  }
}
