/*
 * Draws count circles of 8 dp, 6 dp apart, in a row that wraps its content.
 */
package tj.alif.mobi.core.ui.components.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * One dot per pager page; the dot at selectedIndex is drawn in the primary colour.
 */
@Composable
fun Indicators(count: Int, selectedIndex: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // A count of zero or less draws no dots. A selectedIndex outside 0 until count matches no
        // dot, so all dots stay basic200.
        repeat(count) { index ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(if (index == selectedIndex) AlifTheme.colors.primary500 else AlifTheme.colors.basic200)
            )
        }
    }
}
