/*
 * Copies a given database cursor into the home view model's UI state and leaves the other fields
 * unchanged.
 */
package tj.alif.mobi.home.presentation.viewmodels

import android.database.Cursor
import kotlinx.coroutines.flow.update

private class CursorUiUpdater(
    private val model: HomeViewModel
) {
    suspend operator fun invoke(cursor: Cursor) {
        model._uiState.update { it.copy(cursor = cursor) }
    }
}
