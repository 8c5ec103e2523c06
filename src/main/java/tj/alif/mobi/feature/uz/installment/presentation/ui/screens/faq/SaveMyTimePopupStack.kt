/*
 * The FAQ screen shows two full-width rounded cards stacked with an 8dp gap. Each card draws its
 * content and overlays its icon in the top-end corner. The icons and contents are passed in as
 * composable slots. FirstCard and SecondCard are ready-made contents: one string resource each,
 * styled by CardText.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R

/** The FAQ screen's two stacked cards, each with its icon in the top corner. */
@Composable
fun SaveMyTimePopupStack(
    modifier: Modifier = Modifier,
    firstCardIcon: @Composable () -> Unit,
    secondCardIcon: @Composable () -> Unit,
    firstCard: @Composable () -> Unit,
    secondCard: @Composable () -> Unit,
) {
    // spacedBy puts 8dp only between the two cards, not before or after them.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        StackCard(firstCardIcon, firstCard)
        StackCard(secondCardIcon, secondCard)
    }
}

@Composable
private fun StackCard(icon: @Composable () -> Unit, content: @Composable () -> Unit) {
    // Every card gets the same rounded primary background and 16dp inner padding, whatever its
    // slots hold.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.primary500)
            .padding(16.dp)
    ) {
        // The content keeps 32dp free at its end so its text does not run under the icon in the
        // corner.
        Box(modifier = Modifier.padding(end = 32.dp)) { content() }
        // Drawn after the content, the icon sits on top of it at the top-end corner.
        Box(modifier = Modifier.align(Alignment.TopEnd)) { icon() }
    }
}

@Composable
fun FirstCard() = CardText(stringResource(R.string.nasia_save_time_first))

@Composable
fun SecondCard() = CardText(stringResource(R.string.nasia_save_time_second))

/**
 * The text color is chosen to be read against the card's primary500 background.
 */
@Composable
private fun CardText(text: String) =
    Text(text = text, color = AlifTheme.colors.former, style = AlifTheme.typography.subtitle2)
