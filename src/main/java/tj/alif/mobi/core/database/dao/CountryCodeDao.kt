package tj.alif.mobi.core.database.dao

import androidx.annotation.Nullable
import androidx.room.Dao
import androidx.room.Query

import tj.alif.mobi.core.database.entity.CountryCodesEntity
import tj.alif.mobi.core.model.config.CountryNames

@Dao
interface CountryCodeDao {
    @Query("select * from countrycodes order by code")
    fun getCountryCodes(): List<CountryCodesEntity>

    /**
     * Returns the id of a matching code.
     */
    @Query("select id from countrycodes where code = :code")
    fun getCountyId(code: String): Int

    /**
     * Looks up by id, not by code; returns null when no row has that id.
     */
    @Nullable
    @Query("select * from countrycodes where id = :code")
    fun getCountyName(code: Int): CountryNames?

    @Query("Delete from countrycodes")
    fun deleteCountryCode()


}
