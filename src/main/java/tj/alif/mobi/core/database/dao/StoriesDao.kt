/*
 * Caches stories, read as a full blocking list ordered by id, a paged Flow of unexpired ones, or
 * one story by id.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.entity.StoriesEntity

@Dao
interface StoriesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStories(stories: List<StoriesEntity>):List<Long>

    @Update
    fun updateStories(stories: StoriesEntity):Int


    @Query("SELECT * FROM stories ORDER BY id ASC")
    fun getStories(): List<StoriesEntity>

    /**
     * A negative LIMIT means no limit in SQLite, so the defaults return every story whose
     * expiresAt is after today; limit 10 with offset 20 skips 20 rows and returns up to 10.
     */
    @Query("SELECT * FROM stories WHERE expiresAt > :today LIMIT :limit OFFSET :offset")
    fun getStories(today: Long,limit: Int = -1, offset: Int = 0): Flow<List<StoriesEntity>>

    @Query("SELECT * FROM stories WHERE id =:id")
    fun getStory(id: String): StoriesEntity?

    @Query("DELETE FROM stories")
    fun deleteAllStories()
}
