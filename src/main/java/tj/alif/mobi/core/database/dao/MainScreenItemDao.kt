package tj.alif.mobi.core.database.dao

import androidx.annotation.Nullable
import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.database.entity.uis.MainScreenItemEntity

@Dao
interface MainScreenItemDao : BaseDao<MainScreenItemEntity> {

    /**
     * Every query here is limited to the 'ibodat' section, the same section BannerDao keeps by
     * default.
     */
    @Query("select * from MainScreenItemEntity Where uiSection ='ibodat' order by position")
    fun getMainUI(): Flow<List<MainScreenItemEntity>>

    @Query("select * from MainScreenItemEntity Where visibility =:visible and uiSection ='ibodat' order by position ")
    fun getMainUIByVisibility(visible: Boolean): Flow<List<MainScreenItemEntity>>

    @Query("select * from MainScreenItemEntity Where uiSection ='ibodat' ORDER BY position")
    suspend fun getMainUIItems(): List<MainScreenItemEntity>

    /**
     * EXISTS yields 0 or 1, read as a Boolean; it is true when the section has any row.
     */
    @Query("select EXISTS(SELECT id FROM MainScreenItemEntity Where uiSection ='ibodat' )")
    suspend fun hasData(): Boolean

    @Nullable
    @Query("select * from MainScreenItemEntity Where type =:type and uiSection='ibodat' limit 1")
    suspend fun findUIByType(type: String): MainScreenItemEntity?


    suspend fun reset(items: List<MainScreenItemEntity>) {
        // Only 'ibodat' rows are deleted, so items from other sections are added on top of
        // existing ones.
        clear()
        insertAll(items)
    }

    @Query("Delete from MainScreenItemEntity Where uiSection ='ibodat'")
    suspend fun clear()

}
