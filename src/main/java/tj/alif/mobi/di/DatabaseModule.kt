/*
 * Builds the app's single Room database and hands its DAOs to Hilt. The database is scoped to the
 * singleton component, so every DAO provider below receives that same instance and only forwards
 * to its accessor. The DAO bindings themselves are unscoped, so each injection calls the accessor
 * again.
 */
package tj.alif.mobi.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tj.alif.mobi.database.AlifMobiDatabase
import tj.alif.mobi.database.ConfigDao
import tj.alif.mobi.database.ContactDao
import tj.alif.mobi.database.CountryCodeDao
import tj.alif.mobi.database.FavoriteDao
import tj.alif.mobi.database.ProfileDao
import tj.alif.mobi.database.StoriesDao

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Provides
    @Singleton
    fun providesRoomDatabase(
        @ApplicationContext context: Context
    ): AlifMobiDatabase {
        // Stores data in a database named alifMobi. When no migration covers a schema version
        // change, Room drops and recreates the tables and discards stored rows. Queries on the
        // main thread are allowed instead of throwing.
        return Room
            .databaseBuilder(
                context.applicationContext,
                AlifMobiDatabase::class.java,
                "alifMobi"
            )
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }

    @Provides
    fun providesFavoriteDao(alifMobiDatabase: AlifMobiDatabase): FavoriteDao {
        return alifMobiDatabase.favoritesDao()
    }

    @Provides
    fun providesCountryCodeDao(alifMobiDatabase: AlifMobiDatabase): CountryCodeDao {
        return alifMobiDatabase.countryCode()
    }

    @Provides
    fun providesConfigDao(alifMobiDatabase: AlifMobiDatabase): ConfigDao {
        return alifMobiDatabase.configDao()
    }

    @Provides
    fun providesContactDao(alifMobiDatabase: AlifMobiDatabase): ContactDao {
        return alifMobiDatabase.contactDao()
    }

    @Provides
    fun providesProfileDao(alifMobiDatabase: AlifMobiDatabase): ProfileDao {
        return alifMobiDatabase.profileDao()
    }

    @Provides
    fun providesStoriesDao(alifMobiDatabase: AlifMobiDatabase): StoriesDao {
        return alifMobiDatabase.storiesDao()
    }
}
