/*
 * Three stateless composable rows for service lists. Each one is a full-width clickable box around
 * a padded row: a 48dp image, a 12dp gap, then text that takes the remaining width. Each row
 * passes back, through its callback, the same payload it draws. ListCategory shows a 28dp icon on
 * a tinted round backdrop. The two provider rows circle-crop the image itself to fill 48dp.
 * ListMobileOwnProvider always shows a fixed string instead of the payload title.
 */
package tj.alif.mobi.core.ui.components.services

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.resources.R as ResourcesR
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Renders one category row and reports taps with the category that was drawn.
 */
@Composable
fun ListCategory(
    payload: CategoriesPayload,
    onCategoryClicked: (CategoriesPayload) -> Unit
) {
    // The click modifier sits on the outer box, before the row's padding, so the padded margins
    // are also tappable.
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .clickable { onCategoryClicked.invoke(payload) },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 28dp corner radius on a 48dp square is larger than half the side (24dp). Compose
            // shrinks the corners to fit, so the backdrop draws as a full circle.
            Box(
                Modifier
                    .size(48.dp)
                    .background(
                        color = AlifTheme.colors.primary400,
                        shape = RoundedCornerShape(28.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The image request is rebuilt from payload.img on every composition. The same
                // default drawable serves as both placeholder and error image, so a failed load
                // looks the same as one that is still pending.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(payload.img)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    placeholder = painterResource(R.drawable.fav_deafult),
                    error = painterResource(R.drawable.fav_deafult),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                )
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text whatever width is left after the 48dp image and 12dp gap.
            // A null title becomes an empty string, and maxLines = 1 clips long category names to
            // a single line. The provider rows below set no line limit.
            Text(
                text = payload.title ?: "",
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                color = AlifTheme.colors.basic500,
                maxLines = 1,
                style = AlifTheme.typography.title2
            )
        }
    }
}
/**
 * Here the payload supplies only the image and the click argument. The label always comes from a
 * string resource, whatever the payload's title is.
 */
@Composable
fun ListMobileOwnProvider(payload: ProvidersPayload, onCategoryClicked: (ProvidersPayload) -> Unit) {
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .clickable { onCategoryClicked.invoke(payload) },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Here the bitmap itself is cropped to a circle, so no backdrop box is needed. The
            // image fills the full 48dp rather than sitting at 28dp inside a holder.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .transformations(CircleCropTransformation())
                    .data(payload.img)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                placeholder = painterResource(R.drawable.fav_deafult),
                error = painterResource(R.drawable.fav_deafult),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )

            Spacer(Modifier.width(12.dp))

            // With no maxLines set, a long localized label can wrap. The row then grows taller,
            // and CenterVertically keeps the image centered against the text block.
            Text(
                text = stringResource(ResourcesR.string.service_top_up_my_number),
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title2
            )
        }
    }
}

/**
 * Same layout and image handling as ListMobileOwnProvider, but the label is the provider's own
 * title. When the title is null, the row still keeps its height from the 48dp image.
 */
@Composable
fun ListProvider(payload: ProvidersPayload, onCategoryClicked: (ProvidersPayload) -> Unit) {
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .clickable { onCategoryClicked.invoke(payload) },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .transformations(CircleCropTransformation())
                    .data(payload.img)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                placeholder = painterResource(R.drawable.fav_deafult),
                error = painterResource(R.drawable.fav_deafult),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(12.dp))
            // The text has no line limit, so long provider titles wrap rather than being cut off,
            // unlike category titles.
            Text(
                text = payload.title ?: "",
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title2
            )
        }
    }
}
