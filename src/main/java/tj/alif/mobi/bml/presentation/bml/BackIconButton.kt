/*
 * Draws the back-arrow image, tinted with the theme's basic500 colour and offset 16dp from the
 * start and 12dp from the top. Tapping it moves the passed NavController up one step.
 */
package tj.alif.mobi.bml.presentation.bml

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun BackIconButton(navController: NavController) {
    // Because clickable comes after padding in the modifier chain, only the image itself responds
    // to taps, not its padded margin.
    Image(
        painter = painterResource(R.drawable.ic_back_search),
        contentDescription = "backIcon",
        modifier =
            Modifier.padding(
                    start = 16.dp,
                    top = 12.dp,
                )
                .clickable { navController.navigateUp() },
        colorFilter = ColorFilter.tint(AlifTheme.colors.basic500),
    )
}
