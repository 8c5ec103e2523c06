/*
 * Shows a bottom-sheet confirmation card built from ConfirmAttoViewModel state. Its confirm button
 * closes the sheet and returns a string result to the screen that opened it.
 */
package tj.alif.mobi.uzatto.presentation.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.bottom_sheets.ConfirmModalCardContent
import tj.alif.mobi.uzatto.R
import tj.alif.mobi.uzatto.presentation.viewmodels.ConfirmAttoViewModel

@com.ramcosta.composedestinations.annotation.Destination(style = DestinationStyleBottomSheet::class)
@Composable
fun AttoConfirmBottomSheet(
    model: ConfirmAttoViewModel = hiltViewModel(),
    resultBackNavigator: ResultBackNavigator<String>
) {
    // Collecting the flow as Compose state recomposes the card on each new uiState, so title,
    // amount and items stay current.
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current

    // The amount goes through Utils.diramToSomoni2 before formatting and always carries the UZS
    // code. A null items value falls back to an empty ConfirmModalCardData so the card still
    // renders.
    ConfirmModalCardContent(
        amountTitle = uiState.title,
        amount = Utils.currencyFormatter(
            context,
            Utils.diramToSomoni2(uiState.amount), Currency.UZS.code
        ),
        items = uiState.items ?: ConfirmModalCardData(emptyList()),
        buttonText = stringResource(R.string.profile_email_confirm),
        radiusButton = 16.dp,
        onConfirmClick = {
            resultBackNavigator.navigateBack("back")
        },
    )
}
