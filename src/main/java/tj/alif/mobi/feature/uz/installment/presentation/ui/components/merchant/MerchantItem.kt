/*
 * Draws one tappable merchant row for a list: a 56 dp round avatar, the merchant name and a right
 * arrow, with a divider underneath. If the merchant has a logo URL, Coil loads it into the avatar.
 * Otherwise the avatar is a gray circle holding the name's first letter. A tap anywhere on the row
 * hands the same MerchantData back through onItemClick.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.merchant

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData

/**
 * Stateless: everything shown is read from merchant, and the caller decides what a tap does.
 */
@Composable
internal fun MerchantItem(
    merchant: MerchantData,
    onItemClick: (MerchantData) -> Unit
) {
    // The 72 dp height is the 70 dp row plus the 2 dp divider, so the two fill the column exactly.
    // Because clickable sits on this outer column, the divider strip also takes taps.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier
        .fillMaxWidth()
        .height(72.dp)
        .clickable {
            // Returns the very merchant the row was built from, so the caller needs no index
            // lookup.
            onItemClick(merchant)
        }
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
        ) {

            Spacer(modifier = Modifier.width(16.dp))
            // Both a null logo and an empty logo take the letter branch. A non-empty URL that
            // fails to load goes to the else branch and ends in its error slot.
            if (merchant.logo.isNullOrEmpty()) {
                // No logo: show the first letter of the merchant name instead
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(28.dp))
                        .background(Color.LightGray)
                        .border(
                            width = 1.dp,
                            color = AlifTheme.colors.special400,
                            shape = RoundedCornerShape(28.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // For a name of "Store" this shows "S". A null or empty name yields "" through
                    // orEmpty, leaving a blank gray circle.
                    Text(
                        text = merchant.name?.firstOrNull()?.toString().orEmpty(),
                        modifier = Modifier,
                        color = AlifTheme.colors.former,
                        textAlign = TextAlign.Center,
                        style = AlifTheme.typography.display3
                    )
                }
            } else {
                // Same size, clip and border as the placeholder but without the gray background,
                // so a loaded logo fills the circle.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(28.dp))
                        .border(
                            width = 1.dp,
                            color = AlifTheme.colors.special400,
                            shape = RoundedCornerShape(28.dp)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The loading and error slots are composables, which this subcompose variant
                    // allows. FillWidth scales the image to the 56 dp width, and the circular clip
                    // cuts off any overflow. On failure the letter uses subtitle1 and basic500
                    // rather than the placeholder's style, with 20 dp padding that leaves 16 dp
                    // for the glyph.
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(merchant.logo)
                            .crossfade(true)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillWidth,
                        // Nothing is shown while the logo is loading
                        loading = {
                        },
                        error = {
                            Text(
                                text = merchant.name?.firstOrNull()?.toString().orEmpty(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(20.dp),
                                color = AlifTheme.colors.basic500,
                                textAlign = TextAlign.Center,
                                style = AlifTheme.typography.subtitle1
                            )
                        },
                    )
                }
            }
            // As the only weighted child in the row, this column takes all width left after the
            // spacer, avatar and arrow, whatever the 0.6 value is. That pushes the arrow to the
            // right edge.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(0.6f)
                    .padding(start = 16.dp)
            ) {
                // A null name shows as an empty line.
                androidx.compose.material3.Text(
                    text = merchant.name ?: "",
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.title2
                )
                // This trailing spacer is centered along with the name, so the name sits about 2
                // dp above the row's middle.
                Spacer(modifier = Modifier.height(4.dp))
            }

            // The 16 dp icon plus 16 dp padding on each side reserves 48 dp at the row's end.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right_basic),
                contentDescription = "arrow",
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(16.dp)
            )
        }
        // The 90 dp start inset roughly matches the 16 dp spacer, 56 dp avatar and 16 dp text
        // padding (88 dp). The divider therefore begins just right of the avatar, near the name's
        // left edge.
        TabRowDefaults.Divider(
            thickness = 2.dp,
            color = AlifTheme.colors.special450,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 90.dp))
    }
}
