/*
 * Draws a 46dp-high bar of equal-width tabs, each showing its upper-cased label above a 2dp
 * underline. Tabs passes each label, an active flag and a click lambda bound to that index to the
 * private TabItem, which picks colors and lays the label out. No selection state is kept here: the
 * caller owns activeTab and must update it from onItemClicked for the highlight to move. An
 * activeTab outside the shown range leaves every tab unhighlighted.
 */
package tj.alif.mobi.core.ui.components.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import java.util.Locale

@Composable
private fun RowScope.TabItem(text: String, isActive: Boolean, onClick: () -> Unit) {
    // An inactive tab keeps its underline with a transparent color, so the label sits at the same
    // height whether or not it is selected.
    val (textColor, backgroundColor) = if (isActive) {
        AlifTheme.colors.basic500 to AlifTheme.colors.primary500
    } else {
        AlifTheme.colors.basic300 to Color.Transparent
    }

    // weight(1f) splits the row evenly, so three labels each get a third of the width, and the
    // click area spans the full height.
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Locale.ROOT keeps the upper-casing the same whatever the device language is.
        Text(
            text = text.uppercase(Locale.ROOT),
            color = textColor,
            style = AlifTheme.typography.caps,
        )
        // Arrangement.Bottom pins the label, this 13dp gap and the underline to the bottom edge.
        Spacer(modifier = Modifier.height(13.dp))
        Box(
            modifier = Modifier
                .height(2.dp)
                .fillMaxWidth()
                .background(backgroundColor)
        )
    }
}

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
        color = AlifTheme.colors.surface500,
        elevation = elevation,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Bottom,
        ) {
            // At most four tabs are shown
            for (index in 0 until tabsText.size.coerceAtMost(4)) {
                val text = tabsText[index]
                val isActive = index == activeTab
                // The lambda captures its own loop index, so tapping the third tab reports 2.
                TabItem(text, isActive) {
                    onItemClicked(index)
                }
            }
        }
    }
}
