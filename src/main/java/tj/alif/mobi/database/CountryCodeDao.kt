/*
 * Caches country code entries and resolves a localized country name in two steps: getCountyId maps
 * a locale to an id, then getCountyName looks up the countryNames row for that id.
 */
package tj.alif.mobi.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tj.alif.mobi.core.model.config.CountryCodesPayload
import tj.alif.mobi.core.model.config.CountryNames

@Dao
interface CountryCodeDao {

    /**
     * REPLACE overwrites a row with the same key, so reloading the list refreshes entries without
     * a prior delete.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCountryCodes(list: List<CountryCodesPayload>)

    @Query("SELECT * FROM countryCodes")
    fun getCountryCodes(): List<CountryCodesPayload>

    @Query("SELECT id FROM countryNames WHERE locale = :name")
    fun getCountyId(name: String): Int

    /**
     * Returns null when no countryNames row has this id.
     */
    @Query("SELECT * FROM countryNames WHERE id = :id")
    fun getCountyName(id: Int): CountryNames?

}
