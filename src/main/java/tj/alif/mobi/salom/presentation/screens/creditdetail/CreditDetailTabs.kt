/*
 * Renders three fixed tabs whose highlighted index comes from tabState, while clicks write the
 * chosen index back to the view model through TabSelectAction.
 */
package tj.alif.mobi.salom.presentation.screens.creditdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import tj.alif.mobi.core.ui.components.tabs.Tabs
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.presentation.viewmodels.CreditDetailViewModel

/**
 * Renders the credit detail tab row.
 */
@Composable
internal fun CreditDetailTabs(
    tabState: State<Int>,
    viewModel: CreditDetailViewModel,
) {
    // Click indices follow list order: 0 is map_schedule, 1 is payments and 2 is penalties.
    Tabs(
        tabsText = listOf(
            stringResource(R.string.map_schedule),
            stringResource(R.string.payments),
            stringResource(R.string.penalties),
        ),
        activeTab = tabState.value,
        onItemClicked = TabSelectAction(viewModel),
    )
}
