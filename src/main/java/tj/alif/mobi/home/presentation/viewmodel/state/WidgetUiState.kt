/*
 * Immutable state with active and existing widget lists, both empty by default; all fields are
 * val, so changes need copy().
 */
package tj.alif.mobi.home.presentation.viewmodel.state

import tj.alif.mobi.core.model.appdata.MainScreenItem

data class WidgetUiState(
    val activeWidgets: List<MainScreenItem> = emptyList(),
    val existWidgets: List<MainScreenItem> = emptyList()
)
