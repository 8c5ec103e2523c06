/*
 * Keeps the houses table of FavoriteCategoryEntity rows. Inserts replace rows that clash on a key,
 * single rows are deleted or renamed by categoryId, and getMyHouses re-emits the whole table after
 * each change.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.entity.FavoriteCategoryEntity

@Dao
interface MyHouseDao {

    @Query("SELECT * FROM houses")
    fun getMyHouses(): Flow<List<FavoriteCategoryEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHouse(favCats: FavoriteCategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHouses(favCats: List<FavoriteCategoryEntity>)

    @Query("DELETE FROM houses WHERE categoryId=:id")
    fun deleteHouse(id: String)

    /**
     * Renaming changes title, which is the column isExists tests, so renaming the row titled
     * MyHome to another title makes isExists return false.
     */
    @Query("UPDATE houses SET title=:name WHERE categoryId=:id")
    fun renameHouse(id: String, name: String)

    @Query("DELETE FROM houses")
    fun deleteHouses()

    @Query("SELECT * FROM houses WHERE categoryId=:id")
    fun getMyHome(id: Int): Flow<FavoriteCategoryEntity>

    /**
     * LIKE without wildcards matches the title 'MyHome' whole, though SQLite compares ASCII letters
     * case-insensitively.
     */
    @Query("SELECT EXISTS(SELECT * FROM houses WHERE title LIKE 'MyHome')")
    suspend fun isExists(): Boolean
}
