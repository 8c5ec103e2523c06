/*
 * Shows the BML terms page full screen: a back button that navigates up, above a WebView that
 * loads the terms address.
 */
package tj.alif.mobi.showqr.presentation.screens.bml

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme

/** The BML terms (the public offer that the conditions screen links to), the page the older BML conditions open too. */
private const val BML_TERMS_URL = "https://terms.example/ru/bml-terms/actual"

@Composable
fun ConditionAgreements(destinationsNavigator: DestinationsNavigator) {
    Column(modifier = Modifier.fillMaxSize().background(AlifTheme.colors.background)) {
        // navigateUp leaves this screen for the previous one on the back stack.
        IconButton(onClick = { destinationsNavigator.navigateUp() }) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        // The factory runs once, when the view is created, so recomposition does not reload the
        // page. The WebView fills the space left under the button.
        AndroidView(factory = { WebView(it).apply { loadUrl(BML_TERMS_URL) } }, modifier = Modifier.fillMaxSize())
    }
}
