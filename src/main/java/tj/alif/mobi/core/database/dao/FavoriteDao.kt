package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.database.entity.FavoriteEntity

@Dao
interface FavoriteDao {


    /**
     * Overloaded with the single-item insert; REPLACE overwrites rows with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavorites(favorites: List<FavoriteEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavorites(favorite: FavoriteEntity)


    @Query("SELECT * FROM favorites")
    fun getFavorites(): List<FavoriteEntity>

    @Query("SELECT * FROM favorites WHERE categoryId = :id")
    fun getFavoriteByHome(id: Int): List<FavoriteEntity>

    @Query("DELETE FROM favorites WHERE uuid = :uuid")
    fun deleteFavorite(uuid: String)

    @Query("DELETE FROM favorites")
    fun deleteFavorites()

    /**
     * search is wrapped in % on both sides, so any substring of name matches, and wildcards typed
     * in search also apply.
     */
    @Query("SELECT * FROM favorites where type=:type and name like '%' || :search || '%'")
    fun loadPinnedTransfers(type: String, search: String): Flow<List<FavoriteEntity>>

    /**
     * With the default type, returns pinned transfers regardless of category.
     */
    @Query("SELECT * FROM favorites where type=:type")
    fun loadFavoritesWithOutCategory(type: String = "transferPinned"): Flow<List<FavoriteEntity>>

    /**
     * archive = 0 leaves out archived favorites.
     */
    @Query("SELECT * FROM favorites WHERE categoryId = :homeId and archive = 0")
    fun getHomeFavorites(
        homeId: Int
    ): Flow<List<FavoriteEntity>>


    @Query("UPDATE favorites set balance=:balance where uuid=:uuid")
    suspend fun updateBalanceById(uuid: String, balance: String)

    /**
     * Thresholds and rate are stored as strings.
     */
    @Query("UPDATE favorites set minThreshold=:minLimit, maxThreshold=:maxLimit, cashBackRate=:cashBackRate where uuid=:uuid")
    fun updateFavoriteLimit(
        uuid: String,
        minLimit: String,
        maxLimit: String,
        cashBackRate: String
    )

    /**
     * Replaces the whole table; an empty list just clears it.
     */
    suspend fun resetFavorites(favorites: List<FavoriteEntity>) {
        deleteFavorites()
        insertFavorites(favorites)
    }
}
