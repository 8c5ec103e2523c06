/*
 * Renders a clickable cashback banner as a flat card with rounded corners, filled entirely by one
 * image loaded from imgUrl and cropped to a fixed 200 by 120 dp frame.
 */
package tj.alif.mobi.core.ui.components.mainscreen.cashbacks

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CashBackMainItem(
    imgUrl: String,
    onClick: () -> Unit
) {
    // Only start and end padding are set, so two banners placed side by side sit 8 dp apart. Zero
    // elevation keeps the card flat.
    Card(
        onClick = onClick,
        modifier = Modifier.padding(
            start = 4.dp,
            end = 4.dp
        ),
        shape = RoundedCornerShape(16.dp),
        elevation = 0.dp
    ) {
        // The request is built inside the card's content so that it can read the current context.
        // Crossfade fades the picture in once it has loaded.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(imgUrl)
            .crossfade(true)
            .build()

        // Crop fills the whole fixed frame and trims whatever part of the image does not match its
        // aspect ratio.
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .width(200.dp)
                .height(120.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}
