/*
 * Shows a red, error-styled alert banner only while the installment UI state reports an overdue
 * credit. Its button opens the credit screen through the navigator passed in. When there is no
 * overdue credit, nothing is drawn and the section takes no space.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.identwarning

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.components.installment.AlertContent
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.destinations.CreditScreenDestination
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
fun CreditExpiredWarningSection(
    uiState: State<InstallmentUiState>,
    navigator: DestinationsNavigator
) {

    // Reading uiState.value during composition makes this function track the State, so the banner
    // appears or disappears on recomposition when creditOverDue changes.
    if (uiState.value.creditOverDue) {
        AlertContent(
            title = stringResource(R.string.expired_credit_banner_title),
            desc = stringResource(R.string.expired_credit_banner_desc),
            confirmText = stringResource(R.string.nasia_pay_installments),
            titleAlign = TextAlign.Start,
            descStyle = AlifTheme.typography.body3,
            descAlign = TextAlign.Start,
            contentBackgroundColor = AlifTheme.colors.error,
            confirmBtnColor = AlifTheme.colors.errorPale,
            onClick = { navigator.navigate(CreditScreenDestination()) }
        )
    }


}
