/*
 * Reads activity areas: all of them as a stream, or one by id either as a stream that re-emits on
 * table changes or as a direct call.
 */
package tj.alif.mobi.core.database.dao.installment

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.installment.activity.ActivityAreaEntity

@Dao
interface ActivityAreaDao : BaseDao<ActivityAreaEntity> {
    @Query("SELECT * FROM ActivityAreaEntity")
    fun getActivityAreas(): Flow<List<ActivityAreaEntity>>

    @Query("SELECT * FROM ActivityAreaEntity WHERE id=:id")
    fun findActivityAreaById(id: Int): Flow<ActivityAreaEntity>

    /**
     * This is neither suspend nor a Flow, so the query runs on whatever thread calls it.
     */
    @Query("SELECT * FROM ActivityAreaEntity WHERE id=:id")
    fun getActivityAreaById(id: Int): ActivityAreaEntity
}
