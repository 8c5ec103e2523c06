/*
 * Shows one image whose address comes from the view model's UI state, loaded by Coil into a
 * full-width, 3:2 rounded frame. When a new imgUrl arrives in the state, the composable recomposes
 * and builds a fresh request, with disk caching on and a crossfade as the image appears.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.ShariaViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.ShariaViewModelImpl

@Composable
internal fun ShariaDialog(
    model: ShariaViewModel = hiltViewModel<ShariaViewModelImpl>()
) {

    // Collection pauses while the lifecycle is below STARTED, and each emitted state recomposes
    // the dialog with the latest imgUrl.
    val state = model.uiState.collectAsStateWithLifecycle()
    // Height follows width at a ratio of 1.5, so a frame 300 dp wide is 200 dp tall;
    // ContentScale.Crop fills it and cuts off whatever overflows.
    val imgModifier =
        Modifier
            .fillMaxWidth()
            .aspectRatio(1.5f)


    // The same shape feeds both clip and background, so the tinted backing matches the rounded
    // corners and shows through the empty loading box.
    val shape = RoundedCornerShape(10.dp)

    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(state.value.imgUrl)
            .crossfade(true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build(),
        contentDescription = null,
        modifier =
        imgModifier
            .clip(shape)
            .background(color = AlifTheme.colors.primary500, shape = shape),
        // Placeholder shown while the image is loading
        loading = {
            Box(modifier = Modifier.fillMaxSize())
        },
        contentScale = ContentScale.Crop,
    )

}
