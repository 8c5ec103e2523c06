/*
 * Shows a flat, tappable card that holds the payload's icon. Tapping it opens a fixed external
 * link through the supplied UriHandler and does not read any link from the payload. A null payload
 * only makes the image model null.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.glide.GlideImage

import tj.alif.mobi.core.model.salom.OpenSalomConditionsPayload

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BenefitCard(
    uriHandler: UriHandler,
    payload: OpenSalomConditionsPayload?,
) {
    // The shape and a zero elevation are set here, so the card casts no shadow and only its 16dp
    // corners mark its edge.
    val shape: Shape
    val elevation: Dp = 0.dp
    shape = RoundedCornerShape(16.dp)
    Card(
        onClick = {
            uriHandler.openUri("https://benefits.example/partners")
        },
        shape = shape,
        elevation = elevation,
    ) {
        // The image fills the card width at a fixed 145dp height, and Crop scales it to cover that
        // box, trimming any overflow.
        GlideImage(
            imageModel = payload?.icon,
            modifier = Modifier
                .fillMaxWidth()
                .height(145.dp),
            contentScale = ContentScale.Crop,
        )
    }
}
