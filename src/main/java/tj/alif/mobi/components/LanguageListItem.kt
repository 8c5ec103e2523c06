/*
 * Draws one row of a language picker: a fixed leading slot that holds a check mark only for the
 * active language, then the title. Tapping the row passes that language to onItemSelected.
 */
package tj.alif.mobi.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.model.config.LanguageModel
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun LanguageListItem(language: LanguageModel, active: Boolean, onItemSelected: (LanguageModel) -> Unit) {
    // Padding comes before clickable, so the 16dp margin on every side is not part of the tap
    // area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
            .clickable { onItemSelected(language) },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 24dp slot is laid out even when empty, which keeps checked and unchecked titles
        // aligned; its 6dp top padding pushes the icon down.
        Box(
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .padding(top = 6.dp),
            contentAlignment = Alignment.TopStart
        ) {
            if (active)
                Icon(
                    painter = painterResource(id = R.drawable.check_mark),
                    contentDescription = "icon",
                    tint = AlifTheme.colors.primary500
                )
        }
        // The title colour is a fixed dark grey rather than a theme colour.
        Text(
            text = language.title,
            color = Color(0xFF222222),
            style = AlifTheme.typography.subtitle3
        )
    }
}
