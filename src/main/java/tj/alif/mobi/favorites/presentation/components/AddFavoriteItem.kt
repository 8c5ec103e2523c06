/*
 * Renders a rounded, clickable tile with a plus icon above an "add" label, both in the theme's
 * primary color on a surface-colored background. The composable holds no state and passes each
 * click to the caller's onClick.
 */
package tj.alif.mobi.favorites.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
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

import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun AddFavoriteItem(onClick: () -> Unit) {
    // clip comes before background and clickable, so both the fill and the click ripple stay
    // inside the 16dp rounded corners; wrapContentSize lets the tile take the size of its content.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .wrapContentSize()
            .background(AlifTheme.colors.surface500)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The padding sits on this inner column, inside the clickable outer one, so the 16dp and
        // 12dp margins also respond to taps.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null because the text label below already names the action.
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.ic_plus_rect),
                contentDescription = null,
                tint = AlifTheme.colors.primary500
            )

            Spacer(modifier = Modifier.size(7.dp))
            // fillMaxWidth with centered alignment centers the label across the column, whose
            // width is set by the wider of the icon and the text.
            Text(
                text = stringResource(R.string.add),
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.primary500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body1
            )
        }
    }
}
