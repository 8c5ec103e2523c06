/*
 * Draws one label and value row of a receipt: the title sits at the start in basic300, the
 * description is right-aligned at the end in basic500, and a dashed line closes the row. Empty
 * spacers above and below the row add vertical gaps, so consecutive items stack into an evenly
 * spaced list.
 */
package tj.alif.mobi.core.ui.components.receipt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.DashedLines
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ReceiptHistoryItem(title: String, description: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding on an empty Spacer gives it an 8 dp height, a gap above the row that the spacer
        // after the row repeats below it.
        Spacer(modifier = Modifier.padding(top = 8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3,
            )
            // The weighted spacer takes whatever width the title and the fixed 300 dp description
            // leave over, pushing the description to the Row's end edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = description,
                textAlign = TextAlign.End,
                modifier = Modifier.width(300.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3Medium,
            )
        }
        Spacer(modifier = Modifier.padding(top = 8.dp))
        // Zero horizontal padding lets the dashed separator run the full width of the item.
        DashedLines(pdHorizontal = 0.dp)
    }
}
