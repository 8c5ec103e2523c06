/*
 * Draws a fixed-size, tappable service card: a remote image fetched with an Authorization header
 * fills the card, and the title sits on top. LoadImage builds the Coil request, cached on disk by
 * URL, and ServiceItem places it in a Material Card before the text.
 */
package tj.alif.mobi.core.ui.components.mainscreen.services

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The token goes into the header as given, and the cache key ignores it, so the same URL under
 * different tokens reuses one cached file; failures are silently ignored.
 */
@Composable
fun LoadImage(authToken: String, imgUrl: String){
    AsyncImage(
        ImageRequest.Builder(LocalContext.current)
            .addHeader(name = "Authorization", authToken)
            .data(imgUrl)
            .diskCacheKey(imgUrl)
            .crossfade(enable = true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build(),
        null,
        modifier = Modifier.fillMaxSize(),
        onError = {},
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
}

/**
 * The card is always 104 by 136 dp, and key is only passed to setTag.
 */
@Composable
fun ServiceItem(
    key: String = "",
    title: String,
    authToken: String,
    imgUrl: String,
    onClick:() -> Unit
) {
    Card(
        modifier = Modifier
            .height(136.dp)
            .width(104.dp)
            .setTag(key),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.primary500,
        elevation = 0.dp,
        onClick = onClick
    ) {
        // The image is composed before the Text, so the title is drawn over it.
        LoadImage(authToken, imgUrl)
        Text(
            text = title,
            modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 12.dp),
            color = AlifTheme.colors.former,
            // Longer titles get a smaller text style
            style = if (title.length <= 12) {
                // For example, a 12-character title stays subtitle2, while 13 characters switch to
                // body3Medium.
                AlifTheme.typography.subtitle2
            } else AlifTheme.typography.body3Medium
        )
    }
}
