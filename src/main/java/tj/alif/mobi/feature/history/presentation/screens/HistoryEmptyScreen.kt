/*
 * Draws a full-screen placeholder for when history has nothing to list, with an image, a title and
 * an optional description stacked in the centre. Callers supply the texts and may swap the image.
 */
package tj.alif.mobi.feature.history.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.history.R

/**
 * With the defaults, the description is hidden and the history empty-data drawable is shown.
 */
@Composable
fun HistoryEmptyScreen(
    emptyHistoryText: String,
    emptyDescriptionText: String = "",
    painterResourceId: Int = R.drawable.ic_empty_data_history
) {
    // TopStart has no visible effect, because the only child fills the whole padded area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = painterResourceId),
                contentDescription = "empty_history",
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // A Spacer takes its top padding as its height, which gives a 20dp gap.
            Spacer(
                modifier = Modifier.padding(top = 20.dp)
            )
            Text(
                text = emptyHistoryText,
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )
            // This 8dp gap stays even when the description is skipped, so it shifts the centred
            // stack slightly.
            Spacer(
                modifier = Modifier.padding(top = 8.dp)
            )
            // An empty string skips the description entirely instead of drawing a blank Text.
            if (emptyDescriptionText.isNotEmpty()) {
                Text(
                    text = emptyDescriptionText,
                    color = AlifTheme.colors.basic300,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.body2
                )
            }
        }
    }
}
