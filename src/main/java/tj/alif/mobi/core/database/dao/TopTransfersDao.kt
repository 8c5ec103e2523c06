/*
 * Caches top transfers, observed per destAccountType as a Flow that re-emits after inserts or
 * deletes, and removed either all at once or by id.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.entity.TopTransfersEntity

@Dao
interface TopTransfersDao : BaseDao<TopTransfersEntity> {

    @Query("SELECT * FROM topTransfers WHERE destAccountType =:destAccountType")
    fun getTopTransfersFlow(destAccountType: String): Flow<List<TopTransfersEntity>>

    @Query("DELETE FROM topTransfers")
    suspend fun clearTopTransfers()

    @Query("DELETE FROM topTransfers WHERE id = :id")
    suspend fun deleteTopTransferById(id: String)
}
