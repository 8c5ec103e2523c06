/*
 * Room access to the station table: one line's stations, all stations as a live stream, a
 * substring search, and pin updates. Every read orders by pinned descending, so rows with a larger
 * pinned value come first. A pin change reorders the next emission of getAllStation and
 * searchStationWith.
 */
package tj.alif.mobi.core.database.dao.atto

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.atto.StationEntity

@Dao
interface StationDao: BaseDao<StationEntity> {

    @Query("select * from station where lineId = :line order by pinned desc")
    suspend fun getStation(line: String): List<StationEntity>

    @Query("select * from station order by pinned desc")
    fun getAllStation(): Flow<List<StationEntity>>

    @Query("update station set pinned = :pinned where id = :stationId")
    suspend fun pinStation(stationId: Int, pinned:Int)

    /**
     * Runs the same statement as pinStation, so the value stored comes only from the caller's
     * pinned argument.
     */
    @Query("update station set pinned = :pinned where id = :stationId")
    suspend fun unPinStation(stationId: Int, pinned:Int)

    //  finds station which contains string
    @Query("""
        select * from station 
        where name like '%' || :query || '%' 
        or lowercaseName like '%' || :query || '%'
        order by pinned desc
        """)
    /**
     * An empty query builds the pattern '%%', which returns every row whose name or lowercaseName
     * is non-null.
     */
    fun searchStationWith(query: String): Flow<List<StationEntity>>

    @Query("delete from station")
    suspend fun clearStation()

}
