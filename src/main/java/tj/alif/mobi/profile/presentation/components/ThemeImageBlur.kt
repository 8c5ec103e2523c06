/*
 * Shows one theme background image, picked by page from the UI state, loaded over the network with
 * Coil and cropped into a 209dp full-width band. ThemeImageBlur builds the request and asks
 * checkUrl which stored URL suits the current mode. The light or dark picture is chosen again on
 * every composition.
 */
package tj.alif.mobi.profile.presentation.components

import android.content.Context
import android.content.res.Configuration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.profile.presentation.viewmodels.uistates.UzThemeUiState

@Composable
fun ThemeImageBlur(
    state: UzThemeUiState,
    page: Int,
    context: Context,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The request sends the profile's auth token as an Authorization header. Its path joins a
        // fixed base, Utils.density and the URL returned by checkUrl.
        val imageRequest =
            ImageRequest.Builder(LocalContext.current)
                .addHeader("Authorization", state.profileData?.authToken ?: "")
                .data("https://static.theme-assets.example/ui/" + Utils.density + "/" + checkUrl(state, page, context))
                .crossfade(true)
                .build()

        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier =
                Modifier
                    .height(209.dp)
                    .fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
    }
}

// modeType 0 follows the system night mode, 1 forces dark, anything else forces light.
private fun checkUrl(
    state: UzThemeUiState,
    page: Int,
    context: Context,
): String {
    // Masking uiMode keeps only the night bits, so the comparison below ignores every other mode
    // flag.
    val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    val modeType = state.modeType
    // page must be a valid index into backgrounds, or this lookup throws.
    val backgroundResponseItem = state.backgrounds[page]

    // For example, modeType 0 with the system in night mode returns darkUrl, while modeType 2
    // returns lightUrl whatever the system says. The chosen URL must be non-null, because !!
    // throws otherwise.
    return when (modeType) {
        0 -> {
            if (Configuration.UI_MODE_NIGHT_YES == currentNightMode) {
                backgroundResponseItem.darkUrl!!
            } else {
                backgroundResponseItem.lightUrl!!
            }
        }

        1 -> backgroundResponseItem.darkUrl!!
        else -> backgroundResponseItem.lightUrl!!
    }
}
