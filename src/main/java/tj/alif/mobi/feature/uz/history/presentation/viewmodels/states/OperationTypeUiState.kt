/*
 * Pairs the operation types offered as filter options with the selected one, which is null when
 * none is chosen.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.states

import tj.alif.mobi.feature.uz.history.data.model.FilterOperationType

data class OperationTypeUiState(
    val items: List<FilterOperationType> = emptyList(),
    val selectedItem: String? = null
)
