/*
 * Shows a horizontally scrolling, lazily composed row of cashback banner images and reports which
 * one the user tapped through the callback. Each image is loaded asynchronously from baseUrl with
 * the item's mainScreenPic appended as plain text, so baseUrl must already end in whatever
 * separator that path expects.
 */
package tj.alif.mobi.cashback.presentation.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tj.alif.mobi.core.model.cashback.TopCashBackPayload

@Composable
fun HomeCashBackScreen(cashBacks: List<TopCashBackPayload>?, baseUrl: String, favoriteItemClicked : (TopCashBackPayload) -> Unit) {
    LazyRow(
        modifier = Modifier.padding(top = 14.dp), contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // A null list gives an empty row that still keeps its padding.
        cashBacks?.let {
            // Each tile is a fixed 150 by 90 dp with rounded corners; FillWidth scales the picture
            // to that width.
            items(it) { cashBack ->
                AsyncImage(
                    model = baseUrl + cashBack.mainScreenPic,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .clip(
                            RoundedCornerShape(8.dp)
                        )
                        .width(150.dp)
                        .height(90.dp)
                        .clickable {
                            // The whole tile is the click target, and it passes back the same item
                            // the tile was drawn from.
                            favoriteItemClicked.invoke(cashBack)
                        },
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}
