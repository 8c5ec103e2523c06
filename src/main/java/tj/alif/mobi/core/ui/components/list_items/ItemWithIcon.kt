/*
 * Lays out a full-width row with a 24 dp icon and a title 12 dp after it, both centred vertically.
 */
package tj.alif.mobi.core.ui.components.list_items

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * A clickable row: the icon, then the title.
 */
@Composable
fun ItemWithIcon(@DrawableRes icon: Int, title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole row reacts to taps and shows the ripple,
    // including its 16 dp and 12 dp margins.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description lets accessibility services skip the icon, so the title is the row's
        // only spoken text.
        Image(modifier = Modifier.size(24.dp), painter = painterResource(id = icon), contentDescription = null)
        // The 12 dp start padding is the gap between icon and title.
        Text(
            text = title,
            modifier = Modifier.padding(start = 12.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3
        )
    }
}
