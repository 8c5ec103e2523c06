/*
 * Shows an information card in a bottom sheet with an icon, the currency-info text and a single
 * confirm button whose corners have a 16dp radius.
 */
package tj.alif.mobi.remittance.presentation.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.result.ResultBackNavigator
import tj.alif.mobi.core.ui.components.bottom_sheets.InfoModalCardContent
import tj.alif.mobi.remittance.R

@Composable
public fun CurrencyInfoBottomSheet(
    resultBackNavigator: ResultBackNavigator<String>,
) {
    InfoModalCardContent(
        icon = R.drawable.ic_info_last,
        subtitle = stringResource(R.string.remittance_currency_info),
        buttonText = stringResource(R.string.understооd),
        radiusButton = 16.dp,
        onClick = { resultBackNavigator.navigateBack("back") },
    )
}
