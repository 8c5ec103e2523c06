/*
 * Keeps one shared composable lambda that draws the clear-text icon in the theme's basic500 tint.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

object `ComposableSingletons$AmountInputKt` {
    /**
     * The content description is null, so screen readers get no label for the icon itself.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_clear_text_field), contentDescription = null, tint = AlifTheme.colors.basic500)
    }
}
