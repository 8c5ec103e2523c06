/*
 * Stores the mini-app list in miniApps and reads it whole, by id or by key, either as Flow streams
 * that re-emit when the table changes or as one-off lookups.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.entity.MiniAppEntity

@Dao
interface MiniAppDao : BaseDao<MiniAppEntity> {

    @Query("SELECT * FROM miniApps")
    fun getMiniApps(): Flow<List<MiniAppEntity>>

    /**
     * Delete and insert run in one transaction, so getMiniApps observers never see the table empty
     * between the two steps.
     */
    @Transaction
    suspend fun insertAndDeleteTransaction(newMiniApp: List<MiniAppEntity>) {
        deleteMiniApps()
        insertAll(newMiniApp)
    }

    @Query("DELETE FROM miniApps")
    suspend fun deleteMiniApps()

    @Query("SELECT * FROM miniApps WHERE id =:id")
    suspend fun getMiniAppById(id: String): MiniAppEntity?

    @Query("SELECT * FROM miniApps WHERE id =:id")
    fun loadMiniAppById(id: String): Flow<MiniAppEntity>

    @Query("SELECT * FROM miniApps WHERE id =:id")
    fun findMiniAppById(id: String): MiniAppEntity

    @Query("SELECT * FROM miniApps WHERE `key` =:key")
    suspend fun getMiniAppByKey(key: String): MiniAppEntity?
}
