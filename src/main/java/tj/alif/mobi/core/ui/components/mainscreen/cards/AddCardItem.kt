/*
 * Draws a fixed 140 by 120dp rounded tile with a tinted plus image above a centred add-card label,
 * and calls onClick when the tile is tapped.
 */
package tj.alif.mobi.core.ui.components.mainscreen.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun AddCardItem(onClick: () -> Unit) {
    // Modifier order matters here. Clip comes first, so both the press ripple and the surface400
    // fill are rounded to 16dp. Clickable and background come before padding, so the whole tile
    // reacts to taps and is filled, not only its inner area. The padding leaves a content area 140
    // - 52 = 88dp wide and 120 - 46 = 74dp tall.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .height(120.dp)
            .width(140.dp)
            .clickable { onClick() }
            .background(AlifTheme.colors.surface400)
            .padding(start = 26.dp, top = 28.dp, end = 26.dp, bottom = 18.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ColorFilter.tint repaints the drawable in primary500 to match the label colour.
        Image(
            painter = painterResource(R.drawable.ic_plus_rect),
            colorFilter = ColorFilter.tint(AlifTheme.colors.primary500),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.cards_add),
            style = AlifTheme.typography.body1,
            color = AlifTheme.colors.primary500,
            textAlign = TextAlign.Center
        )
    }
}
