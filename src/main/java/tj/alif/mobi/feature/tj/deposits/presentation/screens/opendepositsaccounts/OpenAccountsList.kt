/*
 * Renders the open-account screen as one of three states read from OpenAccountState, and the
 * caller owns that state and any updates to it. On entry it reads the stored deposit base URL and
 * sends one load intent through eventDispatcher. An error message takes priority over the spinner,
 * and the spinner takes priority over the loaded list. Taps on either kind of card leave the
 * screen only through navigateOpenAccountDetail.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.depositBaseUrl
import tj.alif.mobi.core.model.deposits.ConditionsItem
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.presentation.components.openaccountitems.OpenBankAccountItem
import tj.alif.mobi.feature.tj.deposits.presentation.components.openaccountitems.OpenDepositsItem
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.OpenAccountIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.OpenAccountState

/**
 * Screen showing the list of available accounts/deposits for opening.
 *
 * Dispatches [OpenAccountIntent.LoadConditionsList] on first composition and
 * displays the loaded conditions as a list of cards in two sections:
 *  - **Savings accounts** (subtype == "account")
 *  - **Deposits** (subtype == "deposit" || == "on_demand")
 *
 * The deposit base URL from [PreferenceHelper] is passed to the deposit items.
 *
 * @param eventDispatcher              Диспетчер открытия счёта.
 * @param conditionsState              ViewState экрана.
 * @param navigateOpenAccountDetail    Редирект на экран открытия счёта.
 * @param navigateBack                 Функция перехода назад.
 *
 * @see OpenBankAccountItem
 */

@Composable
fun OpenAccountsListScreen(
    eventDispatcher: (OpenAccountIntent) -> Unit,
    conditionsState: OpenAccountState,
    navigateOpenAccountDetail: (data: ConditionsItem) -> Unit,
    navigateBack: () -> Unit,
) {

    val context = LocalContext.current
    // This is read again on every recomposition; an unset preference becomes an empty string,
    // which is passed on to each deposit card unchanged.
    val baseUrl = PreferenceHelper.defaultPreference(context).depositBaseUrl ?: ""

    // The constant key starts the effect once per entry into composition, so leaving the screen
    // and coming back dispatches the load again.
    LaunchedEffect(true) {
        eventDispatcher.invoke(OpenAccountIntent.LoadConditionsList(0))
    }

    Scaffold(
        topBar = {
            CustomTopAppBar(
                title = stringResource(tj.alif.mobi.feature.tj.deposits.R.string.deposits_open_account_button),
                onBackClicked = navigateBack
            )
        },
        modifier = Modifier.fillMaxSize(),
        content = { padding ->
            if (conditionsState.error.isNotEmpty()) {
                // This branch is checked first, so a non-empty error hides the spinner and the
                // list even while isLoading is still true.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The child's align modifier overrides the Box's TopStart alignment, so the
                    // message is centred.
                    Text(
                        text = conditionsState.error,
                        modifier = Modifier.align(Alignment.Center),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body2
                    )
                }
            } else if (conditionsState.isLoading) {
                // This branch is reached only when error is empty; if depositsConditions is null
                // and nothing is loading, the content area stays blank.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = AlifTheme.colors.primary500
                    )
                }
            } else if (conditionsState.depositsConditions != null) {
                // Matching is exact and case-sensitive on the subtype name. For subtypes account,
                // on_demand and card, this list gets one item, the deposit list gets one, and card
                // appears in neither.
                val remoteSavingAccounts = conditionsState.depositsConditions.conditions.filter {
                    it.application_subtype.name == "account"
                }

                val remoteDeposits = conditionsState.depositsConditions.conditions.filter {
                    it.application_subtype.name == "deposit" || it.application_subtype.name == "on_demand"
                }

                // Both groups share one scrolling column, with savings accounts first; no item
                // keys are given, so rows are identified by position.
                LazyColumn(modifier = Modifier.padding(padding)) {

                    // The spacer adds 10dp above every card, including the first one.
                    items(remoteSavingAccounts) { item ->
                        Spacer(modifier = Modifier.padding(top = 10.dp))
                        OpenBankAccountItem(item) { data ->
                            navigateOpenAccountDetail.invoke(data)
                        }
                    }

                    items(remoteDeposits) { item ->
                        Spacer(modifier = Modifier.padding(top = 10.dp))

                        // Only deposit cards receive baseUrl, and both card types pass the tapped
                        // ConditionsItem to the same navigation callback.
                        OpenDepositsItem(item, baseUrl) { data ->
                            navigateOpenAccountDetail.invoke(data)
                        }
                    }
                }
            }
        },
        backgroundColor = AlifTheme.colors.background
    )
}
