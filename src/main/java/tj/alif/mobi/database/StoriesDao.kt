/*
 * Stores stories and exposes them as an observable Flow over a window of rows.
 */
package tj.alif.mobi.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.repositories.stories.Story

@Dao
interface StoriesDao {

    /**
     * REPLACE overwrites stories with the same key; the returned list holds one row id per
     * inserted story.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStories(list: List<Story>): List<Long>

    @Update
    fun updateStories(payload: Story): Int

    /**
     * In SQLite a limit of -1 means no upper bound, so the default emits every story from offset
     * onward. The Flow emits again whenever the stories table changes.
     */
    @Query("SELECT * FROM stories limit :limit offset :offset ")
    fun getStories(offset: Long, limit: Int = -1, offset1: Int = 0): Flow<List<Story>>

    @Query("DELETE FROM stories")
    fun deleteAllStories()

}
