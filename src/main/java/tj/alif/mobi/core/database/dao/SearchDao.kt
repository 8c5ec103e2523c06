/*
 * Records recent searches; inserts go through the inherited base methods, reads arrive as a Flow
 * newest first, and deletion works by title.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.entity.SearchEntity

@Dao
interface SearchDao : BaseDao<SearchEntity> {

    /**
     * The latest inserted search comes first.
     */
    @Query("SELECT * FROM search ORDER BY rowid DESC")
    fun getResentSearch(): Flow<List<SearchEntity>>

    @Query("DELETE FROM search WHERE title =:title")
    fun deleteSearchByTitle(title: String)
}
