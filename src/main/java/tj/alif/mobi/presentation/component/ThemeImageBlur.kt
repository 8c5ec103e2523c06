/*
 * Shows a 209 dp tall, full-width themed background image loaded with Coil. The URL is built from
 * the screen density and a file path that checkUrl picks from the state's backgrounds list for the
 * given page. The request carries the profile's auth token as an Authorization header.
 */
package tj.alif.mobi.presentation.component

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
import tj.alif.mobi.presentation.state.TjThemeUiState

@Composable
fun ThemeImageBlur(state: TjThemeUiState, page: Int, context: Context) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart) {
        // Crop scaling fills the whole 209 dp box, and crossfade fades the image in once it has
        // loaded.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .addHeader("Authorization", state.profileData?.authToken?:"")
                .data("https://static.vendor.example/ui/${Utils.getDensity()}/${checkUrl(state, page, context)}")
                .crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier
                .height(209.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * The backgrounds list must hold an entry at page, and the chosen URL must be non-null, because !!
 * throws on null.
 */
private fun checkUrl(state: TjThemeUiState, page: Int, context: Context): String {
    val mUiMode = context.resources.configuration.uiMode
    // Masking keeps only the night bits of uiMode, so this compares the system dark setting alone.
    val mapUiMode = mUiMode and Configuration.UI_MODE_NIGHT_MASK
    // modeType 0 follows the system setting, so with night on it picks darkUrl; 1 always picks
    // darkUrl, and any other value picks lightUrl.
    return when(state.modeType) {
        0 -> if (mapUiMode == Configuration.UI_MODE_NIGHT_YES)  state.backgrounds[page].darkUrl!!
        else state.backgrounds[page].lightUrl!!
        1 -> state.backgrounds[page].darkUrl!!
        else -> state.backgrounds[page].lightUrl!!
    }
}
