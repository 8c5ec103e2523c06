/*
 * Draws a 40dp circular transaction icon. When img is non-empty, Coil loads iconUrl + img with
 * authToken sent in the Authorization header. Otherwise a bundled drawable is chosen from
 * operationType, destAccountType and source through Utils.findLogoHistoryCard.
 */
package tj.alif.mobi.cards.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import tj.alif.mobi.core.common.utils.Utils

@Composable
fun IconsSection(
    img: String,
    authToken: String = "",
    iconUrl: String = "",
    operationType: String = "",
    destAccountType: String = "",
    source: String = ""
) {
    // Only an empty img falls back to the local logo, so a non-empty but invalid path still takes
    // the network branch.
    if (img.isNotEmpty()) {
        val context = LocalContext.current
        AsyncImage(
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp),
            model = ImageRequest.Builder(context)
                .addHeader(
                    "Authorization",
                    authToken
                )
                .transformations(CircleCropTransformation())
                .data(iconUrl + img)
                .crossfade(true)
                .build(),
            contentDescription = null,
            alignment = Alignment.Center
        )
    } else {
        // The returned value is used as a drawable resource id by painterResource below.
        val highlightTitle = Utils.findLogoHistoryCard(operationType, destAccountType, source)
        Image(
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp),
            painter = painterResource(id = highlightTitle),
            contentDescription = ""
        )
    }
}
