/*
 * Keeps banner rows grouped by uiSection, which are observed as one Flow. Both reset methods
 * delete, then insert, inside one transaction.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.database.entity.uis.BannerEntity

@Dao
interface BannerDao : BaseDao<BannerEntity>{

    @Query("SELECT * FROM BannerEntity")
    fun getBanners(): Flow<List<BannerEntity>>


    // Removes the banners of every section except the given one
    @Query("Delete from BannerEntity where uiSection != :uiSection")
    suspend fun clearWithOutSection(uiSection: String = "ibodat")

    @Query("Delete from BannerEntity where uiSection = :uiSection")
    suspend fun deleteSection(uiSection: String)


    /**
     * The default keeps only the "ibodat" rows. So after reset, the table holds those rows plus
     * the given items.
     */
    @Transaction
    suspend fun reset(items: List<BannerEntity>) {
        clearWithOutSection()
        insertAll(items)
    }

    /**
     * Only rows of the named section are replaced. Other sections stay.
     */
    @Transaction
    suspend fun resetSection(items: List<BannerEntity>, uiSection: String = "ibodat") {
        deleteSection(uiSection)
        insertAll(items)
    }


}
