/*
 * Read-only contract for the operation-type screen: it exposes state only and accepts no intents.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.OperationTypeUiState

interface OperationTypeViewModel {
    val uiState: StateFlow<OperationTypeUiState>
}
