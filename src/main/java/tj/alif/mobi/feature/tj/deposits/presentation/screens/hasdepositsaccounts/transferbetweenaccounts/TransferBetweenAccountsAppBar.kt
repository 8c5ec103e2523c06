/*
 * Draws the screen's top bar with the between-accounts title and passes back clicks to
 * navigateBack.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.transferbetweenaccounts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.feature.tj.deposits.R

@Composable
fun TransferBetweenAccountsAppBar(navigateBack: () -> Unit) {
    CustomTopAppBar(title = stringResource(R.string.deposits_between_accounts_appbar_title),
        onBackClicked = navigateBack)
}
