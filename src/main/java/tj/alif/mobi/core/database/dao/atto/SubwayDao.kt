/*
 * Room access to the subwaystations table, read either as a live stream or as a one-shot snapshot
 * (both by ascending id) and replaced as a whole by reset.
 */
package tj.alif.mobi.core.database.dao.atto

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.atto.SubwayEntity

@Dao
interface SubwayDao: BaseDao<SubwayEntity> {

    @Query("SELECT * FROM subwaystations ORDER BY id ASC")
    fun getSubway(): Flow<List<SubwayEntity>>

    @Query("SELECT * FROM subwaystations ORDER BY id ASC")
    suspend fun getCachedSubwayList(): List<SubwayEntity>

    @Query("DELETE FROM subwaystations")
    suspend fun clear()

    /**
     * Inside one transaction, readers never see the emptied table, and a failing insert rolls the
     * delete back.
     */
    @Transaction
    suspend fun reset(items: List<SubwayEntity>) {
        clear()
        insertAll(items)
    }
}
