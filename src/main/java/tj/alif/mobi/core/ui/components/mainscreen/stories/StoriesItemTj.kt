/*
 * Shows one story thumbnail as a clickable circle: a Material Card with a gradient ring wraps an
 * image that Coil loads from imgUrl, and taps go straight to onClick.
 */
package tj.alif.mobi.core.ui.components.mainscreen.stories

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The Card overload that takes onClick is marked experimental in Material, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StoriesItemTj(imgUrl: String, onClick: () -> Unit) {

    // The 2dp ring's color blends from left to right between the two listed RGB colors.
    val border = BorderStroke(
        width = 2.dp,
        brush = Brush.horizontalGradient(
            listOf(
                Color(
                    red = 40,
                    green = 160,
                    blue = 140
                ),
                Color(
                    red = 45,
                    green = 203,
                    blue = 133
                )
            )
        )
    )

    Card(
        onClick = onClick,
        modifier = Modifier.size(84.dp),
        shape = CircleShape,
        backgroundColor = AlifTheme.colors.former,
        border = border
    ) {
        // The 84dp card minus 5dp padding on each side leaves exactly 74dp, so a 3dp gap sits
        // inside the 2dp ring; Crop fills the circle and trims overflow, and crossfade fades the
        // image in once loaded.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imgUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(5.dp)
                .size(74.dp)
                .clip(CircleShape),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}
