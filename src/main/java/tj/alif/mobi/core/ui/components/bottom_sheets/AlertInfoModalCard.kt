/*
 * Renders a modal info card that stacks a circular icon, a title, a description and one action
 * button in a centered column. The caller passes the button label and its handler together as a
 * pair, so the card keeps no state of its own.
 */
package tj.alif.mobi.core.ui.components.bottom_sheets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.Pair
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * accessClicked carries the handler in first and the button label in second; the label is read
 * while composing, and the handler is only called from the button's lambda.
 */
@Composable
fun AlertInfoModalCard(
    title: String,
    description: String,
    @DrawableRes icon: Int,
    accessClicked: Pair<() -> Unit, String>
) {
    // The 8.dp outer padding is applied before fillMaxWidth, so the card fills the width left
    // after an 8.dp margin on each side, and zero elevation leaves no shadow.
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(16.dp)
        ) {
            // Padding comes before size, so the layout is 80.dp tall: an 8.dp top gap plus the
            // 72.dp box that clip turns into a circle; the null contentDescription gives
            // accessibility services no label for it.
            Image(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .size(72.dp)
                    .clip(CircleShape),
                painter = painterResource(id = icon),
                contentDescription = null
            )
            Text(
                modifier = Modifier
                    .padding(top = 16.dp),
                text = title,
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )
            // Both texts center their own lines, and the Column's CenterHorizontally centers each
            // text box when it is narrower than the card.
            Text(
                modifier = Modifier
                    .padding(top = 8.dp),
                text = description,
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.subtitle3
            )
            DefaultButton(
                text = accessClicked.second,
                modifier = Modifier.padding(top = 32.dp)
            ) {
                // This only invokes the caller's handler; the card neither hides itself nor
                // changes anything on click.
                accessClicked.first()
            }
        }
    }
}
