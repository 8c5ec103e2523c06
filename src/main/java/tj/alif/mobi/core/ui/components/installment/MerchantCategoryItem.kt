/*
 * Draws one merchant category as a 100dp-tall rounded tile, with the category name at the top left
 * and its icon at the bottom right, and reports a tap back with that same category. The icon's
 * address is built from the base URL passed in plus the category's icon name.
 */
package tj.alif.mobi.core.ui.components.installment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun MerchantCategoryItem(
    iconBaseUrl: String,
    merchantCategory: MerchantCategory,
    onItemClickListener: (MerchantCategory) -> Unit = {}
) {
    // The clip comes before background and clickable, so the press ripple also stays inside the
    // 12dp rounded corners.
    Box(
        modifier = Modifier
            .height(100.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                AlifTheme.colors.surface500, shape = RoundedCornerShape(12.dp)
            )
            .clickable {
                onItemClickListener.invoke(merchantCategory)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The text fills the width with no bottom padding, so long names can wrap down toward the
        // icon.
        Text(
            text = merchantCategory.name.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 0.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body1,
        )

        // The address is the plain join of base, icon name and "V2.png" with no separator added:
        // base "icons/" plus "food" gives "icons/foodV2.png". The image is drawn after the text,
        // so it sits on top of it, spanning half the width.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(iconBaseUrl + merchantCategory.iconName + "V2.png")
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.5F)
                .align(alignment = Alignment.BottomEnd),
            contentScale = ContentScale.FillWidth
        )
    }
}
