package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.entity.SearchEntity

@Dao
interface SearchDao : BaseDao<SearchEntity> {

    /**
     * Rows with isLastSearch set sort first; order among the rest is unspecified.
     */
    @Query("SELECT * FROM searches ORDER BY isLastSearch DESC")
    fun getResentSearch(): Flow<List<SearchEntity>>

    @Query("DELETE FROM searches WHERE title =:title")
    fun deleteSearchByTitle(title: String)
}
