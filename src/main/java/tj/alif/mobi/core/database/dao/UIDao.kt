package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.database.entity.UIActionsEntity
import tj.alif.mobi.core.database.entity.UISectionEntity
import tj.alif.mobi.core.database.entity.transfer.TransferUISectionsEntity
import tj.alif.mobi.core.model.profile.UiActionsData

@Dao
interface UIDao {
    /**
     * REPLACE overwrites actions whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActions(uiActions: List<UIActionsEntity>)

    /**
     * Returns null when no section has that name.
     */
    @Query("SELECT * FROM ui_sections WHERE name=:actionName")
    suspend fun getActionsByAction(actionName: String): UiActionsData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSection(uiSectionEntity: UISectionEntity): Long

    @Query("DELETE FROM ui_sections")
    suspend fun clearSection()

    @Query("DELETE FROM ui_actions")
    suspend fun clearActions()

    @Query("SELECT * FROM ui_sections")
    suspend fun loadSectionAndActions(): Map<String, List<UiActionsData>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUISection(section: TransferUISectionsEntity)

    @Query("DELETE FROM transfer_ui_sections")
    suspend fun deleteUISection()

    @Query("SELECT * FROM transfer_ui_sections")
    fun getUITransferSection(): Flow<List<TransferUISectionsEntity>>

    /**
     * Deletes every stored section and inserts this one in a single transaction, so the table ends
     * up holding only this section and readers never see it empty.
     */
    @Transaction
    suspend fun insertAndDeleteUISection(section: TransferUISectionsEntity) {
        deleteUISection()
        insertUISection(section)
    }
}
