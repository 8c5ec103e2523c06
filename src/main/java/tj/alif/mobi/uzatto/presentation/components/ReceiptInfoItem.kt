/*
 * Draws one label–value row of a receipt, with a muted label on the left and the value
 * right-aligned on the right, optionally followed by a dotted divider. The style argument changes
 * only the value text.
 */
package tj.alif.mobi.uzatto.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.DottedShape
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ReceiptInfoItem(
    title: String,
    style: TextStyle = AlifTheme.typography.body3Medium,
    description: String,
    hasDotedLine: Boolean,
) {
    // Both texts take weight 1f, so each gets half the row width, and long text wraps within its
    // own half. Alignment.Top keeps the first lines level when one side wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = AlifTheme.typography.body3,
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Start,
        )
        Text(
            text = description,
            modifier = Modifier.weight(1f),
            style = style,
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.End
        )
    }

    // The spacers and divider are emitted beside the Row, not inside it, so they stack beneath it
    // only when the caller places this item in a vertical layout such as a Column.
    if (hasDotedLine){
        Spacer(Modifier.height(8.dp))
        // A full-width box 1.dp tall, painted with DottedShape at a 10.dp step, forms the
        // separator between the 8.dp spacers.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.surface300, DottedShape(step = 10.dp))
                .height(1.dp)
        )
        Spacer(Modifier.height(8.dp))
    }
}
