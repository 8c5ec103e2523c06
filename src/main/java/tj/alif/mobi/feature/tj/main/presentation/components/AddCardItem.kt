/*
 * Draws a fixed 104 by 120 dp tile with a plus icon above a centered add-card label on a rounded,
 * surface-colored background. Tapping anywhere on the tile calls the caller's callback, which
 * decides what happens next.
 */
package tj.alif.mobi.feature.tj.main.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
fun AddCardItem(onClick:()->Unit){
    // Clipping comes before background and clickable, so both the fill and the touch ripple are
    // trimmed to the 16 dp corners; moving it later would leave square edges.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .width(104.dp)
            .height(120.dp)
            .background(AlifTheme.colors.surface500)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description, so screen readers get the tile's meaning from the
        // label below.
        Icon(
            painter = painterResource(R.drawable.ic_plus_rect),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AlifTheme.colors.primary500
        )
        // With Arrangement.Center, the icon, this 16 dp gap and the text are centered vertically
        // as one group.
        Spacer(modifier = Modifier.size(16.dp))
        // Filling the width with 8 dp side padding gives the label 104 − 16 = 88 dp, and wrapped
        // lines are centered within that space.
        Text(
            text = stringResource(R.string.cards_add),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            color = AlifTheme.colors.primary500,
            style = AlifTheme.typography.body1,
            textAlign = TextAlign.Center,
        )
    }
}
