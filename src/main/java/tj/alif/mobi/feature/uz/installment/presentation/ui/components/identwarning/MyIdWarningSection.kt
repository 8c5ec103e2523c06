/*
 * Shows an alert with the MyId icon while isAzoNoIdent is true in the installment UI state, and
 * draws nothing otherwise.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.identwarning

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.ui.components.installment.AlertContent
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
fun MyIdWarningSection(
    uiState: State<InstallmentUiState>
) {
    // The button does not navigate here; it posts true to EventBus.launchMyId and leaves starting
    // MyId to whatever observes that value.
    if (uiState.value.isAzoNoIdent) {
        AlertContent(
            icon = R.drawable.ic_my_id,
            desc = stringResource(id = R.string.my_id_azo_noident_desc),
            confirmText = stringResource(id = R.string.iden_header),
            onClick = {
                EventBus.launchMyId.postValue(true)
            }
        )
    }
}
