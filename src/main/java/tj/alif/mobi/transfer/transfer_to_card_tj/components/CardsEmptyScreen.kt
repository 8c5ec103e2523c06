/*
 * Fills the screen with a centred empty-state layout: an image, an optional title and a required
 * description. The column starts 70 dp below the box's top and centres its children horizontally.
 * The title and the gap after it appear only when a title is given.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The title defaults to none, and the image defaults to the empty-card drawable, so callers must
 * pass only the description.
 */
@Composable
fun CardsEmptyScreen(
    title: String? = null,
    description:String,
    painterResourceId: Int = R.drawable.ic_empty_card // Default parameter value
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart

    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(top = 70.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = painterResourceId),
                contentDescription = "empty_cards",
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // Padding on an empty spacer gives a 20 dp vertical gap between the image and the text
            // below.
            Spacer(modifier = Modifier.padding(top = 20.dp))
            // A title that is null or empty skips both the title and its 10 dp gap. The `!!` below
            // relies on this check having ruled out null.
            if(title.isNotNullOrEmpty()) {
                Text(
                    text = title!!,
                    color = AlifTheme.colors.basic300,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.title1
                )
                Spacer(modifier = Modifier.padding(top = 10.dp))
            }
            // A fixed 200 dp width makes a long description wrap into centred lines instead of
            // spanning the screen.
            Text(
                text = description,
                modifier = Modifier.width(200.dp),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2
            )
        }
    }
}
