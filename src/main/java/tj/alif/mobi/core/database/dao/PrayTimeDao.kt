/*
 * Caches prayer times in the prayTime table, read for one date or all at once, through blocking
 * calls.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tj.alif.mobi.core.database.entity.PrayTimeEntity

@Dao
interface PrayTimeDao {

    @Query("SELECT * FROM prayTime WHERE date =:date")
    fun getPrayTime(date: String): PrayTimeEntity?

    @Query("SELECT * FROM prayTime")
    fun getAllTimes(): List<PrayTimeEntity>

    /**
     * ABORT makes an insert that breaks a key constraint throw instead of overwriting the stored
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun updatePrayTime(prayTime: PrayTimeEntity)

    @Query("DELETE FROM prayTime")
    fun deletePrayTime()
}
