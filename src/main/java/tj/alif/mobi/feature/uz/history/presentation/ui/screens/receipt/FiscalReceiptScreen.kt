/*
 * Shows a fiscal receipt page in an embedded WebView under an app bar whose back button pops this
 * screen.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.screens.receipt

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.history.R

/** The fiscal receipt of a transaction: the tax service's page that its QR code links to. */
@Composable
fun FiscalReceiptScreen(url: String = "", navigator: DestinationsNavigator) {
    Column(Modifier.fillMaxSize().background(AlifTheme.colors.background)) {
        ProfileAppBarView(title = stringResource(R.string.fiscal_receipt), onBackClick = { navigator.navigateUp() })
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    // A plain WebViewClient keeps link taps inside this WebView instead of handing
                    // them to an external browser.
                    webViewClient = WebViewClient()
                    // The url is loaded only in factory; since there is no update block,
                    // recomposing with a different url does not reload the page.
                    loadUrl(url)
                }
            }
        )
    }
}
