/*
 * Draws a rounded, tappable card with a title above a subtitle, tinted by the caller's brush at
 * 20% opacity. Taps and long presses go straight to the caller's lambdas, and the card keeps no
 * state of its own.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The opt-in is needed because combinedClickable is marked as experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FavoriteTransferItem(
    title: String,
    subtitle: String,
    backgroundColor: Brush,
    onLongClick: () -> Unit,
    onClick: () -> Unit,
) {
    // Clip comes first so the tint and the press ripple stay inside the 14dp corners. Padding
    // comes after the click modifier, so the padded edge also reacts to touches.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(14.dp))
            .background(brush = backgroundColor, alpha = 0.2f)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .wrapContentWidth()
            .padding(horizontal = 14.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The 10dp spacers here and at the bottom act as vertical padding.
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = title,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body3
        )

        Spacer(modifier = Modifier.height(4.dp))
        // The subtitle fills the card's width.
        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth(),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3,
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}
