/*
 * Draws a 50dp circular icon that shows a remote image when url is non-empty and the drawable
 * defaultIcon otherwise. The circle is tinted with iconColor when it passes isNotNullOrEmpty. Coil
 * loads the url with crossfade and disk caching, shows a progress spinner while loading, and falls
 * back to defaultIcon if the request fails.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty

@Composable
fun ImageLoader(
    url: String,
    defaultIcon: Int,
    modifier: Modifier = Modifier,
    iconColor: String
) {
    // requiredSize pins the box at 50dp whatever the parent allows. RoundedCornerShape(50) is a
    // percentage, so on 50dp sides the corner radius is 25dp and the box becomes a circle. Padding
    // comes after the background, so the 48dp content area leaves a 1dp ring of tint. iconColor
    // must be a form parseColor accepts, such as #RRGGBB.
    Box(
        modifier = modifier
            .requiredSize(50.dp)
            .clip(RoundedCornerShape(50))
            .background(if (iconColor.isNotNullOrEmpty()) Color(android.graphics.Color.parseColor(iconColor)) else Color.Transparent)
            .padding(1.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // An empty url skips the network request and goes straight to the fallback icon.
        if (url.isNotEmpty()) {
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(
                    LocalContext.current
                )
                    .data(url)
                    .crossfade(true)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                loading = {
                    CircularProgressIndicator()
                },
                error = {
                    Image(
                        painter = painterResource(id = defaultIcon),
                        contentDescription = "contentQr"
                    )
                },
                contentScale = ContentScale.Fit
            )
        } else {
            Image(
                painter = painterResource(id = defaultIcon),
                contentDescription = "contentQr",
                modifier = Modifier.matchParentSize()
            )
        }
    }
}
