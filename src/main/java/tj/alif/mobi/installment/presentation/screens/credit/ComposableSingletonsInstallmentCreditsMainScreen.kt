/*
 * Holds one composable lambda as a value in an object, so it is created once and the same instance
 * is reused. It draws a top-aligned column that shows a fixed gap and then a themed text label.
 */
package tj.alif.mobi.installment.presentation.screens.credit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsInstallmentCreditsMainScreenKt {
    // Header shown above the list of all tranches
    internal val `lambda-1`: @Composable () -> Unit = {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The 25dp gap comes before the label, so it separates the label from whatever the
            // caller places above this lambda.
            Spacer(modifier = Modifier.height(25.dp))
            Text(
                text = stringResource(R.string.tranche_all),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle1,
            )
        }
    }
}
