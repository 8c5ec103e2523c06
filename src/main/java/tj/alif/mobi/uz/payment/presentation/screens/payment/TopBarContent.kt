/*
 * Draws the payment screen's top bar as a composable function object. The outer Box stacks a large
 * Material 3 app bar and, while `isCollapsed` is false, an overlay that puts the provider logo in
 * the bar's bottom-right corner. The bar's title comes from `uiState`, and its back arrow calls
 * `navigator.navigateUp()`. The caller owns both State objects and the scroll behavior.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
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
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState

/**
 * Content composable for the payment screen top app bar.
 * Shows the provider name with a navigate-up icon, and — only while the bar
 * is not collapsed — the provider's logo image.
 */
internal class TopBarContent(private val scrollBehavior: TopAppBarScrollBehavior, private val isCollapsed: State<Boolean>, private val uiState: State<PaymentUiState>, private val navigator: DestinationsNavigator) :
    @Composable() (() -> Unit) {
    /**
     * Both State values are read inside this body, so it recomposes whenever the provider data or
     * the collapsed flag changes.
     */
    @Composable
    override fun invoke() {
        // The background is painted here as well as on the bar, so the area behind the logo
        // overlay matches the bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AlifTheme.colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            // Normal and scrolled container colors are the same, so the bar keeps one color as
            // content scrolls under it.
            val colors = TopAppBarDefaults.mediumTopAppBarColors(
                containerColor = AlifTheme.colors.background,
                scrolledContainerColor = AlifTheme.colors.background
            )
            // `scrollBehavior` drives how the bar collapses. The title is held to 300.dp wide,
            // which leaves room on the right for the 70.dp logo.
            LargeTopAppBar(
                title = {
                    Text(
                        uiState.value.providerName,
                        modifier = Modifier
                            .width(300.dp),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.title1
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            navigator.navigateUp()
                        },
                        content = {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    )
                },

                scrollBehavior = scrollBehavior,
                colors = colors
            )
            // The collapsed flag is supplied from outside. It is not worked out here from
            // `scrollBehavior`.
            if (!isCollapsed.value) {
                // `matchParentSize` takes the size of the Box after the app bar has been measured,
                // so the overlay never makes the bar taller.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(horizontal = 20.dp),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // While the image loads, a progress spinner fills the 70.dp slot.
                    SubcomposeAsyncImage(
                        modifier = Modifier.size(70.dp),
                        model = ImageRequest
                            .Builder(LocalContext.current)
                            .data(uiState.value.provider?.img)
                            .build(),
                        contentDescription = null,
                        loading = {
                            CircularProgressIndicator()
                        }
                    )
                }
            }
        }
    }
}
