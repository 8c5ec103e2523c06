/*
 * Serves the topPayments table through the same query twice: as a Flow that re-emits after each
 * table change, or as a blocking snapshot.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.entity.TopPaymentsEntity

@Dao
interface TopPaymentsDao : BaseDao<TopPaymentsEntity> {

    @Query("SELECT * FROM topPayments")
    fun getTopPaymentsByFlow(): Flow<List<TopPaymentsEntity>>

    @Query("SELECT * FROM topPayments")
    fun getTopPayments(): List<TopPaymentsEntity>

    @Query("DELETE FROM topPayments")
    fun deleteTopPayments()
}
