/*
 * Shows a full-width, 240 dp, centre-cropped background image loaded with Coil, sending the
 * state's auth token as an Authorization header. The URL joins a density segment with the light or
 * dark variant of the state's current background, and getUrl picks that variant from the theme
 * mode and the system night flag.
 */
package tj.alif.mobi.main.presentation.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState

@Composable
fun MainBackground(uiState: State<HomeUIState>) {
    val context = LocalContext.current

    // Keeps only the night bits of uiMode, so the value is UI_MODE_NIGHT_YES, NO or UNDEFINED.
    val currentNightMode = context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK

    // With no background chosen the URL is null. Otherwise it is the base path, then the density
    // segment, then the variant path from getUrl.
    val url = if (uiState.value.currentUIBackground == null) null else
        "https://static.assets.example/ui/" + Utils.getDensity() + "/" +
            getUrl(uiState.value.currentThemeMode, currentNightMode, uiState.value.currentUIBackground)

    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .addHeader("Authorization", uiState.value.authToken)
            .data(url)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp),
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
}

/**
 * Picks the dark variant when the theme mode is 1, or when it is 0 and the system is in night
 * mode. For example, mode 0 with UI_MODE_NIGHT_NO, or mode 2, gives lightUrl.
 */
private fun getUrl(
    currentThemeMode: Int,
    nightModeFlag: Int,
    currentBackground: UIBackgroundResponse?
) : String{
    return if (
        (currentThemeMode == 0 &&
                nightModeFlag == Configuration.UI_MODE_NIGHT_YES) || currentThemeMode == 1)
        // A null URL turns into the text "null" through toString().
        currentBackground?.darkUrl.toString() else
            currentBackground?.lightUrl.toString()
}
