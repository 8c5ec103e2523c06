/*
 * Draws a two-option switch that toggles between active and closed credits, with each option
 * labelled by its localized name and a count. Each half reports taps through its own callback. The
 * caller owns both selection flags, and this function only passes them on to CreditSwitcherItem.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun CreditSwitcher(
    activeCreditsCount: Int,
    closedCreditsCount: Int,
    activeCreditsSelected: Boolean,
    closedCreditsSelected: Boolean,
    onActiveSelect: () -> Unit,
    onCloseSelect: () -> Unit
) {
    // The padding comes before the background, so the rounded backdrop is inset 16dp from each
    // side instead of spanning the full width.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = AlifTheme.colors.backgroundHome,
                shape = RoundedCornerShape(16.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both halves use weight 0.5f, so they split the inset width equally; for example, 328dp
        // gives each half 164dp, including its 6dp side padding. The padding sits outside the clip
        // and the click area, so taps on the margins are ignored and the ripple stays within the
        // rounded shape.
        Surface(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 4.dp)
                .clip(shape = RoundedCornerShape(16.dp))
                .weight(0.5f)
                .clickable(onClick = onActiveSelect),
            color = Color.Transparent
        ) {
            // The count is appended in parentheses, so a count of 3 yields the localized text
            // followed by " (3)".
            CreditSwitcherItem(
                activeCreditsSelected,
                stringResource(R.string.nasia_active) + " ($activeCreditsCount)"
            )
        }
        // This half mirrors the first, and its flag is passed through unchanged without any check
        // against the other flag.
        Surface(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 4.dp)
                .clip(shape = RoundedCornerShape(16.dp))
                .weight(0.5f)
                .clickable(onClick = onCloseSelect),
            color = Color.Transparent
        ) {
            CreditSwitcherItem(
                closedCreditsSelected,
                stringResource(R.string.nasia_closed) + " ($closedCreditsCount)"
            )
        }
    }
}
