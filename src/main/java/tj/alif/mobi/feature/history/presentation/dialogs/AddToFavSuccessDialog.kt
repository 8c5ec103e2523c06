/*
 * Shows a confirmation card with a round check-mark badge, a centred message and one button. It
 * holds no state. Pressing the button only calls closeClicked, so the caller decides how the card
 * is dismissed. The outer card uses the same shape, padding and colours as AddToFavDialog, so the
 * two look alike when shown one after the other.
 */
package tj.alif.mobi.feature.history.presentation.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.history.R

@Composable
fun AddToFavSuccessDialog(closeClicked: () -> Unit) {

    val shape = RoundedCornerShape(16.dp)

    Card(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        backgroundColor = AlifTheme.colors.surface500,
        shape = shape
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The badge is 72dp square with a 70dp corner radius. Compose caps each corner at half
            // the smaller side (36dp), so the badge is drawn as a full circle.
            Card(
                modifier = Modifier.size(72.dp),
                backgroundColor = AlifTheme.colors.primary400,
                elevation = 0.dp,
                shape = RoundedCornerShape(70.dp)
            ) {
                // The 20dp padding on each side leaves 72 - 2 × 20 = 32dp for the icon. The null
                // contentDescription marks it as decorative, because the message text below
                // carries the meaning.
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.padding(20.dp),
                    tint = Color.White
                )
            }

            Spacer(modifier = Modifier.padding(top = 16.dp))
            Text(
                text = stringResource(id = R.string.fav_success_response),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.padding(top = 32.dp))

            // No enabled argument is passed, so the button is always pressable.
            DefaultButton(text = stringResource(id = R.string.got_it), onClick = closeClicked)
        }
    }
}
