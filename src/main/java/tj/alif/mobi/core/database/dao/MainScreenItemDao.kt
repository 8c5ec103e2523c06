package tj.alif.mobi.core.database.dao

import androidx.annotation.Nullable
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.database.entity.uis.MainScreenItemEntity

@Dao
interface MainScreenItemDao : BaseDao<MainScreenItemEntity> {

    /**
     * Items are listed in their stored order.
     */
    @Query("select * from MainScreenItemEntity order by `order`")
    fun getMainUI(): Flow<List<MainScreenItemEntity>>

    @Query("select * from MainScreenItemEntity Where isVisible =:visible order by `order` ")
    fun getMainUIByVisibility(visible: Boolean): Flow<List<MainScreenItemEntity>>

    @Query("select * from MainScreenItemEntity ORDER BY `order`")
    suspend fun getMainUIItems(): List<MainScreenItemEntity>

    /**
     * EXISTS yields 0 or 1, read as a Boolean; it is true when the table has any row.
     */
    @Query("select EXISTS(SELECT type FROM MainScreenItemEntity)")
    suspend fun hasData(): Boolean

    @Nullable
    @Query("select * from MainScreenItemEntity Where type =:type limit 1")
    suspend fun findUIByType(type: String): MainScreenItemEntity?


    @Transaction
    suspend fun reset(items: List<MainScreenItemEntity>) {
        // The table is cleared, so only the given items remain.
        clear()
        insertAll(items)
    }

    @Query("Delete from MainScreenItemEntity")
    suspend fun clear()

}
