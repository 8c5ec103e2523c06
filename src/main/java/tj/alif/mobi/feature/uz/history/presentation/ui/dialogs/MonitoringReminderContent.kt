/*
 * Draws a stateless panel, with only its top corners rounded, that asks the user to turn on
 * monitoring. An illustrated header comes first, then a centred title, a subtitle and a button.
 * Pressing the button only calls the caller's onClick, so the caller decides what follows, such as
 * hiding the panel.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R

@Composable
internal fun MonitoringReminderContent(onClick: () -> Unit) {
    // The clip comes before the background so the fill is drawn inside the rounded shape. Swapped,
    // the top corners would paint square. Only the top two corners are rounded, so the bottom edge
    // stays straight.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Stacks its children. The arc image sets the header's height, and the icon group is laid
        // over it, centred horizontally at the top.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Read into a value first so its intrinsic size can be used for the aspect ratio
            // below.
            val bg = painterResource(R.drawable.ic_paid_monitoring_arc_bg)
            // Width over intrinsic height keeps the drawable's proportions at full width. For
            // example, a 360 by 120 drawable gives a ratio of 3, so on a 300dp-wide screen the arc
            // is 100dp tall.
            Image(
                painter = bg,
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(bg.intrinsicSize.width / bg.intrinsicSize.height)
                    .fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
            // Wraps to the 150dp box, so its Start alignment leaves the box centred by the parent
            // Box.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Drops the icon group 8dp below the top edge of the arc.
                Spacer(Modifier.size(8.dp))
                Box(
                    modifier = Modifier
                        .width(150.dp)
                        .height(128.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(R.drawable.ic_paid_monitoring_bg),
                        contentDescription = null
                    )
                    // As at the outer column, clip precedes background, giving a 68dp square with
                    // 18dp corners. The parent Box centres it on the 150 by 128 image.
                    Box(
                        modifier = Modifier
                            .size(68.dp)
                            .clip(RoundedCornerShape(18.dp))
                            .background(AlifTheme.colors.primary500),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_income),
                            contentDescription = null,
                            tint = AlifTheme.colors.former
                        )
                    }
                }
            }
        }
        Spacer(Modifier.size(14.dp))
        // Its horizontal padding keeps centred text 16dp from each edge on narrow screens.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.monitoring_card),
            textAlign = TextAlign.Center,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.display3
        )
        Spacer(Modifier.size(8.dp))
        // The subtitle uses the lighter basic300 colour and body2 style, below the display3 title.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.monitoring_enable_title),
            textAlign = TextAlign.Center,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2
        )
        // This 40dp gap separates the text block from the action button.
        Spacer(Modifier.size(40.dp))
        // Only the font size is changed from subtitle2, set to 16sp.
        DefaultButton(
            text = stringResource(id = R.string.monitoring_turn_on),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(0.dp),
            style = AlifTheme.typography.subtitle2.copy(fontSize = 16.sp),
            onClick = onClick
        )
        // Leaves 16dp below the button before the panel's bottom edge.
        Spacer(Modifier.size(16.dp))
    }
}
