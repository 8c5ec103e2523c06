/*
 * Shows a full-screen success confirmation: a green vertical gradient behind a centred check icon,
 * heading and explanatory text, with a full-width close button pinned to the bottom. The screen
 * keeps no state. Leaving it is left to the caller's navigate callback, which the close button
 * invokes. Text colours and type styles come from AlifTheme, while the gradient colours are fixed
 * here.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.common.extensions.zeroElevation
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.Color
import tj.alif.mobi.feature.tj.identification.R

/**
 * navigate has to take the user away from this screen. Nothing here removes the screen itself, so
 * the caller decides where the user goes next.
 */
@Composable
fun OnlineIdentificationSuccessScreen(
    navigate: () -> Unit,
) {
    // With enabled = false this handler is inactive, so a system back press is not intercepted
    // here and does not call navigate. The press goes on to the next enabled handler or to the
    // default back behaviour.
    BackHandler(enabled = false) { navigate() }

    // Gradient stops in top-to-bottom order: the first colour paints the top edge and the second
    // the bottom.
    val colorList = listOf(
        Color(0, 131, 76, 1.0f),
        Color(0, 212, 124, 1.0f)
    )

    Surface(modifier = Modifier.fillMaxWidth()) {
        // Both children of this Box fill the same area and stack in declaration order. The centred
        // column is drawn first and the bottom-aligned box is layered over it, so the button stays
        // at the bottom whatever the column's height.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(colors = colorList)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The column has no size modifier, so it wraps its content and is centred by the
            // parent Box's contentAlignment.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_success_check
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(50.dp)
                )
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = stringResource(
                        id = R.string.visa_order_success_page_status
                    ),
                    color = AlifTheme.colors.former,
                    style = AlifTheme.typography.title1
                )
                Spacer(modifier = Modifier.height(15.dp))

                // The 24 dp horizontal padding keeps long body text away from the screen edges,
                // and TextAlign.Center centres each wrapped line.
                Text(
                    text = stringResource(R.string.iden_success_text),
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp),
                    color = AlifTheme.colors.former,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.subtitle3
                )

            }

            // A full-size layer whose only job is alignment: BottomCenter puts the button against
            // the bottom edge over the gradient.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Padding comes before height in the chain, so the 15 dp inset lies outside the 48
                // dp button. The button therefore takes 48 + 2 × 15 = 78 dp of vertical space, and
                // its drawn shape stays 48 dp tall.
                Button(
                    onClick = { navigate() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp)
                        .height(48.dp),
                    elevation = ButtonDefaults.zeroElevation(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AlifTheme.colors.special450,
                        contentColor = AlifTheme.colors.special450,
                    )
                ) {
                    Text(
                        text = "Закрыть",
                        style = AlifTheme.typography.title4,
                        color = AlifTheme.colors.former
                    )
                }
            }
        }
    }
}
