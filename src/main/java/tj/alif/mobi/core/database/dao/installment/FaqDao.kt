/*
 * FAQ cache: a live list, an existence check that is true once at least one row is stored, and
 * reset, which swaps the whole table for a new list.
 */
package tj.alif.mobi.core.database.dao.installment

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.installment.FaqEntity

@Dao
interface FaqDao : BaseDao<FaqEntity> {
    @Query("SELECT * FROM FaqEntity")
    fun getFaqs(): Flow<List<FaqEntity>>

    @Query("DELETE FROM FaqEntity")
    suspend fun clear()

    @Query("SELECT EXISTS(SELECT * FROM FaqEntity)")
    suspend fun isExists(): Boolean

    /**
     * Running clear and insertAll in one transaction means observers of getFaqs get the new list
     * without an empty emission in between.
     */
    @Transaction
    suspend fun reset(items: List<FaqEntity>) {
        clear()
        insertAll(items)
    }
}
