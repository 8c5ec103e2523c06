/*
 * Renders a full-width placeholder card with centered, muted text saying a list has no entries
 * yet; callers can swap the message by passing another string resource.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R

/**
 * The title defaults to the recent-transfers message, so callers pass a string resource id only
 * when a different empty state needs its own wording.
 */
@Composable
internal fun FavoriteTransferEmptyItem(@StringRes title: Int = R.string.transfer_uz_here_will_be_recent_transfers) {
    // Background comes before padding, so the surface colour fills the whole width, including the
    // 16 dp inset around the text.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .background(color = AlifTheme.colors.surface500)
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = stringResource(id = title),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2,
        )
    }
}
