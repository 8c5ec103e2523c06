/*
 * Renders ConfirmModalCardContent from the view model's confirmData. While confirmData is null,
 * every text is empty and the item list has no rows, so the sheet shows a blank card instead of
 * failing.
 */
package tj.alif.mobi.uz.payment.presentation.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.bottom_sheets.ConfirmModalCardContent
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.ConfirmViewModelImpl

/** The payment's confirmation sheet: its rows from the destination's arguments; confirming sends true back. */
@Composable
fun ConfirmBottomSheet(
    model: ConfirmViewModelImpl = hiltViewModel<ConfirmViewModelImpl>(),
    navigator: ResultBackNavigator<Boolean>
) {
    // collectAsState recomposes the sheet each time uiState emits.
    val state by model.uiState.collectAsState()
    val data = state.confirmData
    // Each data entry becomes a label-to-value pair, with a null value shown as "". Only the
    // confirm click sends a result, and that result is always true.
    ConfirmModalCardContent(
        amountTitle = data?.title ?: "",
        amount = data?.amountFormatted ?: "",
        items = ConfirmModalCardData(data?.data?.map { it.label to (it.value ?: "") } ?: emptyList()),
        buttonText = stringResource(R.string.profile_email_confirm),
        cashback = data?.cashbackAmount ?: "",
        onConfirmClick = { navigator.navigateBack(result = true) }
    )
}
