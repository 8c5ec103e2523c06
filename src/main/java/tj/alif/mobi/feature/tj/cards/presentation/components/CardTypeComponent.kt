/*
 * Shows a card's artwork, choosing a layout from the payment system and issuer flags, and loads
 * the image from a URL with Coil so it appears only once the load succeeds. CardTypeComponent
 * picks a horizontal or vertical layout. Each layout gives LoadImageInCompose a content lambda
 * that draws the loaded painter, with a lock icon over it when the card is blocked.
 * LoadImageInCompose sizes the request from a bundled drawable that matches the orientation, then
 * calls one of three callbacks based on the painter state.
 */
package tj.alif.mobi.feature.tj.cards.presentation.components

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.SizeResolver
import coil.size.Size
import tj.alif.mobi.feature.tj.cards.R

@Composable
fun CardTypeComponent(
    modifier: Modifier,
    cardSystem: String?,
    cardDesignImgUrl: String?,
    isAlifCard: Boolean?,
    cardGate: String?,
    cardBlock: Boolean
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Only "master_card" and "visa" can lead to the vertical layout; any other value,
        // including null, is horizontal. For example, "visa" with isAlifCard false and cardGate
        // "visa" is horizontal, but the same card with isAlifCard null or true is vertical,
        // because the check compares against false.
        when (cardSystem) {
            "master_card" -> {
                if (isAlifCard == false && cardGate == "masterCard") {
                    CardTypeHorizontal(cardDesignImgUrl, cardBlock)
                } else {
                    CardTypeVertical(cardDesignImgUrl, cardBlock)
                }
            }

            "visa" -> {
                if (isAlifCard == false && cardGate == "visa") {
                    CardTypeHorizontal(cardDesignImgUrl, cardBlock)
                } else {
                    CardTypeVertical(cardDesignImgUrl, cardBlock)
                }
            }

            else -> {
                CardTypeHorizontal(cardDesignImgUrl, cardBlock)
            }
        }
    }
}

@Composable
fun CardTypeHorizontal(url: String?, isBlock: Boolean = false) {
    LoadImageInCompose(
        verticalSize = false,
        url = url,
        painter = { painter ->
            Box(
                modifier = Modifier.padding(
                    start = 40.dp,
                    end = 40.dp,
                    top = 60.dp,
                    bottom = 20.dp
                ), contentAlignment = Alignment.Center
            ) {
                // The card image keeps its intrinsic size inside the padded box; only its corners
                // are rounded to 16dp.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(
                            shape = RoundedCornerShape(16.dp)
                        )
                )
                // The lock icon is emitted after the card image, so it is drawn on top of it,
                // centered.
                if (isBlock) {
                    Image(
                        painter = painterResource(R.drawable.ic_lock_card),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        },
        loading = { },
        field = { }
    )
}

@Composable
fun CardTypeVertical(url: String?, isBlock: Boolean = false) {
    LoadImageInCompose(
        verticalSize = true,
        url = url,
        painter = { painter ->
            Box(
                modifier = Modifier
                    .padding(top = 60.dp)
                    .padding(horizontal = 65.dp),
                contentAlignment = Alignment.Center
            ) {
                // The offset moves the drawn image 100dp down without changing the space it takes
                // in layout, so it can reach past the bottom of the box; Crop fills the bounds and
                // cuts off any overflow.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .height(186.dp)
                        .width(230.dp)
                        .offset(y = 100.dp)
                        .aspectRatio(0.63013697f),
                    contentScale = ContentScale.Crop
                )
                if (isBlock) {
                    Image(
                        painter = painterResource(R.drawable.ic_lock_card),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        },
        loading = { },
        field = { }
    )
}

@Composable
fun LoadImageInCompose(
    verticalSize: Boolean = false,
    url: String?,
    painter: @Composable (Painter) -> Unit,
    loading: @Composable (Boolean) -> Unit,
    field: @Composable () -> Unit,
) {
    // Both drawables are resolved on every composition, whatever the orientation. Only their
    // intrinsic pixel sizes are used, as the target size for decoding the remote image.
    val pSize = painterResource(R.drawable.ic_visa_platinum_full)
    val pSizeHor = painterResource(R.drawable.ic_default_card_background)
    val imageSize = if (verticalSize) {
        SizeResolver(
            Size(pSize.intrinsicSize.width.toInt(), pSize.intrinsicSize.height.toInt())
        )
    } else {
        SizeResolver(
            Size(pSizeHor.intrinsicSize.width.toInt(), pSizeHor.intrinsicSize.height.toInt())
        )
    }
    // The painter is remembered across recompositions, and changes to its state recompose this
    // function into the branches below.
    val param =
        rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current).data(url).size(imageSize).build()
        )
    // No branch matches Coil's Empty state, so nothing is emitted before loading starts. Both
    // layouts pass empty loading and error callbacks, so only Success shows anything.
    if (param.state is AsyncImagePainter.State.Loading) {
        Log.e("loadImage_mobi", "Loading...")
        loading(true)
    } else if (param.state is AsyncImagePainter.State.Success) {
        loading(false)
        Log.e("loadImage_mobi", "Success")
        // The async painter itself is passed on, so the caller draws the already-loaded image.
        painter(param)
    } else if (param.state is AsyncImagePainter.State.Error) {
        Log.e("loadImage_mobi", "error!")
        // Here field works as the error callback.
        field()
    }
}
