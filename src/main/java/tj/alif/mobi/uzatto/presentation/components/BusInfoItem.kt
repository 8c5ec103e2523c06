/*
 * Draws a rounded, surface-colored card with a small muted title above a larger subtitle. Inside a
 * Row, it takes an equal share of the width alongside other weighted items.
 */
package tj.alif.mobi.uzatto.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun RowScope.BusInfoItem(
    title: String,
    subtitle: String
) {
    // Padding comes after clip and background, so the colored rounded area includes the 16dp/12dp
    // inset. weight(1f) splits the row's remaining width evenly among siblings with the same
    // weight.
    Column(
        Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.surface400)
            .weight(1f)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )
        // A fixed 6dp gap separates the title from the subtitle.
        Spacer(Modifier.height(6.dp))
        Text(
            text = subtitle,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title2
        )
    }
}
