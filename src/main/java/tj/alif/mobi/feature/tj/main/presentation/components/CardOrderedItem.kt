/*
 * Draws a tappable 184 by 120 dp tile for a Visa card order, with a dashed rounded outline. The
 * card type is pinned to the top of the tile and the application status to the bottom. The status
 * turns the error colour only when the order's stop flag is true. A tap calls the supplied
 * listener, which does nothing by default.
 */
package tj.alif.mobi.feature.tj.main.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.components.dashedBorder

/**
 * The opt-in is needed because this Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardOrderedItem(
    visaStatus: VisaOrder,
    onClickListener: () -> Unit = {},
) {
    // The card has no elevation and a transparent background, so the only visible outline is the
    // dashed border drawn on the inner Box. The 16dp corner shape also sets the ripple clip.
    return Card(
        onClick = { onClickListener() },
        modifier = Modifier
            .padding(start = 4.dp, end = 4.dp),
        elevation = 0.dp,
        backgroundColor = Color.Transparent,
        shape = RoundedCornerShape(16.dp)
    ) {
        // The fixed size keeps every ordered tile the same size. The dashed border uses a 16dp
        // corner radius so that it lines up with the card's shape.
        Box(
            modifier = Modifier
                .size(
                    width = 184.dp,
                    height = 120.dp
                )
                .dashedBorder(
                    strokeWidth = 1.dp,
                    color = AlifTheme.colors.basic300,
                    cornerRadiusDp = 16.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null card type renders as an empty line instead of failing.
                Text(
                    text = visaStatus.visaCardType ?: "",
                    textAlign = TextAlign.Left,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle1
                )

                // The weighted spacer takes all spare height in the column, which is 120dp minus
                // 24dp of padding. This pushes the status text to the bottom edge.
                Spacer(
                    Modifier
                        .weight(1f)
                )

                // The 100dp width makes a longer status wrap onto several lines, which grow upward
                // from the bottom.
                Text(
                    text = visaStatus.applicationStatus ?: "",
                    textAlign = TextAlign.Left,
                    modifier = Modifier.width(100.dp),
                    color = if (visaStatus.isStopped == true) {
                        AlifTheme.colors.error
                    } else {
                        AlifTheme.colors.basic500
                    },
                    style = AlifTheme.typography.body2
                )
            }
        }
    }
}
