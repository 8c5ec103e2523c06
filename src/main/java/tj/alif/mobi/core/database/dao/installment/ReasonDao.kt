/*
 * Fetches the reasons whose id is in the given list; an empty list returns no rows.
 */
package tj.alif.mobi.core.database.dao.installment

import androidx.room.Dao
import androidx.room.Query
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.installment.ReasonEntity

@Dao
interface ReasonDao : BaseDao<ReasonEntity> {
    @Query("SELECT * FROM ReasonEntity WHERE id IN (:ids)")
    suspend fun getReasonByIds(ids: List<Int>): List<ReasonEntity>
}
