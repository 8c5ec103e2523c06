/*
 * Draws a full-width strip 108 dp tall inside a full-width column, filled with the theme's two
 * mask gradient colours at a 270 degree angle.
 */
package tj.alif.mobi.main.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.backgrounds.gradientBackground
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun GradientItem() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Theme colours passed to gradientBackground below as the colours of the strip's gradient.
        val maskGradient = listOf(
            AlifTheme.colors.maskGradient1,
            AlifTheme.colors.maskGradient2,
        )
        val overlayGradient = listOf(
            AlifTheme.colors.overlayGradient1,
            AlifTheme.colors.overlayGradient2,
        )

        // The Unspecified colour with a zero-radius shape paints nothing over the gradient, and
        // the size modifiers set last fix the strip at full width by 108 dp.
        Box(
            modifier = Modifier
                .gradientBackground(
                    maskGradient,
                    0.dp,
                    270f
                )
                .background(Color.Unspecified, RoundedCornerShape(0.dp))
                .fillMaxWidth()
                .height(108.dp)
        )
    }
}
