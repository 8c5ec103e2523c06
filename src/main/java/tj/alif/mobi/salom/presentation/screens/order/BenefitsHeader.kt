/*
 * Draws a header over a two-color gradient, with the payload's title and description in a text
 * column on the left and its icon on the right, pinned to the bottom. A flexible spacer between
 * them pushes the icon to the trailing edge, so the header adapts to the width while the text
 * column stays fixed. A null payload, or null fields, gives empty text and a null image model.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.glide.GlideImage

import tj.alif.mobi.core.model.salom.OpenSalomConditionsPayload
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun BenefitsHeader(
    payload: OpenSalomConditionsPayload?,
) {
    // The box fills whatever size the parent gives. Brush.linearGradient without offsets runs from
    // the top-left to the bottom-right corner of the box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    listOf(
                        Color(0xFF5A4F63),
                        Color(0xFF2B1C37)
                    )
                )
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // There is only horizontal inset, 20dp at the start and 15dp at the end, so the icon can
        // reach the very bottom edge.
        Row(
            modifier = Modifier
                .padding(
                    start = 20.dp,
                    top = 0.dp,
                    end = 15.dp,
                    bottom = 0.dp
                )
                .fillMaxSize(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The fixed 170dp width makes long titles wrap instead of pushing the icon away. The
            // 20dp top and 15dp bottom padding apply to the text only.
            Column(
                modifier = Modifier
                    .width(170.dp)
                    .padding(
                        start = 0.dp,
                        top = 20.dp,
                        end = 0.dp,
                        bottom = 15.dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = payload?.title.orEmpty(),
                    style = AlifTheme.typography.body1,
                    color = AlifTheme.colors.former
                )
                // The spacer has no size of its own, so its 5dp top padding alone makes the gap
                // between the title and the description.
                Spacer(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 5.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                )
                Text(
                    text = payload?.description.orEmpty(),
                    style = AlifTheme.typography.tiny2,
                    color = AlifTheme.colors.former
                )
            }

            // weight(1f) takes the width left after the 170dp column and the 140dp icon row. On a
            // 360dp-wide header with 35dp of padding, that leaves 15dp.
            Spacer(modifier = Modifier.weight(1f))

            // fillMaxHeight with Bottom alignment drops the icon to the header's lower edge,
            // however tall the text is.
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Fit keeps the whole icon inside the 140 by 105dp box without cropping, centered
                // at the bottom.
                GlideImage(
                    imageModel = payload?.icon,
                    modifier = Modifier.size(width = 140.dp, height = 105.dp),
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.BottomCenter
                )
            }

        }
    }
}
