/*
 * Shows a failed cashback payment as a status dialog, using shared TransactionStatusDialogContent
 * with error-tinted background, an error icon and one action that closes the dialog.
 */
package tj.alif.mobi.uz.payment.presentation.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.components.dialogs.uz.TransactionStatusDialogContent
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R

/**
 * Takes only the navigator, because the texts are fixed resources and the single action just
 * navigates back.
 */
@Composable
internal fun CashBackErrorDialog(
    navigator: DestinationsNavigator
) {
    // Color.Unspecified keeps the drawable's own colours instead of tinting the icon, and the null
    // content description leaves the icon out of accessibility readouts; onClick pops this
    // destination with navigateUp.
    TransactionStatusDialogContent(
        title = stringResource(R.string.payment_failed),
        description = stringResource(R.string.payment_cashback_failed_title),
        message = stringResource(R.string.payment_cashback_failed_desc),
        backColor = AlifTheme.colors.errorPale,
        icon = {
            Icon(
                modifier = Modifier
                    .size(60.dp),
                painter = painterResource(R.drawable.ic_circle_error),
                contentDescription = null,
                tint = Color.Unspecified
            )
        },
        onClick = {
            navigator.navigateUp()
        }
    )
}
