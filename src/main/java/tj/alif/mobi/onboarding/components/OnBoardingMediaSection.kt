package tj.alif.mobi.onboarding.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Loading slot for the image; matchParentSize centres the spinner over the image's own bounds
 * without the Box adding to their size.
 */
internal val OnBoardingLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(
        modifier = Modifier
            .matchParentSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(56.dp),
            color = AlifTheme.colors.surface500,
            trackColor = AlifTheme.colors.primary500,
        )
    }
}
