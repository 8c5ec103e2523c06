/*
 * Draws two full-width gradient bands in a single column: a 108 dp band filled with the mask
 * colours, then, after an 88 dp gap, a 37 dp band filled with the overlay colours. Both colour
 * pairs are read from AlifTheme at composition time, so the bands follow the current theme. Each
 * band is painted through the shared gradientBackground modifier at the same 270f angle.
 */
package tj.alif.mobi.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.backgrounds.gradientBackground
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun GradientThemeItem() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // gr2 holds the overlay pair and feeds the lower band, while gr1 holds the mask pair and
        // feeds the upper band.
        val gr2 = listOf(
            AlifTheme.colors.overlayGradient1,
            AlifTheme.colors.overlayGradient2,
        )
        val gr1 = listOf(
            AlifTheme.colors.maskGradient1,
            AlifTheme.colors.maskGradient2,
        )
        // Padding comes before the gradient, so the top 101 dp stays unpainted and only the 108 dp
        // below it is filled; the whole column is therefore 101 + 108 + 88 + 37 = 334 dp tall.
        Box(
            modifier = Modifier.padding(top = 101.dp)
                .gradientBackground(
                    colors = gr1,
                    0.dp,
                    angle = 270f
                )
                .background(color = Color.Unspecified, shape = RoundedCornerShape(0.dp))
                .fillMaxWidth()
                .height(108.dp)
        )
        Spacer(modifier = Modifier.height(88.dp))
        // The clip is applied before the gradient, so the gradient takes the rounded 16 dp bottom
        // corners while the top edge stays square.
        Box(
            modifier =
            Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = 0.dp
                )
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = 16.dp,
                        bottomEnd = 16.dp
                    )
                )
                .gradientBackground(
                    colors = gr2,
                    0.dp,
                    angle = 270f
                )
                .background(Color.Unspecified, shape = RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp))
                .fillMaxWidth()
                .height(37.dp)
        )
    }
}
