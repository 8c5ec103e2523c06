/*
 * Tags per merchant: read by merchant id, delete for one merchant or for all, and resetTags
 * replaces one merchant's tags in a transaction.
 */
package tj.alif.mobi.core.database.dao.installment

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.installment.MerchantTagsEntity

@Dao
interface MerchantTagsDao : BaseDao<MerchantTagsEntity> {
    @Query("SELECT * FROM merchantTags WHERE merchantId = :merchantID")
    suspend fun getMerchantTags(merchantID: Int): List<MerchantTagsEntity>

    @Query("DELETE FROM merchantTags")
    suspend fun clearTags()

    @Query("DELETE FROM merchantTags WHERE merchantId = :merchantID")
    suspend fun deleteMerchantTags(merchantID: Int)

    /**
     * Only rows with merchantID are deleted, while insertAll stores every item as given, so items
     * carrying another merchantId are added beside that merchant's existing tags.
     */
    @Transaction
    suspend fun resetTags(items: List<MerchantTagsEntity>, merchantID: Int) {
        deleteMerchantTags(merchantID)
        insertAll(items)
    }
}
