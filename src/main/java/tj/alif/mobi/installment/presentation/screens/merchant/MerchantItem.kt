/*
 * Renders one tappable merchant row, with a 56dp round avatar on the left and the merchant's name
 * and tags on the right. The avatar depends on logoPath. When it is null or empty, a grey circle
 * shows the first character of the name. Otherwise Coil loads the logo, showing a spinner while it
 * loads and the same initial if loading fails. The row passes taps to itemHandler with no
 * arguments, so the caller must capture which merchant was tapped.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import tj.alif.mobi.core.model.installment.merchants.Merchant
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun MerchantItem(
    merchant: Merchant,
    itemHandler: () -> Unit,
) {
    // The clickable comes before padding, so the touch target also covers the 16dp horizontal and
    // 8dp vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = true,
                onClick = { itemHandler() },
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Branch choice: a null or "" logoPath gives the initial avatar. Any non-empty string,
        // even an unreachable URL, takes the image branch and relies on its error slot.
        if (merchant.logoPath.isNullOrEmpty()) {
            Box(
                modifier = Modifier.Companion
                    .size(56.dp)
                    .clip(RoundedCornerShape(28.dp))
                    .background(Color.LightGray)
                    .border(1.dp, AlifTheme.colors.special400, RoundedCornerShape(28.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // A name like "Bazaar" shows "B". A null or empty name gives an empty string, so
                // the circle stays plain grey.
                Text(
                    text = merchant.name?.firstOrNull()?.toString().orEmpty(),
                    modifier = Modifier,
                    style = AlifTheme.typography.display3,
                    color = AlifTheme.colors.former,
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            // This box has no background, so a transparent logo shows whatever lies behind the
            // row. The 28dp corner radius is half the 56dp size, so clip makes a circle.
            Box(
                modifier = Modifier.Companion
                    .size(56.dp)
                    .clip(RoundedCornerShape(28.dp))
                    .border(1.dp, AlifTheme.colors.special400, RoundedCornerShape(28.dp)),
            ) {
                val context = LocalContext.current
                // With the disk cache enabled, Coil can reuse a downloaded logo when the row is
                // recomposed or scrolled back into view. Crossfade fades the image in once it
                // arrives.
                val imageRequest = ImageRequest.Builder(context)
                    .data(merchant.logoPath)
                    .crossfade(true)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build()
                // The loading and error slots are composables drawn inside the same 56dp box. The
                // error initial uses smaller subtitle1 type and 20dp padding, unlike the display3
                // initial of the no-logo branch. FillWidth scales the logo to the box width, and
                // the circular clip cuts off whatever extends past it.
                SubcomposeAsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    loading = {
                        CircularProgressIndicator()
                    },
                    error = {
                        Text(
                            text = merchant.name?.firstOrNull()?.toString().orEmpty(),
                            style = AlifTheme.typography.subtitle1,
                            color = AlifTheme.colors.basic500,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(20.dp),
                            textAlign = TextAlign.Center,
                        )
                    },
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
        // Fixed 12dp gap between the avatar and the text column.
        Spacer(Modifier.size(12.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = merchant.name.toString(),
                style = AlifTheme.typography.title2,
                color = AlifTheme.colors.basic500,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.size(2.dp))
            // Tag names are joined with ", ", so tags named "Food" and "Drinks" give "Food,
            // Drinks". The text below keeps this to one line and ends a longer list with an
            // ellipsis.
            val tags = merchant.tags?.joinToString(", ") { it.name.toString() }
            Text(
                text = tags.toString(),
                style = AlifTheme.typography.body3,
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
