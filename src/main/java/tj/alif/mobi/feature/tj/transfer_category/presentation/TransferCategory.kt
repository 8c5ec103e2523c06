/*
 * Draws one tappable row for a transfer category: a round tinted badge showing the image loaded
 * from cat.img, then the title and description, each cut to one line. The composable keeps no
 * state of its own; it reads everything from cat and the theme, and on a tap it passes the same
 * cat back to onCategoryClicked.
 */
package tj.alif.mobi.feature.tj.transfer_category.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun TransferCategoryItem(
    cat: UiTransferCategoryModel,
    onCategoryClicked: (UiTransferCategoryModel) -> Unit
) {
    // Because the click handler sits on this outer Box and the padding is on the inner Row, the
    // 8dp and 16dp padding around the content is also part of the touch area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .clickable { onCategoryClicked(cat) },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp, horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The corner radius of 28dp is larger than half the 48dp side. Compose scales the
            // corners down to fit (56 total becomes 48, so 24 each), which makes the badge a full
            // circle.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(AlifTheme.colors.primary400, shape = RoundedCornerShape(28.dp)),
                contentAlignment = Alignment.Center
            ) {
                // This request is rebuilt on every recomposition. Crossfade fades the image in
                // once it has loaded instead of swapping it in abruptly.
                val imageRequest = ImageRequest.Builder(LocalContext.current)
                    .data(cat.img)
                    .crossfade(true)
                    .build()
                // The same drawable is used both while loading and when loading fails, so the
                // badge never shows blank. A null contentDescription leaves the image out of
                // accessibility reading. Crop fills the 28dp box and trims any overflow.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    placeholder = painterResource(R.drawable.fav_deafult),
                    error = painterResource(R.drawable.fav_deafult),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left after the 48dp badge and the
            // 12dp spacer, so long text is cut at the row's edge and does not push the row wider.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = cat.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = AlifTheme.colors.basic500,
                    maxLines = 1,
                    style = AlifTheme.typography.subtitle3
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = cat.description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = AlifTheme.colors.basic200,
                    maxLines = 1,
                    style = AlifTheme.typography.body3
                )
            }
        }
    }
}
