/*
 * Holds one stored composable lambda for AmountInput that draws the clear-text icon, tinted with
 * the theme's basic500 color.
 */
package tj.alif.mobi.myhome.presentation.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.R

// Shared composable lambdas used by AmountInput.
object `ComposableSingletons$AmountInputKt` {
    /**
     * The content description is null, so accessibility services skip this icon.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_clear_text_field),
            contentDescription = null,
            tint = AlifTheme.colors.basic500,
        )
    }
}
