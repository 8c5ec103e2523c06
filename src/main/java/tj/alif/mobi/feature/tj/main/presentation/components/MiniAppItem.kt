/*
 * Renders a fixed 110 by 136 dp tile for one mini app: the logo from item.logo fills a flat,
 * transparent, rounded card, the name is drawn over the logo, and a tap hands the whole payload
 * back through onClick. An outer Box holds the card and, when newApp is set, a dot image at its
 * top-end corner that sits outside the card's shape.
 */
package tj.alif.mobi.feature.tj.main.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.main.R

/**
 * The opt-in is needed for the Material Card overload that takes onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MiniAppItem(item: MiniAppPayload, onClick: (MiniAppPayload) -> Unit) {
    // Padding is applied after size, so the card gets 110 − 2×4 = 102 dp of width and the full 136
    // dp height, leaving 8 dp between neighbouring tiles.
    Box(
        modifier = Modifier
            .background(Color.Transparent)
            .size(width = 110.dp, height = 136.dp)
            .padding(horizontal = 4.dp)
    ) {
        Card(
            modifier = Modifier
                .fillMaxSize(),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = Color.Transparent,
            onClick = { onClick(item) },
            elevation = 0.dp
        ) {
            Box(
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxSize()
            ) {
                // The request uses the context of the current composition; crossfade fades the
                // logo in once Coil has loaded it.
                val image = ImageRequest.Builder(LocalContext.current)
                    .data(item.logo)
                    .crossfade(true)
                    .build()

                // Crop scales the logo to cover the whole card and cuts off whatever overflows.
                AsyncImage(
                    model = image,
                    modifier = Modifier.fillMaxSize(),
                    alignment = Alignment.Center,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )

                // Declared after the image, so it is drawn on top of it, in the Box's default
                // top-start corner.
                Text(
                    modifier = Modifier.padding(12.dp),
                    text = item.name,
                    color = AlifTheme.colors.former,
                    style = AlifTheme.typography.body1
                )

            }
        }
        // The dot is a child of the outer Box, not the card, so TopEnd refers to the padded 102 dp
        // area and the dot is not clipped by the card's rounded corners.
        if (item.newApp) {
            Image(
                modifier = Modifier.align(Alignment.TopEnd),
                painter = painterResource(R.drawable.ic_new_mini_app_dot),
                contentDescription = "New mini app dot"
            )
        }
    }
}
