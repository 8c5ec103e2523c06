/*
 * Renders a fixed-size category tile: a rounded card with a round badge at the top and the title
 * centred below it. The badge shows a remote image when imgUrl is non-empty. Otherwise it shows
 * the drawable resource named by iconId, tinted with the primary colour. Both kinds are drawn at
 * 28 dp inside the 48 dp badge, and a click anywhere on the card calls onClick.
 */
package tj.alif.mobi.core.ui.components.mainscreen.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.theme.AlifTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PopularCategoryMainItem(
    title: String,
    imgUrl: String? = null,
    iconId: Int? = null,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(16.dp)

    Card(
        onClick = onClick,
        modifier = Modifier
            .height(136.dp)
            .width(104.dp),
        shape = shape,
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 8.dp, vertical = 16.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clip is applied before background so that the fill takes the rounded shape. A 28 dp
            // corner radius on a 48 dp box is more than half its side (24 dp), so the badge comes
            // out as a circle.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(28.dp))
                    .background(color = AlifTheme.colors.primary400)
                    .size(48.dp),
                contentAlignment = Alignment.Center
            ) {

                // An empty string counts the same as null, and both lead to the icon branch. In
                // that case callers must pass iconId, because the !! throws when it is null.
                if (imgUrl == null || imgUrl.isEmpty()) {
                    Icon(
                        painter = painterResource(id = iconId!!),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = AlifTheme.colors.primary500
                    )
                } else {
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(imgUrl)
                        .crossfade(true)
                        .build()

                    // Crop fills the 28 dp square and trims whatever part of the image does not
                    // match its aspect ratio.
                    AsyncImage(
                        model = request,
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )

                }

            }

            Spacer(modifier = Modifier.height(16.dp))

            // The card height is fixed, so the title gets 136 − 16 top padding − 48 badge − 16
            // spacer − 16 bottom padding = 40 dp. Longer titles wrap to two lines at most and end
            // with an ellipsis.
            Text(
                text = title,
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AlifTheme.typography.body2
            )
        }
    }
}
