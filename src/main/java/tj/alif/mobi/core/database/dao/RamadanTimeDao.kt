/*
 * Stores one RamadanTimeDayEntity per date with date kept as text, so every range test and ORDER
 * BY compares strings and stays correct only while stored and passed dates share a format that
 * sorts in time order.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import tj.alif.mobi.core.database.entity.RamadanTimeDayEntity

@Dao
interface RamadanTimeDao : BaseDao<RamadanTimeDayEntity> {

    @Query("SELECT * FROM RamadanTimeDayEntity WHERE date =:date")
    suspend fun getRamadanDayFromDate(date: String): RamadanTimeDayEntity?

    @Query("SELECT * FROM RamadanTimeDayEntity WHERE date >=:hour ORDER BY date LIMIT 1")
    suspend fun getRamadanDayFrom(hour: String): RamadanTimeDayEntity?

    @Query("SELECT * FROM RamadanTimeDayEntity WHERE date >=:date ORDER BY date LIMIT 2")
    suspend fun getTwoRamadanDays(date: String): List<RamadanTimeDayEntity>

    @Query("SELECT * FROM RamadanTimeDayEntity ORDER BY date")
    suspend fun getRamadanDaysFromToday(): List<RamadanTimeDayEntity>

    /**
     * The bound is inclusive, so the row for today itself is removed too.
     */
    @Query("DELETE FROM RamadanTimeDayEntity WHERE date <=:today")
    suspend fun deleteUntilToday(today: String)

    @Query("SELECT EXISTS(SELECT 1 FROM RamadanTimeDayEntity)")
    suspend fun hasRamadanDay(): Boolean?
}
