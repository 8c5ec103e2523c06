/*
 * Room access to subway favorites: a live list, deletion by uuid or of every row, and a live
 * lookup of the uuid whose payeeAccount equals the given station id.
 */
package tj.alif.mobi.core.database.dao.atto

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.atto.SubwayFavoriteEntity

@Dao
interface SubwayFavoriteDao: BaseDao<SubwayFavoriteEntity> {

    @Query("SELECT * FROM subwayfavorites")
    fun getSubwayFavorites(): Flow<List<SubwayFavoriteEntity>>

    @Query("DELETE FROM subwayfavorites WHERE uuid = :uuid")
    fun deleteFavorite(uuid: String)

    @Query("DELETE FROM subwayfavorites")
    fun deleteAllFavorites()

    /**
     * The station id is matched against payeeAccount, and the single String result carries one
     * row's uuid even if several rows match.
     */
    @Query("SELECT uuid FROM subwayfavorites WHERE payeeAccount = :stationID")
    fun getStationUUID(stationID: String): Flow<String>

}
