/*
 * Draws one sample row with a title and description on the left and, on the right, an image loaded
 * from the given string with a fixed caption laid over its lower edge. It keeps no state and has
 * no callbacks, so it only shows what the caller passes in.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.Color
import tj.alif.mobi.feature.uz.installment.R

@Composable
fun ImageSampleItem(title: String, description: String, image: String
) {
    // The two weighted children split the width left after the 12dp spacer in a 2:1 ratio, so a
    // 312dp row gives 200dp to the text and 100dp to the image box.
    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both texts fill this column's width, so long titles and descriptions wrap inside the
        // two-thirds share and do not push the image aside.
        Column(modifier = Modifier.weight(2f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1
            )

            // The 4dp gap keeps the description visually tied to the title above it.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
        }

        Spacer(modifier = Modifier.width(12.dp))
        // The box clips to 6dp corners and paints a surface colour behind the image. With
        // bottom-center alignment, the image and the caption strip both sit on the box's lower
        // edge.
        Box(modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clip(RoundedCornerShape(6.dp))
                .background(AlifTheme.colors.surface500),
            contentAlignment = Alignment.BottomCenter
        ) {

            // The image string serves as both the request data and the disk cache key, so the same
            // string reuses one cached file. The null content description leaves the image
            // unannounced by screen readers.
            SubcomposeAsyncImage(model = ImageRequest.Builder(LocalContext.current)
                    .data(image)
                    .diskCacheKey(image)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(0.75f)
                    .clip(RoundedCornerShape(8.dp))
                    .fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )

            // Dark gradient strip over the bottom of the image with the caption
            Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0, 0, 0, 0f),
                                Color(0, 0, 0, 1f)
                            )
                        )
                    ),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The caption comes from a string resource and does not depend on the parameters.
                // The 8dp vertical padding lifts it off the bottom of the 70dp strip.
                Text(
                    text = stringResource(R.string.example),
                    modifier = Modifier.padding(
                        vertical = 8.dp
                    ),
                    color = AlifTheme.colors.former,
                    style = AlifTheme.typography.body1
                )
            }
        }
    }
}
