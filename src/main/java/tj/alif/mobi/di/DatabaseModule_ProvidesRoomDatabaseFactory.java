/*
 * Provider of AlifMobiDatabase. Each get() obtains a Context from its provider and lets the
 * module's providesRoomDatabase build the database from it.
 */
package tj.alif.mobi.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import tj.alif.mobi.database.AlifMobiDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidesRoomDatabaseFactory implements Provider {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesRoomDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // This class keeps no instance, so each call reaches the module again; any single-instance rule
  // has to come from elsewhere.
  @Override
  public AlifMobiDatabase get() {
    return providesRoomDatabase(module, contextProvider.get());
  }

  // A null database from the module throws NullPointerException rather than reaching the DAO
  // factories.
  public static AlifMobiDatabase providesRoomDatabase(DatabaseModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.providesRoomDatabase(context));
  }
}
