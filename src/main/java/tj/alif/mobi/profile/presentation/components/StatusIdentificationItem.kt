/*
 * Renders a tappable pill-shaped card showing the localized status label followed by the caller's
 * title, optionally preceded by a 24 dp loader icon. Colors default to theme tokens, so callers
 * override them only for special states.
 */
package tj.alif.mobi.profile.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun StatusIdentificationItem(
    title: String,
    iconVisible: Boolean = false,
    backgroundColor: Color = AlifTheme.colors.special400,
    textColor: Color = AlifTheme.colors.basic500,
    onClick: () -> Unit
) {
    // A 40 dp radius exceeds half the row's height (10 + 10 dp vertical padding around a 24 dp
    // icon is about 44 dp, half 22 dp), so the ends render fully rounded.
    val shape = RoundedCornerShape(size = 40.dp)
    // The layoutId only matters to a parent layout that finds children by id; renaming
    // "status_item" breaks such lookups.
    val basePadding = Modifier.Companion
        .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 8.dp)
        .layoutId("status_item")
    // clickable is chained after the padding, so only the card itself reacts to taps, not the 16
    // dp top and 8 dp bottom margin around it.
    Card(
        modifier = basePadding.clickable(onClick = onClick),
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has an empty contentDescription, so accessibility services skip it; when
            // hidden, the label starts at the row's 16 dp padding plus its own 4 dp.
            if (iconVisible)
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.ic_filled_24_loader),
                    contentDescription = ""
                )
            Text(
                modifier = Modifier.padding(horizontal = 4.dp),
                text = stringResource(id = R.string.your_status),
                color = textColor,
                style = AlifTheme.typography.subtitle2
            )
            // Start padding only: the title sits 8 dp after the label (label's 4 dp end plus this
            // 4 dp start).
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = title,
                color = textColor,
                style = AlifTheme.typography.subtitle2
            )
        }
    }
}
