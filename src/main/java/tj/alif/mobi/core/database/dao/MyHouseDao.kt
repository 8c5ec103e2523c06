package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.entity.FavoriteCategoryEntity

@Dao
interface MyHouseDao {

    @Query("SELECT * FROM my_houses")
    fun getMyHouses(): Flow<List<FavoriteCategoryEntity>>

    /**
     * REPLACE overwrites a row whose key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHouse(favCats: FavoriteCategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHouses(favCats: List<FavoriteCategoryEntity>)

    @Query("DELETE FROM my_houses WHERE id=:id")
    fun deleteHouse(id: String)

    @Query("UPDATE my_houses SET name=:name WHERE id=:id")
    fun renameHouse(id: String, name: String)

    @Query("DELETE FROM my_houses")
    fun deleteHouses()

    @Query("SELECT * FROM my_houses WHERE id=:id")
    fun getMyHome(id: Int): Flow<FavoriteCategoryEntity>

    /**
     * LIKE without wildcards matches the id 'MyHome' whole, though SQLite compares ASCII letters
     * case-insensitively.
     */
    @Query("SELECT EXISTS(SELECT * FROM my_houses WHERE id LIKE 'MyHome')")
    suspend fun isExists(): Boolean
}
