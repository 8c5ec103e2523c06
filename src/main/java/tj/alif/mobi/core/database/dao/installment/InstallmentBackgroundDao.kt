/*
 * Holds the installment background banner: reset swaps in one entity, and the banner name is read
 * back as a stream that re-emits on each table change.
 */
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
     * reset keeps a single row, and that row's image name is read.
     */
    @Query("SELECT bannerImg FROM InstallmentBackgroundEntity LIMIT 1")
    fun loadInstallmentBackgroundName(): Flow<String>

    @Query("DELETE FROM InstallmentBackgroundEntity")
    suspend fun clear()

    /**
     * The transaction makes clear and insert atomic, so a failed insert restores the old row
     * rather than leaving the table empty.
     */
    @Transaction
    suspend fun reset(item: InstallmentBackgroundEntity) {
        clear()
        insert(item)
    }
}
