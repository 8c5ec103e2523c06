/*
 * Adds, updates and removes the user's saved favorites in the favorites table.
 */
package tj.alif.mobi.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import tj.alif.mobi.repositories.favorite.FavoritePayLoad

@Dao
interface FavoriteDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorites(favoritePayLoad: FavoritePayLoad)

    /**
     * Rows are matched by primary key. The result is the number updated, 0 when no passed favorite
     * exists yet.
     */
    @Update
    fun updateFavorite(vararg favoritePayLoad: FavoritePayLoad): Int


    @Query("DELETE FROM favorites")
    fun deleteFavorites()

    @Query("DELETE FROM favorites WHERE Id == :id ")
    fun deleteFavorite(id: String)


}
