/*
 * Renders a list of label and value pairs as a vertical stack of text rows inside a padded column.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The fee screen's details card: one row per pair, the label (first) above its value (second),
 * drawn like the rows of TipsConfirmBottomSheet.
 */
@Composable
fun DetailsList(data: List<Pair<String, String>>) {
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each label carries 16dp of top padding, which separates one pair from the next and also
        // spaces the first label from the column top. An empty list draws just the padded empty
        // column.
        data.forEach { item ->
            Text(
                text = item.first,
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3,
            )
            // The value sits directly under its label with no gap, in the darker colour.
            Text(
                text = item.second,
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle3,
            )
        }
    }
}
