/*
 * Caches one sharia record: reset clears the table and inserts the new item in one transaction,
 * and the cached row is observed as a stream.
 */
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
     * reset keeps a single row, and that row is read.
     */
    @Query("SELECT * FROM sharia LIMIT 1")
    fun getShariaFromCache(): Flow<ShariaEntity>

    /**
     * Called on its own, clear leaves the table empty for getShariaFromCache until the next reset.
     */
    @Query("DELETE FROM sharia")
    suspend fun clear()

    @Transaction
    suspend fun reset(item: ShariaEntity) {
        clear()
        insert(item)
    }
}
