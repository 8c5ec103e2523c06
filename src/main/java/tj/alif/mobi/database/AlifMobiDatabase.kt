/*
 * Declares the Room database that stores favorites, contacts, app config, country codes, stories
 * and the profile. Each table listed in the annotation is reached through the matching abstract
 * DAO getter, and Room generates the implementation behind them.
 */
package tj.alif.mobi.database

import androidx.room.Database
import androidx.room.RoomDatabase
import tj.alif.mobi.core.model.config.CountryCodesPayload
import tj.alif.mobi.repositories.contacs.ContactModel
import tj.alif.mobi.repositories.favorite.FavoritePayLoad
import tj.alif.mobi.repositories.home.AppDataPayload
import tj.alif.mobi.repositories.profile.ProfilePayload
import tj.alif.mobi.repositories.stories.Story

/**
 * Any schema change to a listed entity needs the version raised. exportSchema false means Room
 * writes no schema file to compare versions against.
 */
@Database(
    entities = [
        FavoritePayLoad::class,
        ContactModel::class,
        AppDataPayload::class,
        CountryCodesPayload::class,
        Story::class,
        ProfilePayload::class
    ],
    version = 6,
    exportSchema = false
)
abstract class AlifMobiDatabase : RoomDatabase() {
    abstract fun favoritesDao(): FavoriteDao
    abstract fun configDao(): ConfigDao
    abstract fun contactDao(): ContactDao
    abstract fun storiesDao(): StoriesDao
    /**
     * Returns the DAO for the countryCodes and countryNames queries, despite the shorter name.
     */
    abstract fun countryCode(): CountryCodeDao
    abstract fun profileDao(): ProfileDao
}
