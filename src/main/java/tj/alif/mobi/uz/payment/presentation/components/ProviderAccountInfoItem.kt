/*
 * Shows one label and value pair of provider account details as a single row, with the label in a
 * muted color and the value in a stronger color, both in body2 style. A thin divider can be drawn
 * under the row so that stacked items are visually separated.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ProviderAccountInfoItem(
    key: String,
    value: String,
    hideLine: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 14.dp vertical padding sets the row's height around the text, and the divider sits
        // just below that padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = key,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2,
                textAlign = TextAlign.Start
            )
            Text(
                text = value,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2,
                textAlign = TextAlign.End,
            )
        }
        // When hideLine is true, no divider is drawn and the item ends at the row's bottom
        // padding.
        if (!hideLine) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.surface300,
                thickness = 0.5.dp
            )
        }
    }
}
