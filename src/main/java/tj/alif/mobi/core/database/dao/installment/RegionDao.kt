/*
 * Streams every region with no ordering, re-emitting the full list whenever Room sees the table
 * change.
 */
package tj.alif.mobi.core.database.dao.installment

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.installment.RegionEntity

@Dao
interface RegionDao : BaseDao<RegionEntity> {
    @Query("SELECT * FROM RegionEntity")
    fun getRegions(): Flow<List<RegionEntity>>
}
