/*
 * Builds the content of a bottom-sheet alert as a rounded card: an icon, a centered title and
 * description, then a primary button stacked above a cancel button. It holds no state of its own
 * and only forwards each button tap to the callback it was given.
 */
package tj.alif.mobi.core.ui.components.bottom_sheets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.Pair
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.buttons.DefaultButtonCancel
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * In each pair, first is the click callback and second is the button label; accessClicked drives
 * the upper primary button and cancelClicked the lower cancel button.
 */
@Composable
fun AlertModalCardContent(
    @DrawableRes icon: Int, title: String,
    description: String,
    cancelClicked: Pair<() -> Unit, String>,
    accessClicked: Pair<() -> Unit, String>,
) {
    // With no border and zero elevation, the card is set apart from the sheet only by its
    // surface500 color and 16dp corners; the 8dp padding comes before fillMaxWidth, so it acts as
    // an outer margin.
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        border = null,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(vertical = 0.dp, horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The drawable is fit into a fixed 72dp box, with a 24dp gap above it that opens the
            // card, since the column has no vertical padding.
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(72.dp)
            )
            Text(
                text = title,
                modifier = Modifier.padding(top = 16.dp),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = 8.dp),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2
            )
            // The 16dp bottom padding is the card's only bottom spacing, so removing it puts the
            // cancel button flush against the card edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {

                DefaultButton(accessClicked.second) { accessClicked.first.invoke() }
                // A padding-only Spacer takes that padding as its height, which leaves a 10dp gap
                // between the two buttons.
                Spacer(modifier = Modifier.padding(top = 10.dp))
                DefaultButtonCancel(cancelClicked.second) { cancelClicked.first.invoke() }
            }

        }
    }

}
