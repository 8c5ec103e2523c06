/*
 * Renders one Material SnackbarData as a rounded card holding the message and an optional action
 * label, in one of two layouts chosen by isLongerAction. In the default layout a check badge, the
 * message and the action share one row. In the longer layout the badge is dropped, and the action
 * moves to its own right-aligned line under the message. Tapping the action label in either layout
 * calls onActionClick.
 */
package tj.alif.mobi.core.ui.components.snackbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun SnackbarContent(
    snackbarData: SnackbarData,
    isLongerAction: Boolean = false,
    onActionClick: () -> Unit = {},
) {
    // Padding before background leaves an 8 dp margin outside the colored card, while padding
    // after it gives 16 dp of horizontal space inside the card.
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .background(
                AlifTheme.colors.basic500,
                RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge appears only in the default layout. Its 100 dp corner radius is more than
            // half of its 20 dp size, so it is drawn as a circle. The check icon is tinted with
            // the card color, so it matches the card background.
            if (!isLongerAction) {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(RoundedCornerShape(100.dp))
                        .background(AlifTheme.colors.surface500)
                        .clickable {

                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_check_new),
                        contentDescription = null,
                        modifier = Modifier.size(12.5.dp),
                        colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
                    )
                }
            }
            // Zero width plus weight(1f) gives the message whatever row width the badge and the
            // inline action leave, so long text wraps instead of pushing them out. In the longer
            // layout the start and bottom padding drop to 0 dp.
            Text(
                text = snackbarData.message,
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .padding(
                        start = if (isLongerAction) 0.dp else 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = if (isLongerAction) 0.dp else 16.dp
                    ),
                color = AlifTheme.colors.surface500,
                textAlign = TextAlign.Start,
                style = AlifTheme.typography.body3
            )
            // When actionLabel is null, no action is shown in either layout. This inline copy of
            // the label is drawn only when isLongerAction is false.
            snackbarData.actionLabel?.let {
                if (!isLongerAction) {
                    Text(
                        text = "$it",
                        modifier = Modifier
                            .clickable { onActionClick() }
                            .padding(4.dp),
                        color = AlifTheme.colors.primary500,
                        textAlign = TextAlign.Center,
                        style = AlifTheme.typography.body1
                    )
                }
            }
        }
        // In the longer layout the label sits in a full-width Box aligned TopEnd with 12 dp
        // padding, which places it at the right edge below the message.
        snackbarData.actionLabel?.let {
            if (isLongerAction) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    contentAlignment = Alignment.TopEnd
                ) {
                    Text(
                        text = "$it",
                        modifier = Modifier
                            .clickable { onActionClick() }
                            .padding(4.dp),
                        color = AlifTheme.colors.primary500,
                        textAlign = TextAlign.End,
                        style = AlifTheme.typography.body1
                    )
                }
            }
        }
    }
}
