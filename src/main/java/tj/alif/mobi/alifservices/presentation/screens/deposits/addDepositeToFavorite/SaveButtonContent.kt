/*
 * Renders the save button for adding a deposit to favorites. Its enabled flag comes from the
 * shared DepositStatusState, and a click asks the view model to create the favorite.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.alifservices.presentation.model.DepositStatusState
import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton

internal class SaveButtonContent(
    private val screenState: State<DepositStatusState>,
    private val viewModel: DepositStatusViewModel
) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            DefaultButton(
                text = stringResource(id = R.string.save),
                enabled = screenState.value.openNextScreenEnabled,
                onClick = {
                    if (screenState.value.amountField.isNotNullOrEmpty()) {
                        viewModel.eventDispatcher(DepositStatusIntent.OnCreateFavorite)
                    }
                },
            )
        }
    }
}
