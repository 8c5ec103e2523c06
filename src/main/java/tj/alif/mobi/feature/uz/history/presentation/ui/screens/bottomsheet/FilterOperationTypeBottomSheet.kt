/*
 * Lists the operation types held in its view model's state. The one whose destAccountType equals
 * the state's selectedItem is marked as selected. Picking an item sends the FilterOperationType
 * itself back, and HistoryMainScreen turns it into a filter intent.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.screens.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.feature.uz.history.data.model.FilterOperationType
import tj.alif.mobi.feature.uz.history.presentation.ui.component.FilterOperationItem
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.OperationTypeViewModel
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl.OperationTypeViewModelImpl

/** The history's operation types; a tap returns the chosen one to the history list and closes the sheet. */
@Composable
fun FilterOperationTypeBottomSheet(
    destAccountType: String? = null,
    resultNavigator: ResultBackNavigator<FilterOperationType>,
    viewModel: OperationTypeViewModel = hiltViewModel<OperationTypeViewModelImpl>()
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        // Matching is by destAccountType, so with a null selectedItem an item is marked only if
        // its own destAccountType is also null.
        uiState.value.items.forEach { type ->
            FilterOperationItem(type = type, isSelected = type.destAccountType == uiState.value.selectedItem) {
                // navigateBack both delivers the result and pops the sheet, so no separate dismiss
                // is needed.
                resultNavigator.navigateBack(result = it)
            }
        }
    }
}
