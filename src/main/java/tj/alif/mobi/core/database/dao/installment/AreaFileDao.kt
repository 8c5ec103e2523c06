/*
 * Tracks files attached to activities by idActivity: hasItem checks whether any exist, getFiles
 * and getFileType stream them, and clear empties the whole table.
 */
package tj.alif.mobi.core.database.dao.installment

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.dao.BaseDao
import tj.alif.mobi.core.database.entity.installment.activity.AreaFileEntity

@Dao
interface AreaFileDao : BaseDao<AreaFileEntity> {
    @Query("DELETE FROM AreaFileEntity")
    suspend fun clear()

    /**
     * When an activity has several files, the single String holds one row's type, and no ORDER BY
     * decides which.
     */
    @Query("SELECT type FROM AreaFileEntity WHERE idActivity=:idActivity")
    fun getFileType(idActivity: Int): Flow<String>

    @Query("SELECT * FROM AreaFileEntity WHERE idActivity=:idActivity")
    fun getFiles(idActivity: Int): Flow<List<AreaFileEntity>>

    @Query("SELECT EXISTS(SELECT 1 FROM AreaFileEntity WHERE idActivity=:idActivity)")
    suspend fun hasItem(idActivity: Int): Boolean
}
