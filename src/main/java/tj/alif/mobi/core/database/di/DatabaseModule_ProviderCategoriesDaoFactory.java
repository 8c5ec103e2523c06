/*
 * Hands Dagger a ProvidersDao through the module's providerCategoriesDao method, built from the
 * AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.ProvidersDao;

public final class DatabaseModule_ProviderCategoriesDaoFactory implements Factory<ProvidersDao> {
  /**
   * The declared type is ProvidersDao. A null from the module fails at once with
   * NullPointerException.
   */
  public static ProvidersDao providerCategoriesDao(DatabaseModule instance,
      AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providerCategoriesDao(db));
  }
}
