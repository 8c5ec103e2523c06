package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import tj.alif.mobi.core.ui.components.app_bar.BuyCurrencyAppBar
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent

@Composable
internal fun BuyCurrencyAppBarContent(navigationDispatcher: (BuyCurrencyIntent) -> Unit) {
    // Step and subtitle are fixed at 2 of 2, so this bar always shows the final step.
    BuyCurrencyAppBar(
        title = stringResource(id = R.string.deposits_operations_buy_currency),
        subtitle = stringResource(id = R.string.nasia_step_from_to, 2, 2),
        step = 2,
        onNavigateBack = remember(navigationDispatcher) { NavigateBackAction(navigationDispatcher) }
    )
}
