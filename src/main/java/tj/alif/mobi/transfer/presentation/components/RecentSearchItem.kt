/*
 * Shows an empty-search message with a tappable prompt beneath it, and hands each tap back to the
 * caller through onClick so the screen decides what happens next. Both texts stretch to full width
 * and are centered, stacked from the top of a column inset 16 dp on each side.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R

/**
 * Holds no state, so each tap on the prompt calls onClick directly.
 */
@Composable
internal fun RecentSearchItem(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The muted basic300 colour and smaller body3 style set this message apart from the
        // primary-coloured prompt below.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.p2p_search_empty_text),
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body3,
            color = AlifTheme.colors.basic300
        )
        Spacer(Modifier.height(4.dp))
        // Padding comes before clickable, so only the inner area responds to taps: the 12 dp top,
        // 13 dp bottom and 16 dp side insets, added to the column's own 16 dp, do not respond.
        Text(
            text = stringResource(R.string.p2p_search_into_contacts),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, 12.dp, 16.dp, 13.dp)
                .clickable(onClick = onClick),
            color = AlifTheme.colors.primary500,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body1
        )
    }
}
