/*
 * Holds one composable lambda, built once as an object property, that draws the filled back-arrow
 * icon tinted basic500 and labelled "Arrow Back" for accessibility.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.theme.AlifTheme

internal object ComposableSingletonsFavoriteTransferAppBarKt {
    val lambda1: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBack, "Arrow Back",
            tint = AlifTheme.colors.basic500
        )
    }
}
