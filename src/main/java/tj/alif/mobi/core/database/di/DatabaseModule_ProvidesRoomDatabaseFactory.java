/*
 * Builds the AlifMobiDatabase through the module from an Android Context and a SQLCipher
 * SupportFactory. Each DAO factory in this package takes the resulting database as its input.
 */
package tj.alif.mobi.core.database.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.sqlcipher.database.SupportFactory;

import tj.alif.mobi.core.database.AlifMobiDatabase;

public final class DatabaseModule_ProvidesRoomDatabaseFactory implements Factory<AlifMobiDatabase> {
  /**
   * Both arguments go unchanged to the module. A null database throws NullPointerException here.
   */
  public static AlifMobiDatabase providesRoomDatabase(DatabaseModule instance, Context context,
      SupportFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.providesRoomDatabase(context, factory));
  }
}
