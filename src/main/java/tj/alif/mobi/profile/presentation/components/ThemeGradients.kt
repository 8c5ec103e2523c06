/*
 * Draws two stacked, full-width gradient strips in a column: one near the top, and one lower down
 * with rounded bottom corners. Their colors come from AlifTheme. Each strip is a plain Box whose
 * look comes entirely from its modifier chain, so the order of modifiers decides where the
 * gradient lands and how it is clipped.
 */
package tj.alif.mobi.profile.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
    ) {
        // These colors feed the lower strip. They are read from AlifTheme.colors during
        // composition, as are the colors for the top strip.
        val gradientColor = listOf(
            AlifTheme.colors.overlayGradient1,
            AlifTheme.colors.overlayGradient2,
        )
        val top = listOf(
            AlifTheme.colors.maskGradient1,
            AlifTheme.colors.maskGradient2,
        )

        // Padding comes first in the chain, so the 101dp above stays undrawn and the gradient
        // covers only the 108dp below it. The slot this Box takes in the column is 101 + 108 =
        // 209dp.
        Box(
            modifier =
                Modifier
                    .padding(top = 101.dp)
                    .gradientBackground(colorsList = top, 0.dp, angle = 270f)
                    .background(color = Color.Unspecified, shape = RoundedCornerShape(0.dp))
                    .fillMaxWidth()
                    .height(108.dp),
        )

        // With this Spacer, the column's content totals 209 + 88 + 37 = 334dp from top to bottom.
        Spacer(modifier = Modifier.height(88.dp))

        // clip sits before the gradient so the gradient is cut to the 16dp bottom corners while
        // the top edge stays square. Moving clip after gradientBackground would leave the gradient
        // unclipped.
        Box(
            modifier =
                Modifier
                    .padding()
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 16.dp,
                            bottomStart = 16.dp,
                        ),
                    ).gradientBackground(colorsList = gradientColor, 0.dp, angle = 270f)
                    .background(
                        color = Color.Unspecified,
                        shape =
                            RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomEnd = 16.dp,
                                bottomStart = 16.dp,
                            ),
                    )
                    .fillMaxWidth()
                    .height(37.dp),
        )
    }
}
