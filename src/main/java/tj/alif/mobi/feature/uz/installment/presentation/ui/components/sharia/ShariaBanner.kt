/*
 * Shows a promotional banner built from the sharia data in the installment UI state. While that
 * data is loading, a grey shimmer placeholder is shown. Once loading ends, the banner appears only
 * if data exists. The banner is a clickable row with an image and a title, and a tap passes the
 * data's URL to the caller. That same URL is also the image source and its disk cache key.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.sharia

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.data.models.common.ShariaData
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
fun ShariaBanner(
    uiState: State<InstallmentUiState>,
    onClick: (String) -> Unit,
) {
    // The data is read even while loading, but it is only used in the else branch.
    val shariaData = uiState.value.shariaData

    // The loading flag wins over the data: a stale non-null shariaData is hidden behind the
    // shimmer while a reload runs.
    if (uiState.value.shariaLoading) {
        // The placeholder has a fixed 144dp height and the same 16dp side margin as the loaded
        // row.
        ShimmerEffectItem(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(20.dp))
                .fillMaxWidth()
                .height(144.dp)
                .background(Color.LightGray),
        )
    } else {
        // If loading has finished and the data is null, nothing is composed and the banner takes
        // no space.
        shariaData?.let { it ->
            ShariaItem(it, onClick)
        }
    }
}

@Composable
private fun ShariaItem(
    data: ShariaData,
    onClick: (String) -> Unit,
) {

    // The modifier order matters. The outer 16dp padding comes before the clip, background and
    // clickable, so the margin stays outside the tappable rounded area. The final 20dp padding
    // insets the content inside the coloured area.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.primary400)
            .clickable { onClick(data.url) }
            .fillMaxWidth()
            .padding(20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // The image and the text each have weight 1f, so they share the width left after the 20dp
        // spacer equally. The image height is its width divided by 1.5, so a 150dp-wide image is
        // 100dp tall.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(data.url)
                .crossfade(true)
                .diskCacheKey(data.url)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .aspectRatio(1.5f)
                .clip(RoundedCornerShape(10.dp))
                .background(AlifTheme.colors.primary500, RoundedCornerShape(10.dp)),
            loading = {
                Box(Modifier.matchParentSize()) {
                    // While the request is in flight, this shimmer fills the image's bounds.
                    ShimmerEffectItem(
                        modifier = Modifier
                            .matchParentSize()
                            .background(AlifTheme.colors.surface300, RoundedCornerShape(10))
                    )
                }
            },
            contentScale = ContentScale.Crop
        )

        Spacer(Modifier.size(20.dp))

        // The row's height is set by whichever is taller, the image or the wrapped title.
        Text(
            modifier = Modifier.weight(1f),
            text = data.title,
            color = AlifTheme.colors.primary500,
            style = AlifTheme.typography.subtitle2
        )
    }
}
