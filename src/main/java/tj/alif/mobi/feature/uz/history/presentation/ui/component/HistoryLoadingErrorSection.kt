/*
 * Draws the card shown when the history list fails to load: a fixed-height rounded panel with a
 * centred message above a tappable row holding a refresh icon and a label. The composable keeps no
 * state; the only wiring out is retryClick, which runs on each tap of that row, so the caller
 * decides what reloading means.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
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
fun HistoryLoadingErrorState(
    retryClick: () -> Unit
) {
    // Padding comes before background, so the 16dp is an outer margin around the coloured card,
    // and the 133dp height is fixed whatever the message length.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(133.dp)
            .background(color = AlifTheme.colors.surface400, shape = RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.loading_history_error),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2,
            textAlign = TextAlign.Center
        )
        // Clickable follows padding and fillMaxWidth, so the tap target spans the whole row width
        // inside the 16dp side insets, not just the icon and label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickable(onClick = retryClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_refresh_history_detail),
                contentDescription = "refreshIcon"
            )
            // Gap between the refresh icon and the label; with Arrangement.Center the icon, gap
            // and label are centred as one group.
            Spacer(Modifier.width(10.dp))
            Text(
                text = stringResource(R.string.nasia_rescanning),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body1
            )
        }
    }

}
