/*
 * Draws a fixed-height bar of up to four equal-width tabs, each showing its label in uppercase
 * above a thin underline. The caller owns the selected index: the bar highlights `activeTab` and
 * reports taps through `onItemClicked`, so the caller must pass back a new `activeTab` for the
 * highlight to move.
 */
package tj.alif.mobi.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * If `activeTab` is outside the drawn range, for example -1, no tab is highlighted. An empty list
 * gives an empty bar.
 */
@Composable
fun Tabs(
    tabsText: List<String>,
    activeTab: Int,
    elevation: Dp = 3.dp,
    modifier: Modifier = Modifier,
    onItemClicked: (index: Int) -> Unit
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(46.dp),
        elevation = elevation,
        color = AlifTheme.colors.surface500
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Bottom
        ) {
            // At most four tabs are shown
            for (i in 0 until tabsText.size.coerceAtMost(4)) {
                TabItem(
                    text = tabsText[i],
                    isActive = i == activeTab
                ) {
                    // Reports the tab's position in `tabsText`, so the caller can index the list
                    // directly.
                    onItemClicked(i)
                }
            }
        }
    }
}

/**
 * Declared on `RowScope` so `weight(1f)` can split the row evenly: with three tabs, each takes a
 * third of the width.
 */
@Composable
private fun RowScope.TabItem(
    text: String,
    isActive: Boolean,
    onClicked: () -> Unit
) {
    val textColor: Color
    val backgroundColor: Color

    if (isActive) {
        textColor = AlifTheme.colors.basic500
        backgroundColor = AlifTheme.colors.primary500
    } else {
        textColor = AlifTheme.colors.basic300
        // The inactive underline is transparent but still takes its 2dp, so labels do not shift
        // when the selection changes.
        backgroundColor = Color.Transparent
    }

    Column(
        Modifier
            .weight(1f)
            .fillMaxHeight()
            .clickable { onClicked() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Bottom
    ) {
        Text(
            text.uppercase(),
            color = textColor,
            style = AlifTheme.typography.caps
        )
        Spacer(Modifier.height(13.dp))
        Box(
            Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(backgroundColor)
        ) {}
    }
}
