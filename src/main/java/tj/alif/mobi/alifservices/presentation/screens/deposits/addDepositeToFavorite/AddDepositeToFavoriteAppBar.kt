/*
 * Draws the top bar for the add-to-favorite deposit screen. The title comes from the shared
 * DepositStatusState, and back presses go to the supplied navigateBack callback.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.alifservices.presentation.model.DepositStatusState
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositAppbarContent
import tj.alif.mobi.core.ui.theme.AlifTheme

internal class AddDepositeToFavoriteAppBar(
    private val screenState: State<DepositStatusState>,
    private val navigateBack: () -> Unit
) {

    @Composable
    operator fun invoke() {
        TopAppBar(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = AlifTheme.colors.surface500,
            elevation = 1.dp
        ) {
            // Reading screenState.value inside the bar's content lambda ties recomposition to this
            // scope, so the title updates whenever the state changes.
            val title = screenState.value.title
            DepositAppbarContent(
                title = title,
                onBackPressed = { navigateBack() }
            )
        }
    }
}
