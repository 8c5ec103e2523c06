package tj.alif.mobi.core.database.dao.installment

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.installment.InstallmentBackgroundEntity

@Dao
interface InstallmentBackgroundDao : BaseDao<InstallmentBackgroundEntity> {
    /**
     * Only the row with id 0 is read, so a stored entity with any other id is never emitted.
     */
    @Query("SELECT compressfileName FROM background WHERE id = 0")
    fun loadInstallmentBackgroundName(): Flow<String>

    @Query("DELETE FROM background")
    suspend fun clear()

    /**
     * All rows are replaced by the single item within one transaction.
     */
    @Transaction
    suspend fun reset(item: InstallmentBackgroundEntity) {
        clear()
        insert(item)
    }
}
