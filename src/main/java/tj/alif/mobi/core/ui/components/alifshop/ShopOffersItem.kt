/*
 * Draws one clickable shop offer card: a white rounded image tile, then a two-line title, a price
 * and a fixed caption beneath it. The image tile is a Box, so a promotion or discount badge drawn
 * after the image is layered over its top-left corner. The outer Column fills the height it is
 * given, and the text Column ends with a weighted spacer that pushes the price block down. A tap
 * anywhere on the card calls clickHandler.
 */
package tj.alif.mobi.core.ui.components.alifshop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun ShopOffersItem(
    imageUrl: String = "",
    text: String = "",
    discount: Int? = null,
    promotion: String = "",
    price: String = "",
    clickHandler: () -> Unit
) {
    // Records whether the title was cut short by its two-line limit, updated from the title's
    // onTextLayout callback.
    val hasVisualOverflow = remember { mutableStateOf(false) }
    // Modifier order matters here: clipping before clickable keeps the ripple inside the rounded
    // corners, and padding after clickable keeps the padded edge touchable.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.background)
            .fillMaxHeight()
            .clickable { clickHandler() }
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp), contentAlignment = Alignment.Center
            ) {
                // The image keeps a fixed 100x96 dp size with Fit scaling, so the tile height does
                // not depend on the picture, and the placeholder shows until loading finishes.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .placeholder(R.drawable.common_full_open_on_phone)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .width(100.dp)
                        .height(96.dp)
                        .clip(RoundedCornerShape(10.dp)),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
            }
            // The badge appears only when there is promotion text or a non-zero discount. For
            // example, promotion "" with discount 0 hides it, while discount null with a non-empty
            // promotion still shows it.
            if (promotion.isNotEmpty() || (discount != null && discount != 0))
                PromotionAndPercent(promotion = promotion, discount = discount)
        }
        Spacer(Modifier.height(4.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp)
        ) {
            // The remembered onTextLayout lambda is keyed on the state holder, so the same
            // callback instance is reused across recompositions.
            Text(
                text = text,
                color = AlifTheme.colors.basic500,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                onTextLayout = remember(hasVisualOverflow) {
                    { result -> hasVisualOverflow.value = result.hasVisualOverflow }
                },
                style = AlifTheme.typography.body3
            )
            // The fixed 12 dp gap is a minimum, and the weighted spacer below it absorbs any extra
            // height so the price sits at the bottom.
            Spacer(Modifier.height(12.dp))
            Spacer(Modifier.weight(1f))
            Text(
                text = price.toCurrencyFormat(0),
                color = AlifTheme.colors.basic500,
                maxLines = 1,
                style = AlifTheme.typography.subtitle2
            )
            Spacer(Modifier.height(3.dp))
            // This caption comes from a string resource and does not depend on any parameter.
            Text(
                text = stringResource(R.string.nasia_pay_month),
                color = AlifTheme.colors.basic300,
                maxLines = 1,
                style = AlifTheme.typography.tiny2
            )
        }
    }
}
