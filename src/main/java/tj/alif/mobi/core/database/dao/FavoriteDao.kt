/*
 * Stores favorites, grouped by categoryId and typed by type. Most reads sort by `order`, highest
 * first, and those returning Flow re-emit on changes. Balance and limit columns are updated in
 * place by uuid. resetFavorites swaps the whole set in one transaction.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.database.entity.FavoriteEntity

@Dao
interface FavoriteDao {


    /**
     * List and single overloads both replace rows whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavorites(favorites: List<FavoriteEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavorites(favorite: FavoriteEntity)


    /**
     * `order` is quoted because it is an SQL keyword.
     */
    @Query("SELECT * FROM favorite order by `order` desc")
    fun getFavorites(): List<FavoriteEntity>

    /**
     * Blocking list of one category's favorites, in no set order.
     */
    @Query("Select * from favorite where categoryId=:id")
    fun getFavoriteByHome(id: Int): List<FavoriteEntity>

    /**
     * A uuid with no row deletes nothing.
     */
    @Query("DELETE FROM favorite WHERE uuid = :uuid")
    fun deleteFavorite(uuid: String)

    @Query("DELETE FROM favorite")
    fun deleteFavorites()

    /**
     * The search text is wrapped in % on both sides, so an empty search returns every favorite of
     * the type. For example, "ca" matches "Card".
     */
    @Query("SELECT * FROM favorite WHERE type = :type AND title LIKE '%' || :search || '%' order by `order` desc ")
    fun loadPinnedTransfers(type: String, search: String): Flow<List<FavoriteEntity>>

    /**
     * Favorites outside any category (categoryId 0), leaving out the given type.
     */
    @Query("SELECT * FROM favorite WHERE categoryId == 0 and type != :type order by `order` desc")
    fun loadFavoritesWithOutCategory(type: String = "transferPinned"): Flow<List<FavoriteEntity>>

    /**
     * Favorites of one category, newest order first.
     */
    @Query("SELECT * FROM favorite WHERE categoryId = :homeId order by `order` desc")
    fun getHomeFavorites(
        homeId: Int
    ): Flow<List<FavoriteEntity>>


    /**
     * Balance is stored as text, not a number.
     */
    @Query("UPDATE favorite SET balance = :balance WHERE uuid = :uuid")
    suspend fun updateBalanceById(uuid: String, balance: String)

    /**
     * The three values are written together and are stored as text.
     */
    @Query("Update favorite set minLimit=:minLimit,maxLimit=:maxLimit,cashBackRate =:cashBackRate  where uuid =:uuid")
    fun updateFavoriteLimit(
        uuid: String,
        minLimit: String,
        maxLimit: String,
        cashBackRate: String
    )

    /**
     * Deleting and inserting share one transaction, so only the given favorites remain.
     */
    @Transaction
    suspend fun resetFavorites(favorites: List<FavoriteEntity>) {
        deleteFavorites()
        insertFavorites(favorites)
    }
}
