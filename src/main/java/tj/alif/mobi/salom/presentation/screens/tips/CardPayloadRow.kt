/*
 * Renders a tips card as a horizontal row, as an object that can be stored or passed wherever a
 * composable lambda is expected, because the class itself implements that function type. All
 * displayed data comes from the card given at construction, and the context is only forwarded to
 * the card's name lookup.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.config.TipsCard
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.R

/**
 * Draws one card row: image, name, masked number and a down arrow.
 */
class CardPayloadRow(
    private val cardPayload: TipsCard,
    private val context: Context,
) : @Composable () -> Unit {
    /**
     * The override keeps the annotation so that invoke matches the composable supertype and can
     * call Row, Image and Text.
     */
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 92 by 60 dp size holds the card image steady, so only the text column
            // changes width between cards.
            Image(
                painter = painterResource(cardPayload.getBackgroundNew()),
                contentDescription = "",
                modifier = Modifier
                    .width(92.dp)
                    .height(60.dp)
            )
            // The weight of 1 gives this column all width left after the image, the arrow and
            // their padding, which pushes the arrow to the row's right edge.
            Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .weight(1f)
            ) {
                // The constructor's context is passed through here, so the name is resolved from
                // it at composition time.
                Text(
                    text = cardPayload.getNameNew(context),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2,
                    modifier = Modifier.padding(bottom = 4.dp)
                )
                Text(
                    text = cardPayload.getMaskedNumberNew(),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3,
                    modifier = Modifier.padding(bottom = 4.dp)
                )
            }
            // The arrow is tinted with the same basic500 colour as the card name, so the two match
            // whatever the drawable's own colour is.
            Image(
                painter = painterResource(R.drawable.ic_arrow_down),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp),
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic500)
            )
        }
    }

}
