package tj.alif.mobi.core.database.dao.installment

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.installment.ShariaEntity

@Dao
interface ShariaDao : BaseDao<ShariaEntity> {
    /**
     * Only the row with id 0 is read, so the entity passed to reset must carry id 0.
     */
    @Query("SELECT * FROM sharia WHERE id = 0")
    fun getShariaFromCache(): Flow<ShariaEntity>

    @Query("DELETE FROM sharia")
    suspend fun clear()

    /**
     * Clear and insert commit together, leaving just that one row on success.
     */
    @Transaction
    suspend fun reset(item: ShariaEntity) {
        clear()
        insert(item)
    }
}
