/*
 * Shows a sample-file caption as a full-width column: a title in title1 style and basic500 colour,
 * a 4.dp gap, then the description in body2 style and the lighter basic300 colour.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun FileSampleItem(title: String, description: String, image: String) {
    // Both texts also fill the full width, so the column's horizontal centering has no visible
    // effect on them, and the text stays start-aligned.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = title,
            style = AlifTheme.typography.title1,
            color = AlifTheme.colors.basic500,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(4.dp))

        Text(text = description, style = AlifTheme.typography.body2, color = AlifTheme.colors.basic300, modifier = Modifier.fillMaxWidth())
    }
}
