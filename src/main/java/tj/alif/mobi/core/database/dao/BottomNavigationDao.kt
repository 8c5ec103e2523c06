/*
 * Stores bottom navigation entries.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Query

import tj.alif.mobi.core.database.entity.uis.BottomNavigationEntity

@Dao
interface BottomNavigationDao : BaseDao<BottomNavigationEntity> {
    /**
     * Clears the table, then inserts, so that only the given items remain.
     */
    suspend fun reset(items: List<BottomNavigationEntity>) {
        clear()
        insertAll(items)
    }

    @Query("Delete from BottomNavigationEntity")
    suspend fun clear()
}
