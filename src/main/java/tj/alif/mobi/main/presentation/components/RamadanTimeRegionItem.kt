/*
 * Draws a full-width rounded card that shows a title over a dimmer subtitle, both centred
 * horizontally with 4dp between them.
 */
package tj.alif.mobi.main.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun RamadanTimeRegionItem(
    title: String,
    subtitle: String
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.surface400)
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle2
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = subtitle,
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3
        )
    }
}
