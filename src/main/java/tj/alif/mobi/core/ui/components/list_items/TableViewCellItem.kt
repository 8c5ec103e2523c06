/*
 * Draws a rounded card with a title line over a greyer description line, inset from the screen
 * edges.
 */
package tj.alif.mobi.core.ui.components.list_items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/** A tappable cell of a table: its title over a description line. */
@Composable
fun TableViewCellItem(title: String, desc: String, onClick: () -> Unit = {}) {
    // Modifier order matters here. The outer 16 dp stays outside the card, the 12 dp rounded
    // background and the tap area cover only the card, and the inner 16 dp pads the text. The
    // empty default still leaves the card tappable.
    Column(
        Modifier.padding(horizontal = 16.dp).fillMaxWidth()
            .background(AlifTheme.colors.surface500, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick).padding(16.dp)
    ) {
        // The title uses the darker basic500 colour.
        Text(title, color = AlifTheme.colors.basic500, style = AlifTheme.typography.subtitle2)
        // The description uses the lighter basic300 colour.
        Text(desc, color = AlifTheme.colors.basic300, style = AlifTheme.typography.body2)
    }
}
