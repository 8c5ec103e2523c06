package tj.alif.mobi.core.database.dao

import androidx.annotation.Nullable
import androidx.room.Dao
import androidx.room.Query

import tj.alif.mobi.core.database.entity.CountryCodesEntity
import tj.alif.mobi.core.model.config.CountryNames

@Dao
interface CountryCodeDao {
    @Query("select * from countryCodes order by code")
    fun getCountryCodes(): List<CountryCodesEntity>

    /**
     * Returns the id of a matching code.
     */
    @Query("select locationId from countryCodes where code = :code")
    fun getCountyId(code: String): Int

    /**
     * Looks up by location id, not by code; returns null when no row has that id.
     */
    @Nullable
    @Query("select name from countryCodes where locationId = :code")
    fun getCountyName(code: Int): CountryNames?

    @Query("Delete from countryCodes")
    fun deleteCountryCode()


}
