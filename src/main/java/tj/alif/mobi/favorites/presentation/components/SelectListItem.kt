/*
 * A row of a single-choice list. The title fills the free width through weight(1f), and the radio
 * mark sits at the end.
 */
package tj.alif.mobi.favorites.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/** One choice of a single-choice list: its title and a radio mark; the whole row is the touch target. */
@Composable
internal fun SelectListItem(title: String, checked: Boolean, onItemClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onItemClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, modifier = Modifier.weight(1f), style = AlifTheme.typography.body1, color = AlifTheme.colors.basic500)
        // The mark gets the same onItemClick as the row, so tapping it acts like tapping the row;
        // checked only sets what is drawn, and the caller keeps the selection.
        RadioButton(selected = checked, onClick = onItemClick, colors = RadioButtonDefaults.colors(selectedColor = AlifTheme.colors.primary500))
    }
}
