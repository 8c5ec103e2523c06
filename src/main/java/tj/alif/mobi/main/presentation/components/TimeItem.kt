/*
 * Renders a centered two-line label: a small title in a lighter theme color above a larger
 * display-style subtitle. The caller's modifier sets its size and placement. Fixed spacers provide
 * all of its vertical padding.
 */
package tj.alif.mobi.main.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
internal fun RamadanTimeItem(
    modifier: Modifier,
    title: String,
    subtitle: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 16 dp spacers at the top and bottom are the item's only vertical padding, so the
        // passed modifier needs none.
        Spacer(Modifier.height(16.dp))
        Text(
            text = title,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2,
        )
        // This 4 dp gap keeps the title and subtitle visually grouped.
        Spacer(Modifier.height(4.dp))
        Text(
            text = subtitle,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.display2Medium,
        )
        Spacer(Modifier.height(16.dp))
    }
}
