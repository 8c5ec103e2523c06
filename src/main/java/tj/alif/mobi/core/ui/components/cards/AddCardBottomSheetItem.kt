/*
 * Draws a full-width row that stands for adding a card, with a plus icon followed by a label. The
 * caller decides whether the action is available. When addButtonEnabled is true, a tap calls
 * onAddCardClick. When it is false, the row still reacts to taps, but it shows a short toast
 * asking for an amount instead of calling the callback. Corner radius and background color can be
 * changed, so the row can sit inside bottom sheets that have different styling.
 */
package tj.alif.mobi.core.ui.components.cards

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun AddCardBottomSheetItem(
    cornerRadius: Dp = 0.dp,
    backgroundColor: Color = AlifTheme.colors.surface500,
    addButtonEnabled: Boolean = true,
    onAddCardClick: () -> Unit,
) {
    // The context is read here, during composition, because the click lambda runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The modifier order matters. Clip comes before clickable and background, so both the ripple
    // and the fill follow the rounded corners. Padding comes last, so the whole padded area is
    // both tappable and filled.
    Row(
        modifier = Modifier
            .setTag("AddCardItem")
            .clip(shape = RoundedCornerShape(cornerRadius))
            .clickable {
                // A disabled row keeps its ripple and receives taps. Only the result of the tap
                // changes.
                if (addButtonEnabled) {
                    onAddCardClick()
                } else {
                    Toast
                        .makeText(
                            context,
                            context.getText(R.string.myHome_enter_amount),
                            Toast.LENGTH_SHORT
                        )
                        .show()
                }
            }
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(all = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The icon is a 40dp square with 12dp corners. FillBounds stretches the drawable to that
        // square without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.plus_rounded_icon),
            contentDescription = "cardIcon",
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.FillBounds,
        )

        Spacer(Modifier.width(12.dp))

        // weight(1f) gives the label whatever width is left in the row. For example, on a 360dp
        // row the label gets 360 − 32 padding − 40 icon − 12 spacer = 276dp.
        Text(
            text = stringResource(R.string.cards_add),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = AlifTheme.colors.basic500,
            textAlign = TextAlign.Start,
            style = AlifTheme.typography.subtitle2,
        )

    }
}
