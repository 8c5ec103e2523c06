/*
 * Shows a one-message empty state: an image, by default ic_empty_card, above a single centred
 * text, inside a box with 16dp padding. Callers can swap the image through the resource id
 * parameter.
 */
package tj.alif.mobi.core.ui.components.empty_screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun FrequentEmptyScreen(emptyFrequentText: String, painterResourceId: Int = R.drawable.ic_empty_card) {
    // The column inside fills the width left after the 16dp padding, so TopStart alignment has no
    // horizontal effect and the content stays centred.
    Box(
        modifier = Modifier
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The align call repeats the column's own centring; the fixed description string is
            // what accessibility services read for this image.
            Image(
                painter = painterResource(id = painterResourceId),
                contentDescription = "empty_frequent",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
            )
            // The spacer has no size of its own, so its top padding alone makes a 20dp vertical
            // gap.
            Spacer(modifier = Modifier.padding(top = 20.dp))
            // Centre alignment matters once the text wraps onto several lines.
            Text(
                text = emptyFrequentText,
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2
            )
        }
    }
}
