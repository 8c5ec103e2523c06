/*
 * Draws the invoice payment screen's medium top app bar, with a back button and a title taken from
 * the UI state. The caller supplies the scroll behavior and the collapsed flag as State, so
 * reading isCollapsed.value and uiState.value here recomposes this bar when either changes. While
 * the bar is expanded, a 70 dp merchant image loaded through Coil is layered over the bottom end
 * of the same area.
 */
package tj.alif.mobi.showqr.presentation.screens.invoice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.presentation.uiState.InVoiceUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InvoicePayTopBarContent(
    scrollBehavior: TopAppBarScrollBehavior,
    isCollapsed: State<Boolean>,
    uiState: State<InVoiceUiState>,
    navigator: DestinationsNavigator,
) {
    // The outer Box stacks the logo layer above the app bar, and its background matches the bar's
    // colors.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.background),
    ) {
        // Giving the expanded and scrolled containers the same color keeps the bar from changing
        // color as content scrolls beneath it.
        MediumTopAppBar(
            title = { InvoicePayTitle(uiState) },
            navigationIcon = {
                IconButton(onClick = { navigator.navigateBack() }) {
                    InvoicePayBackIcon()
                }
            },
            colors = TopAppBarDefaults.mediumTopAppBarColors(
                containerColor = AlifTheme.colors.background,
                scrolledContainerColor = AlifTheme.colors.background,
            ),
            scrollBehavior = scrollBehavior
        )

        // The merchant logo is shown only while the app bar is expanded
        if (!isCollapsed.value) {
            // matchParentSize does not add to the outer Box's size, so this layer takes the app
            // bar's bounds, and BottomEnd pins the logo to the bar's bottom end corner, 20 dp in
            // from each side.
            Box(
                contentAlignment = Alignment.BottomEnd,
                modifier = Modifier
                    .matchParentSize()
                    .padding(horizontal = 20.dp)
            ) {
                // A spinner fills the loading slot until the image arrives, and the null
                // contentDescription marks the logo as decorative.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(uiState.value.merchantInfo?.pic)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(70.dp),
                    loading = { CircularProgressIndicator() }
                )
            }
        }
    }
}
