/*
 * Renders a tappable row that summarizes a card order: a dashed placeholder box with the card
 * type, then the application status and a "learn more" label. The dashedBorder modifier draws the
 * placeholder's outline. It converts Dp sizes to pixels from the current density, then strokes a
 * rounded rectangle behind the box content.
 */
package tj.alif.mobi.feature.tj.cards.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

/**
 * Null visaCardType or applicationStatus shows as empty text rather than failing. The click
 * handler sits on the whole row, so tapping anywhere, not just the "learn more" text, calls
 * onClickListener.
 */
@Composable
fun CardOrderedComponents(
    visaStatus: VisaOrder,
    onClickListener: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable { onClickListener.invoke() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .size(width = 92.dp, height = 60.dp)
                .dashedBorder(1.dp, AlifTheme.colors.basic300, 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = visaStatus.visaCardType ?: "", color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3, textAlign = TextAlign.Center
            )
        }
        // Takes the width left after the 92dp box, with 12dp start padding. Its own
        // CenterVertically alignment overrides the row's Top alignment, so the text centers
        // against the 60dp box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterVertically)
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = visaStatus.applicationStatus ?: "",
                color = if (visaStatus.isStopped == true) AlifTheme.colors.error else AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3
            )
            Text(
                text = stringResource(R.string.visa_application_learnMore),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body3
            )
        }
    }
}

fun Modifier.dashedBorder(
    strokeWidth: Dp,
    color: Color,
    cornerRadiusDp: Dp
) = this.composed {
    // composed is required because LocalDensity can only be read inside composition. For example,
    // at density 3.0 a 1.dp stroke becomes 3px and an 8.dp corner becomes 24px.
    val density = LocalDensity.current
    val strokeWidthPx = density.run { strokeWidth.toPx() }
    val cornerRadiusPx = density.run { cornerRadiusDp.toPx() }

    this.then(
        Modifier.drawWithCache {
            // Drawing behind keeps the outline under the box's text. With no size given, the
            // rectangle spans the whole drawing area.
            onDrawBehind {
                val strokeStyle = Stroke(
                    width = strokeWidthPx,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(10f, 10f), // Length of dash = 10, gap = 10
                        phase = 0f
                    )
                )
                drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(cornerRadiusPx),
                    style = strokeStyle
                )
            }
        }
    )
}
