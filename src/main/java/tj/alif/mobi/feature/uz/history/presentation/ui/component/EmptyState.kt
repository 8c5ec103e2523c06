/*
 * Draws the placeholder shown when the deposits history has nothing to list: a round icon badge, a
 * title and a description. They are stacked and centred horizontally, starting 100dp below the
 * top. Only the column takes the caller's modifier, so the caller controls its size and placement
 * while the children use fresh modifiers.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R

@Composable
internal fun HistoryEmptyState(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(100.dp))

        // RoundedCornerShape(50) rounds each corner by 50 percent of the side, so this 72dp square
        // background becomes a circle with the icon centred in it.
        Box(
            modifier = Modifier
                .size(72.dp)
                .background(
                    AlifTheme.colors.surface400,
                    RoundedCornerShape(50)
                )
            , contentAlignment = Alignment.Center
        ) {
            Image(painterResource(R.drawable.ic_history_empty_without_underlayer), "empty")
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Title and description share basic300 colour, full width, 16dp side padding and centred
        // alignment, so long translations wrap within the screen. Only the typography differs:
        // title1 for the title, body2 for the description.
        Text(
            text = stringResource(R.string.deposits_history_empty_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.title1,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.deposits_history_empty_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2,
            textAlign = TextAlign.Center
        )
    }
}
