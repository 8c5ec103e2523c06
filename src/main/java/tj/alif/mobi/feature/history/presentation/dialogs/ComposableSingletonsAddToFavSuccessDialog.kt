/*
 * Holds two composable lambdas as top-level values: one draws a check icon tinted with the theme's
 * primary colour, and the other renders AddToFavSuccessDialog with a close callback that does
 * nothing.
 */
package tj.alif.mobi.feature.history.presentation.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.history.R

/**
 * Size is set before padding, so the 16dp padding on each side leaves the icon only 8dp inside its
 * 40dp bounds.
 */
internal val lambda1: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_check_new),
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .padding(16.dp),
        colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
    )
}

/**
 * Because closeClicked is empty, tapping close on this instance has no effect.
 */
internal val lambda2: @Composable () -> Unit = {
    AddToFavSuccessDialog(closeClicked = {})
}
