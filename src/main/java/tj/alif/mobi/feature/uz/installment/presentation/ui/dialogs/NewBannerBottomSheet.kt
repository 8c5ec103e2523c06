/*
 * Shows a web page in a bottom sheet. The public composable collects the view model's state and
 * passes the State holder to a private content function. That function reads the url and hosts a
 * WebView inside a scrollable Surface that fills the full width and 90% of the available height.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.dialogs

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.NewsBannerViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.NewsBannerViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.NewsBannerUiState

@Composable
fun NewsBannerBottomSheet(
    model: NewsBannerViewModel = hiltViewModel<NewsBannerViewModelImpl>(),
) {
    // The State object itself is passed, so the url is read inside the content function rather
    // than here.
    NewsBannerBottomSheetContent(model.uiState.collectAsStateWithLifecycle())
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun NewsBannerBottomSheetContent(state: State<NewsBannerUiState>) {

    // Reading state.value here subscribes this function to the state. A new url recomposes it, and
    // the update block then loads that url into the same WebView.
    val url = state.value.url

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f)
            .verticalScroll(state = rememberScrollState())
    ) {
        // The factory builds the WebView once, while the update block runs after creation and on
        // later recompositions and calls loadUrl with the captured url.
        AndroidView(factory = {
            WebView(it).apply {
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }, update = {
            it.loadUrl(url)
        })

    }

}
