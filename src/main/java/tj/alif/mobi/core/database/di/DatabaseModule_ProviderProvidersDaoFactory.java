/*
 * Hands Dagger a CategoriesDao through the module's providerProvidersDao method, built from the
 * AlifMobiDatabase.
 */
package tj.alif.mobi.core.database.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.alif.mobi.core.database.AlifMobiDatabase;
import tj.alif.mobi.core.database.dao.CategoriesDao;

public final class DatabaseModule_ProviderProvidersDaoFactory implements Factory<CategoriesDao> {
  /**
   * The declared type is CategoriesDao. A null from the module fails at once with
   * NullPointerException.
   */
  public static CategoriesDao providerProvidersDao(DatabaseModule instance,
      AlifMobiDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providerProvidersDao(db));
  }
}
