/*
 * Builds the deposits feature's Compose navigation host, mapping each route to the screen
 * composable drawn for it. One NavController is created and remembered here and handed to the
 * screens, so they all push and pop on a single back stack, and startDestination picks which route
 * shows first. Buy-currency screens A and B sit in a nested graph with its own route, and entering
 * that route opens screen A. Routes with placeholders declare typed navArgument entries. Several
 * screens also receive navigationDispatcher to send NavigationGraphIntent values out to this
 * function's caller.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.NavigationGraphIntent

@Composable
fun DepositsNavigationGraph(
    startDestination: String,
    fromHomeDepositsModel: DepositsAndSavingAccounts? = null,
    navigationDispatcher: (NavigationGraphIntent) -> Unit = {},
    addCardClicked: () -> Unit
) {
    // Remembering the controller keeps the same instance and back stack across recompositions;
    // creating it on each pass would lose the navigation history.
    val navController = rememberNavController()
    // startDestination is matched against the routes registered below, so passing the
    // BuyCurrencyGraph route, for example, starts the user on screen A inside the nested graph.
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        //nested graph
        navigation(
            startDestination = DepositDestinations.BuyCurrencyScreenA.screen_route,
            route = DepositDestinations.BuyCurrencyGraph.screen_route
        ) {
            // Screen A gets the outward dispatcher as well as the controller, while screen B below
            // gets only the controller.
            composable(DepositDestinations.BuyCurrencyScreenA.screen_route) {
                BuyCurrencyScreenA(
                    navController = navController,
                    onNavigationIntent = navigationDispatcher,
                )
            }
            composable(route = DepositDestinations.BuyCurrencyScreenB.screen_route) {
                BuyCurrencyScreenB(navController = navController)
            }
        }
        composable(route = DepositDestinations.OpenAccountsList.screen_route) {
            OpenAccountsList(navController = navController, onNavigationIntent = navigationDispatcher)
        }
        // The name in braces must equal the navArgument name, or the value placed in that path
        // segment is not bound to the argument; its text is read through the custom type set
        // below.
        composable(
            route = DepositDestinations.OpenAccountDetail.screen_route + "/{conditions_item_data}",
            arguments = listOf(
                navArgument("conditions_item_data") {
                    type = ConditionsItemDataArgument
                }
            )
        ) {
            OpenAccountDetail(onNavigationIntent = navigationDispatcher, navController = navController)
        }
        composable(
            route = DepositDestinations.DepositAccountDetail.screen_route + "/{deposits_accounts_model}",
            arguments = listOf(
                navArgument("deposits_accounts_model") {
                    type = DepositsAccountsModelArgument
                }
            )
        ) {
            // Besides its deposits_accounts_model route argument, this screen gets
            // fromHomeDepositsModel straight from this function's parameters, and that value may
            // be null.
            DepositAccountDetail(
                accounts = fromHomeDepositsModel,
                navController = navController,
                onNavigationIntent = navigationDispatcher
            )
        }
        // The id placeholder has no navArgument entry, so the Navigation library reads it with its
        // default string type.
        composable(route = DepositDestinations.AccountRequisites.screen_route + "/{id}")
        {
            AccountRequisites(navController = navController)
        }
        composable(route = DepositDestinations.TopUpDepositInfo.screen_route)
        {
            TopUpDepositInfo(navController = navController)
        }
        composable(
            route = DepositDestinations.ChangeAccountName.screen_route + "/{edit_account_data}",
            arguments = listOf(
                navArgument("edit_account_data") {
                    type = EditAccountDataArgument
                }
            )
        ) {
            ChangeAccountName(navController = navController)
        }
        composable(route = DepositDestinations.DepositAccountList.screen_route) {
            DepositAccountList(onNavigationIntent = navigationDispatcher, navController = navController)
        }
        composable(
            route = DepositDestinations.HistoryReceipt.screen_route + "/{receipt_history_data}",
            arguments = listOf(
                navArgument("receipt_history_data") {
                    type = ReceiptHistoryDataArgument
                }
            )
        ) {
            HistoryReceipt(navController = navController)
        }
        composable(
            route = DepositDestinations.TopUpOneAccountScreen.screen_route + "/{accountId}",
            arguments = listOf(
                navArgument("accountId") {
                    type = TopUpAccountIdArgument
                }
            )
        ) {
            // addCardClicked reaches only this screen, letting adding a card be handled by whoever
            // called the graph.
            TopUpOneAccount(
                addCardClicked = addCardClicked,
                navController = navController
            )
        }
        composable(
            route = DepositDestinations.OperationsSuccessPage.screen_route + "/{payment_confirm_model}",
            arguments = listOf(
                navArgument("payment_confirm_model") {
                    type = PaymentConfirmModelArgument
                }
            )
        ) {
            OperationsSuccessPage(onNavigationIntent = navigationDispatcher, navController = navController)
        }
        composable(
            route = DepositDestinations.TransferBetweenAccounts.screen_route
        ) {
            TransferBetweenAccounts(onNavigationIntent = navigationDispatcher, navController = navController)
        }
        // accountId is a query parameter rather than a path segment, so callers write it after the
        // route as ?accountId=value instead of adding a slash and the value.
        composable(
            route = DepositDestinations.CreditsPayByAccounts.screen_route + "?accountId={accountId}",
            arguments = listOf(
                navArgument("accountId") {
                    type = CreditsAccountIdArgument
                }
            )
        ) {
            CreditsPayByAccounts(navController = navController)
        }
    }
}
