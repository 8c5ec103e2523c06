/*
 * Shows a confirmation card built from RakhmatConfirmViewModel's state and, on confirm, navigates
 * back with the fixed string "back" as the result.
 */
package tj.alif.mobi.uz.payment.presentation.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.bottom_sheets.ConfirmModalCardContent
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.RakhmatConfirmViewModel

@Composable
fun RakhmatConfirmBottomSheet(
    model: RakhmatConfirmViewModel = hiltViewModel<RakhmatConfirmViewModel>(),
    resultBackNavigator: ResultBackNavigator<String>
) {
    // Unlike the lifecycle-aware collector, collectAsState keeps collecting for as long as this
    // composable stays composed.
    val state by model.uiState.collectAsState()
    ConfirmModalCardContent(
        amountTitle = state.title,
        amount = state.amount,
        items = state.items ?: ConfirmModalCardData(emptyList()),
        buttonText = stringResource(R.string.profile_email_confirm),
        onConfirmClick = {
            resultBackNavigator.navigateBack("back")
        }
    )
}
