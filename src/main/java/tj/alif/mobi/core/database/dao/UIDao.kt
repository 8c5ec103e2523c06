/*
 * Caches UI sections and their actions in two tables linked by sectionId, plus transfer UI
 * sections in a third; loadSectionAndActions joins the first two into a map keyed by section name.
 */
package tj.alif.mobi.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.MapInfo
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
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActions(uiActions: List<UIActionsEntity>)

    /**
     * Returns null when no action has that name.
     */
    @Query("SELECT * FROM UIActionsEntity WHERE action=:actionName")
    suspend fun getActionsByAction(actionName: String): UiActionsData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSection(uiSectionEntity: UISectionEntity): Long

    @Query("DELETE FROM UISectionEntity")
    suspend fun clearSection()

    @Query("DELETE FROM UIActionsEntity")
    suspend fun clearActions()

    /**
     * The inner join drops sections with no actions and actions whose sectionId matches no
     * section; rows sharing a section value are grouped into one list under that key.
     */
    @MapInfo(keyColumn = "section")
    @Query("SELECT UISectionEntity.section AS section, UIActionsEntity.* FROM UISectionEntity JOIN UIActionsEntity ON UISectionEntity.id = UIActionsEntity.sectionId")
    suspend fun loadSectionAndActions(): Map<String, List<UiActionsData>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUISection(section: TransferUISectionsEntity)

    @Query("DELETE FROM TransferUISectionsEntity")
    suspend fun deleteUISection()

    @Query("SELECT * FROM TransferUISectionsEntity")
    fun getUITransferSection(): Flow<List<TransferUISectionsEntity>>

    /**
     * Delete and insert share one transaction, so the table ends holding just this section, and a
     * failed insert restores the old rows.
     */
    @Transaction
    suspend fun insertAndDeleteUISection(section: TransferUISectionsEntity) {
        deleteUISection()
        insertUISection(section)
    }
}
