/*
 * Holds one shared composable lambda that, inside an animated visibility scope, shows the
 * empty-field error text in the theme's error color and body2 style, indented 24 dp from the start
 * and 10 dp from the top.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R

object `ComposableSingletons$AccountTextFieldKt` {
    /**
     * The AnimatedVisibilityScope receiver means this lambda can only be used as the content of an
     * AnimatedVisibility call, which decides when the message is shown.
     */
    internal val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(text = stringResource(R.string.error_empty), modifier = Modifier.padding(start = 24.dp, top = 10.dp), color = AlifTheme.colors.error, style = AlifTheme.typography.body2)
    }
}
