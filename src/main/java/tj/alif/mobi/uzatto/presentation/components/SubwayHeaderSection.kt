/*
 * Shows a section title as one Text in the theme's body1 style and muted basic300 color, wrapped
 * to its content width and inset 16dp from the start edge.
 */
package tj.alif.mobi.uzatto.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun SubwayHeaderSection(title: String) {
    Text(
        text = title,
        style = AlifTheme.typography.body1,
        color = AlifTheme.colors.basic300,
        modifier = Modifier
            .wrapContentWidth()
            .padding(start = 16.dp)
    )
}
