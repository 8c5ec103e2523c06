/*
 * Contract for the history screen: observe uiState and send intents to eventDispatcher.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitehistory

import kotlinx.coroutines.flow.StateFlow

interface RequisiteHistoryViewModel {

    val uiState: StateFlow<RequisiteHistoryUIState>

    fun eventDispatcher(intent: RequisiteHistoryIntent)

}
