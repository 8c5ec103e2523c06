package tj.alif.mobi.core.ui.components.app_bar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * A top bar whose whole body is the caller's content; its colour moves from the container colour to
 * the scrolled one as the page scrolls under it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlexibleTopBar(
    scrollBehavior: TopAppBarScrollBehavior? = null,
    modifier: Modifier = Modifier,
    colors: FlexibleTopBarColors = FlexibleTopBarColors(AlifTheme.colors.background, AlifTheme.colors.background),
    content: @Composable () -> Unit,
) {
    Surface(modifier = modifier, color = colors.containerColor(scrollBehavior?.state?.collapsedFraction ?: 0f)) {
        content()
    }
}
