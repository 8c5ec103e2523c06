/*
 * Fills a dropdown menu with one item per entry in the state's phoneContacts. The state is read
 * during composition, so the list follows state changes. Each item pairs a DropdownSelectAction
 * click handler with DropdownItemContent for that entry.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import tj.alif.mobi.installment.presentation.screens.identification.questionnarie.InstallmentQuestionnaireState
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentQuestionnaireViewModel

internal class ExposedDropdownMenuContent(
    private val state: State<InstallmentQuestionnaireState>,
    private val intent: (InstallmentQuestionnaireViewModel.InstallmentQuestionnaireIntent) -> Unit
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // An empty phoneContacts list produces no items, and each recomposition builds a new
        // action object for every entry.
        state.value.phoneContacts.forEach { selectionOption ->
            DropdownMenuItem(
                onClick = DropdownSelectAction(intent, selectionOption, state),
                content = DropdownItemContent(selectionOption)
            )
        }
    }
}
