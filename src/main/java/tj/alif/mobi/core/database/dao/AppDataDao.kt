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
     * The table is read as a single row: the first row if there are several, null if it is empty.
     */
    @Nullable
    @Query("SELECT * FROM app_data limit 1")
    fun getAppData(): AppDataEntity?

    @Nullable
    @Query("SELECT * FROM ui_section limit 1")
    fun getUiData(): Flow<UiSectionsModel>?


    @Upsert
    fun insertAppData(appDataPayload: AppDataEntity)

    /**
     * Clears every app_data row.
     */
    @Query("DELETE FROM app_data")
    fun deleteAppData()
}
