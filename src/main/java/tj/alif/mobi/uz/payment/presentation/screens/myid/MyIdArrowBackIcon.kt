/*
 * Draws a fixed back-arrow icon for the MyId screens. It is a 32dp Material ArrowBack image with
 * rounded corners, tinted with the theme's basic500 colour. It takes no parameters and handles no
 * clicks.
 */
package tj.alif.mobi.uz.payment.presentation.screens.myid

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun MyIdArrowBackIcon() {
    // The clip follows the size, so the 12dp rounding applies to the 32dp box. Callers that need a
    // tap target must add their own clickable wrapper.
    Image(
        modifier = Modifier
            .size(32.dp)
            .clip(RoundedCornerShape(12.dp)),
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "icon",
        colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
    )
}
