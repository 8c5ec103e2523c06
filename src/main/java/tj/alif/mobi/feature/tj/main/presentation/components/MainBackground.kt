/*
 * Shows the main screen's 240dp header image, loaded asynchronously with crossfade and cropped to
 * fill the width. The image address joins the screen density to a light or dark background path,
 * chosen from the state's theme mode and the system night flag. The state's auth token goes in the
 * request header.
 */
package tj.alif.mobi.feature.tj.main.presentation.components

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
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.MainUiState

@Composable
fun MainBackground(uiState: State<MainUiState>) {
    // Masking uiMode keeps only the night bits, so getUrl can compare them directly with
    // UI_MODE_NIGHT_YES.
    val nightModeFlags =
        LocalContext.current.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    val density = Utils.getDensity()

    // With no current background the request data is null, so nothing is loaded.
    val url = if (uiState.value.currentUIBackground == null) null else
        "https://static.cdn.example/ui/" + density + "/" + getUrl(
            uiState.value.currentThemeMode,
            nightModeFlags,
            uiState.value.currentUIBackground
        )

    val request = ImageRequest.Builder(LocalContext.current)
        .addHeader("Authorization", uiState.value.authToken)
        .data(url)
        .crossfade(true)
        .build()

    AsyncImage(
        model = request,
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp),
        contentDescription = null,
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop
    )
}

// Theme mode 0 follows the system night setting, 1 always picks the dark background.
private fun getUrl(currentThemeMode: Int, nightModeFlag: Int, currentBackground: UIBackgroundResponse?): String {
    // Any other mode, such as 2, or mode 0 by day, falls through to the light url.
    return if ((currentThemeMode == 0 && nightModeFlag == Configuration.UI_MODE_NIGHT_YES) || currentThemeMode == 1)
        currentBackground?.darkUrl.toString()
    else
        currentBackground?.lightUrl.toString()
}
