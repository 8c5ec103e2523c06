/*
 * Reads and writes the single appdata row that holds app-wide data and its ui column. The table is
 * treated as holding one record.
 */
package tj.alif.mobi.core.database.dao

import androidx.annotation.Nullable
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.database.entity.AppDataEntity
import tj.alif.mobi.core.database.entity.UiSectionsModel

@Dao
interface AppDataDao {


    /**
     * With "limit 1", only the first row is read. An empty table gives null.
     */
    @Nullable
    @Query("SELECT * FROM appdata limit 1")
    fun getAppData(): AppDataEntity?

    @Nullable
    @Query("SELECT ui From appdata limit 1")
    fun getUiData(): Flow<UiSectionsModel>?


    @Upsert
    fun insertAppData(appDataPayload: AppDataEntity)

    /**
     * Clears every appdata row.
     */
    @Query("DELETE FROM appdata")
    fun deleteAppData()
}
