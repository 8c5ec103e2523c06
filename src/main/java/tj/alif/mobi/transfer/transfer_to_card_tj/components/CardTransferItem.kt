/*
 * Draws one tappable row for a card: a thumbnail loaded from a base URL plus the card's image
 * path, then its name, masked number and balance stacked beside it. A tap hands the card to the
 * caller's callback, and a null card still draws but ignores taps.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import tj.alif.mobi.R
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.clickableSingle

@SuppressLint("SuspiciousIndentation")
@Composable
fun CardTransferItem(cardItem: CardPayload?, cardItemClicked : (CardPayload)->Unit, cardsBaseUrl: String?) {
    // The string template turns a null base URL or a null card or image field into the literal
    // text "null", so the URL never ends up null.
    val url = cardsBaseUrl + cardItem?.smallCardDesignImg.toString()
    Row(Modifier
        .fillMaxWidth()
        .clickableSingle {
             // A tap does nothing while the card is null, so the callback only ever receives a
             // real card.
             cardItem?.let { cardItemClicked(it) } }
        .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {


        // The image is cropped to fill a fixed 92 by 60 dp box, and the placeholder shows while
        // the image loads.
        GlideImage(imageModel = url,
            Modifier
                .width(92.dp)
                .height(60.dp),
            contentScale = ContentScale.Crop,
            placeHolder = painterResource(id = R.drawable.ic_holder)
        )

        Column(Modifier.padding(start = 10.dp), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start)     {
            // A null card or name or balance shows as the text "null"; a null masked number as empty.
            Text(cardItem?.cardName.toString(), color = AlifTheme.colors.basic500, style = AlifTheme.typography.body2)
            Text(cardItem?.maskedNumber.orEmpty(), color = AlifTheme.colors.basic300, style = AlifTheme.typography.body3)
            Text(cardItem?.balance.toString(), color = AlifTheme.colors.basic500, style = AlifTheme.typography.subtitle2)
        }
    }
}
