/*
 * Merchant categories with a selection flag: the list streams in localID order, and one category
 * streams by id. resetSelectedCategory clears the flag on every row, then sets it on the given id.
 * reset replaces all categories.
 */
package tj.alif.mobi.core.database.dao.installment

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.installment.MerchantCategoryInstallmentEntity

@Dao
interface MerchantCategoryInstallmentDao : BaseDao<MerchantCategoryInstallmentEntity> {
    @Query("DELETE FROM MerchantCategoryInstallmentEntity")
    suspend fun clear()

    @Query("SELECT * FROM MerchantCategoryInstallmentEntity ORDER BY localID ASC")
    fun getMerchantCategories(): Flow<List<MerchantCategoryInstallmentEntity>>

    @Query("SELECT * FROM MerchantCategoryInstallmentEntity WHERE id = :id")
    fun getCategoryById(id: Int): Flow<MerchantCategoryInstallmentEntity>

    @Query("UPDATE MerchantCategoryInstallmentEntity SET isSelected = :state WHERE id = :categoryId")
    suspend fun makeSelected(state: Boolean, categoryId: Int)

    /**
     * The default false makes a bare unSelected() clear isSelected on every row.
     */
    @Query("UPDATE MerchantCategoryInstallmentEntity SET isSelected = :state")
    suspend fun unSelected(state: Boolean = false)

    /**
     * Order matters: with category 3 selected and selectedCategoryId 5, row 3 ends false and row 5
     * true. An id with no row leaves nothing selected.
     */
    @Transaction
    suspend fun resetSelectedCategory(selectedCategoryId: Int) {
        unSelected()
        makeSelected(true, selectedCategoryId)
    }

    @Transaction
    suspend fun reset(items: List<MerchantCategoryInstallmentEntity>) {
        clear()
        insertAll(items)
    }

}
