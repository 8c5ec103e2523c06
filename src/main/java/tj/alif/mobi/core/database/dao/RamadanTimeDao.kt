package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import tj.alif.mobi.core.database.entity.RamadanTimeDayEntity

/**
 * today is compared as text, so >=, <= and ORDER BY follow calendar order only for fixed-width,
 * zero-padded dates.
 */
@Dao
interface RamadanTimeDao : BaseDao<RamadanTimeDayEntity> {

    @Query("SELECT * FROM ramadan_time_days WHERE today =:date")
    suspend fun getRamadanDayFromDate(date: String): RamadanTimeDayEntity?

    @Query("SELECT * FROM ramadan_time_days WHERE today >=:hour ORDER BY today LIMIT 1")
    suspend fun getRamadanDayFrom(hour: String): RamadanTimeDayEntity?

    @Query("SELECT * FROM ramadan_time_days WHERE today >=:date ORDER BY today LIMIT 2")
    suspend fun getTwoRamadanDays(date: String): List<RamadanTimeDayEntity>

    @Query("SELECT * FROM ramadan_time_days ORDER BY today")
    suspend fun getRamadanDaysFromToday(): List<RamadanTimeDayEntity>

    @Query("DELETE FROM ramadan_time_days WHERE today <=:today")
    suspend fun deleteUntilToday(today: String)

    @Query("SELECT EXISTS(SELECT 1 FROM ramadan_time_days)")
    suspend fun hasRamadanDay(): Boolean?
}
