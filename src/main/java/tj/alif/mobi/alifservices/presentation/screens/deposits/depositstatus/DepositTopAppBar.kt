/*
 * Renders a full-width top bar whose content shows the title from the screen state and forwards
 * back presses to the supplied navigation callback.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.alifservices.presentation.model.DepositStatusState
import tj.alif.mobi.core.ui.theme.AlifTheme

internal class DepositTopAppBar(
    private val screenState: State<DepositStatusState>,
    private val navigateBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopAppBar(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = AlifTheme.colors.surface500,
            elevation = 1.dp,
            content = { DepositAppbarContent(screenState.value.title,
                onBackPressed = { navigateBack() })
            }
        )
    }
}
