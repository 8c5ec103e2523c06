/*
 * Draws a full-width, tappable "show more" row: a localized label in the primary colour followed
 * by a downward arrow icon. It keeps no state; a tap calls onClick and the caller decides what
 * more to show.
 */
package tj.alif.mobi.search.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.search.R

/**
 * The entire row is one click target, so tapping the label, the arrow or the blank space all call
 * onClick.
 */
@Composable
fun ShowMoreItem(onClick: () -> Unit) {
    // Top alignment, not centring, so the label and icon line up by their matching 6dp top
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.background)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // An 18dp leading inset with no horizontal padding on the children themselves.
        Spacer(Modifier.width(18.dp))
        // The 16dp bottom padding on the label and icon sets the row's spacing below them.
        Text(
            modifier = Modifier
                .padding(top = 6.dp, bottom = 16.dp),
            text = stringResource(R.string.smart_search_show_more),
            color = AlifTheme.colors.primary500,
            style = AlifTheme.typography.body1
        )
        Spacer(Modifier.width(8.dp))
        // Padding comes before size, so the icon is drawn at 20dp with 6dp above and 16dp below,
        // taking 42dp of height in all.
        Image(
            modifier = Modifier
                .padding(top = 6.dp, bottom = 16.dp)
                .size(20.dp),
            painter = painterResource(id = R.drawable.ic_arrow_down_24),
            contentDescription = "arrow_down",
            colorFilter = ColorFilter.tint(AlifTheme.colors.primary500)
        )
    }
}
