/*
 * Keeps a back-arrow icon and a tooltip text as parameterless composable lambdas in a singleton
 * object, built once and reused.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R

object ComposableSingletonsPaymentAmountScreenKt {
    /**
     * Matches the account screen's arrow in icon, text and tint.
     */
    internal val lambda1: @Composable () -> Unit = { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "arrowBack", tint = AlifTheme.colors.basic500) }

    /**
     * stringResource resolves the text at composition, so it follows the current locale.
     */
    internal val lambda2: @Composable () -> Unit = { Text(text = stringResource(R.string.choose_card_tooltip), modifier = Modifier.wrapContentWidth(), color = AlifTheme.colors.surface500, style = AlifTheme.typography.body3) }
}
