/*
 * Draws the top bar with a fixed title and no status-bar padding. Back clicks go to the given
 * callback through NavigateBackHandler.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.salom.R

internal class TopBarContent(
    private val navigateBack: () -> Unit,
) {
    @Composable
    fun Content() {
        val title = stringResource(id = R.string.cash_loan)
        val padding = 0.dp
        // Keyed on the callback, so the handler is rebuilt only when navigateBack changes and
        // stays stable between recompositions.
        val onBack = remember(navigateBack) {
            NavigateBackHandler(navigateBack = navigateBack)
        }
        CustomTopAppBar(
            title = title,
            statusBarPadding = padding,
            onBackClicked = onBack,
        )
    }
}
