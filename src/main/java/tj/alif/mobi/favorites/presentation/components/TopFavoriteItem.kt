/*
 * Renders one favorite as a tappable rounded card showing a circular image from the favorite's
 * img, then its title above its payee account. A tap passes the same FavoriteData back through
 * itemClicked, which does nothing by default, so the caller decides what selecting a favorite
 * does.
 */
package tj.alif.mobi.favorites.presentation.components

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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.backgrounds.Background
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun TopFavoriteItem(modifier: Modifier = Modifier, data: FavoriteData, itemClicked: (FavoriteData) -> Unit = {}){
    // The click handler is chained after the caller's modifier, so the whole card, including its
    // padding, is the touch target, and wrapContentSize lets the card size itself to its content.
    Background(modifier = modifier
        .wrapContentSize()
        .clickable {
            itemClicked(data)
        },
        borderRadius = 16,
        color = AlifTheme.colors.surface500
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(vertical = 12.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // Coil loads data.img asynchronously, fills a 48dp square with Crop and then
                // circle-crops it; the same default drawable is shown while loading and when
                // loading fails, so the image slot keeps its size either way.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .transformations(CircleCropTransformation())
                        .data(data.img)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(R.drawable.fav_deafult),
                    error = painterResource(R.drawable.fav_deafult)
                )
            }
            // The fixed 12dp gap keeps the text clear of the image whatever the image's load
            // state.
            Spacer(modifier = Modifier.width(12.dp))
            // The column takes the row's remaining width so the two texts line up at its start,
            // one under the other.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier,
                    text = data.title,
                    style = AlifTheme.typography.subtitle1,
                    textAlign = TextAlign.Center,
                    color = AlifTheme.colors.basic500,
                )
                // A 4dp gap separates the title from the account line, which uses a smaller style
                // and a lighter theme colour.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    modifier = Modifier,
                    text = data.payeeAccount,
                    style = AlifTheme.typography.body3,
                    textAlign = TextAlign.Center,
                    color = AlifTheme.colors.basic300,
                )
            }
        }
    }
}
