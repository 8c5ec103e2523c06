/*
 * Shows a web page, whose address comes from the view model's UI state, below a title-less top bar
 * that navigates back. The screen collects uiState with lifecycle awareness, and each new value
 * recomposes the screen so that the AndroidView update block loads uiState.url into the WebView
 * the factory built.
 */
package tj.alif.mobi.remittance.presentation.screens

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.TopAppBarWithOutTitle
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.remittance.presentation.viewmodels.RemittanceWebViewModel

/**
 * Registered as a navigation destination; Hilt supplies the view model by default, so callers pass
 * only the navigator.
 */
@com.ramcosta.composedestinations.annotation.Destination
@Composable
internal fun RemittanceWebScreen(
    model: RemittanceWebViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    // The top padding keeps content out from under the status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentColor = AlifTheme.colors.background,
            tonalElevation = 0.dp,
            shadowElevation = 2.dp,
        ) {
            // Back navigates up one destination.
            TopAppBarWithOutTitle(
                navigationBack = { navigator.navigateUp() }
            )
        }
        Surface(
            modifier = Modifier.fillMaxSize(),
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
            // The factory runs once per view, while update runs after creation and again whenever
            // the uiState it reads changes.
            AndroidView(
                factory = {
                    WebView(it).apply {
                        this.settings.javaScriptEnabled = true
                        // With useWideViewPort, overview mode zooms out so wide pages first fit
                        // the screen width.
                        this.settings.loadWithOverviewMode = true
                        this.settings.useWideViewPort = true
                        this.settings.setSupportZoom(true)
                        // Matching the parent lets the WebView fill the whole surface.
                        this.layoutParams = android.view.ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                    }

                },
                update = {
                    it.loadUrl(uiState.url)
                }
            )
        }
    }
}
