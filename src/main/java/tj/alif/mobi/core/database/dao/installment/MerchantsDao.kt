/*
 * Merchants grouped by categoryId: a live list per category, a full clear, and a bulk insert.
 */
package tj.alif.mobi.core.database.dao.installment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.installment.MerchantsEntity

@Dao
interface MerchantsDao : BaseDao<MerchantsEntity> {
    @Query("SELECT * FROM merchants WHERE categoryId = :categoryId")
    fun getMerchantsByCategoryId(categoryId: Int): Flow<List<MerchantsEntity>>

    @Query("DELETE FROM merchants")
    suspend fun clearMerchants()

    /**
     * REPLACE deletes any row whose primary or unique key clashes and writes the new one, so
     * reinserting a merchant overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMerchants(items: List<MerchantsEntity>)
}
