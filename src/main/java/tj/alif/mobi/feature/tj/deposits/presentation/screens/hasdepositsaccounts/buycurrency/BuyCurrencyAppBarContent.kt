/*
 * Draws the screen's top bar as a progress app bar at step 2 of 2, whose back button sends a
 * NavigateBack intent.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent

@Composable
internal fun BuyCurrencyAppBarContent(navigationDispatcher: (BuyCurrencyIntent) -> Unit) {
    // The step numbers are fixed, and the subtitle gets the same 2 and 2 as format arguments;
    // remember keyed on the dispatcher keeps one NavigateBackAction across recompositions until
    // the dispatcher changes.
    ProgressAppBarView(
        title = stringResource(id = R.string.deposits_operations_buy_currency),
        subTitle = stringResource(id = R.string.nasia_step_from_to, 2, 2),
        currentStep = 2,
        totalStep = 2,
        hasSubtitle = true,
        onBackClick = remember(navigationDispatcher) { NavigateBackAction(navigationDispatcher) }
    )
}
