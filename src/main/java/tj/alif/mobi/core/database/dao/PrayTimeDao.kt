package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tj.alif.mobi.core.database.entity.PrayTimeEntity

@Dao
interface PrayTimeDao {

    @Query("SELECT * FROM pray_times WHERE req_date =:date")
    fun getPrayTime(date: String): PrayTimeEntity?

    @Query("SELECT * FROM pray_times")
    fun getAllTimes(): List<PrayTimeEntity>

    /**
     * ABORT throws on a conflicting key, so existing rows are never overwritten by this insert.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun updatePrayTime(prayTime: PrayTimeEntity)

    @Query("DELETE FROM pray_times")
    fun deletePrayTime()
}
