/*
 * Draws a 104 by 120dp rounded tile with a card-stack icon above a centred label, grouped in the
 * vertical centre, and calls onClick when the tile is tapped.
 */
package tj.alif.mobi.core.ui.components.mainscreen.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun AllCardsItem(onClick: () -> Unit) {
    // This one value sets both the corner radius and the gap below the icon, so changing it
    // changes both.
    val radius = 16
    // Clip comes before background and clickable, so the fill and the ripple are both cut to the
    // rounded shape. The tile has no padding, so its full 104 by 120dp area is tappable.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(radius.dp))
            .width(104.dp)
            .height(120.dp)
            .background(AlifTheme.colors.surface500)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.ic_credit_card_multiple),
            contentDescription = null,
            tint = AlifTheme.colors.primary500,
        )
        // Size applies 16dp to both axes, but in this Column only the height adds vertical space.
        Spacer(modifier = Modifier.size(radius.dp))
        // FillMaxWidth with 8dp side padding gives the label 104 - 16 = 88dp to wrap within, and
        // TextAlign.Center centres each line.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            text = stringResource(R.string.home_all_card),
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body1,
            color = AlifTheme.colors.primary500,
        )
    }
}
