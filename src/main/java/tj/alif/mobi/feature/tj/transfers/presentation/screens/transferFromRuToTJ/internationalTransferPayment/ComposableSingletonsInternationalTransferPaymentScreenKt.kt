/*
 * Defines two fixed composable lambdas for the international transfer payment screen: a label
 * drawn from a string resource and a centered masked text, both styled with the theme's colors and
 * typography.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferPayment

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.transfers.R

/**
 * As a top-level value, this lambda is created once and the same instance is reused on every
 * composition.
 */
internal val lambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.int_transfer_first_eight_digits_of_card),
        color = AlifTheme.colors.basic300,
        style = AlifTheme.typography.body2
    )
}

internal val lambda2: @Composable () -> Unit = {
    Text(
        text = "**** **** *",
        modifier = Modifier.padding(top = 3.dp),
        color = AlifTheme.colors.basic200,
        style = AlifTheme.typography.title2,
        textAlign = TextAlign.Center
    )
}
