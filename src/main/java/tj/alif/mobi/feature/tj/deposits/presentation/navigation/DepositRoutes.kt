package tj.alif.mobi.feature.tj.deposits.presentation.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.google.gson.Gson
import tj.alif.mobi.core.model.deposits.ConditionsItem
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.model.deposits.HistoryOperationDetail
import tj.alif.mobi.core.model.payment.PaymentButtonsVisibility
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.ui.components.success.PaymentResultScreenMain
import tj.alif.mobi.feature.tj.deposits.data.utils.ForEditAccountData
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.ChangeAccountNameScreen
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.DepositAccountDetailScreen
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.RequisitesScreen
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history.receipt.ReceiptHistoryScreen
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountslist.DepositAccountListScreen
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountslist.TopUpDepositInfoScreen
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount.CreditsPayByAccounts as CreditsPayByAccountsScreen
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount.TopUpOneAccountScreen
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.transferbetweenaccounts.TransferBetweenAccountsScreen
import tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts.OpenAccountDetailScreen
import tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts.OpenAccountsListScreen
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency.BuyCurrencyScreenA as BuyCurrencyScreenAContent
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency.BuyCurrencyScreenB as BuyCurrencyScreenBContent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.BuyCurrencyViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.CreditsPayByAccountsViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.DepositAccountDetailViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.OpenAccountViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.TopUpOneAccountViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.TransferBetweenAccountsViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.DepositAccountListIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.NavigationGraphIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TransferBetweenAccountsIntent
import tj.alif.paymentmethods.presentation.viewmodels.PaymentInfoViewModel

// The destinations of DepositsNavigationGraph: each takes its route's arguments and view models and
// shows its screen, with navigation between them (models travel as Uri-encoded Gson JSON).

/** A route argument carried as Gson JSON. */
internal open class JsonArgument<T : Any>(private val type: Class<T>) : NavType<T?>(isNullableAllowed = true) {
    override fun get(bundle: Bundle, key: String): T? = bundle.getString(key)?.let { parseValue(it) }
    override fun parseValue(value: String): T? = Gson().fromJson(value, type)
    override fun put(bundle: Bundle, key: String, value: T?) = bundle.putString(key, Gson().toJson(value))
}

internal object ConditionsItemDataArgument : JsonArgument<ConditionsItem>(ConditionsItem::class.java)
internal object DepositsAccountsModelArgument : JsonArgument<DepositsAndSavingAccounts>(DepositsAndSavingAccounts::class.java)
internal object EditAccountDataArgument : JsonArgument<ForEditAccountData>(ForEditAccountData::class.java)
internal object ReceiptHistoryDataArgument : JsonArgument<HistoryOperationDetail>(HistoryOperationDetail::class.java)
internal object PaymentConfirmModelArgument : JsonArgument<PaymentConfirmModel>(PaymentConfirmModel::class.java)
internal val TopUpAccountIdArgument: NavType<String?> = NavType.StringType
internal val CreditsAccountIdArgument: NavType<String?> = NavType.StringType

/** The arguments of the destination being composed. */
@Composable
private fun routeArguments(): Bundle? = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments

private fun NavHostController.navigateWithJson(route: String, model: Any?) =
    navigate(route + "/" + Uri.encode(Gson().toJson(model)))

@Composable
internal fun DepositAccountList(onNavigationIntent: (NavigationGraphIntent) -> Unit, navController: NavHostController) {
    DepositAccountListScreen(
        accountClicked = { navController.navigateWithJson(DepositDestinations.DepositAccountDetail.screen_route, it) },
        navigateBack = { onNavigationIntent(NavigationGraphIntent.NavigateBackFragment) },
        navigationDispatcher = {
            navController.navigate(
                when (it) {
                    DepositAccountListIntent.NavigatePayInstallment -> DepositDestinations.CreditsPayByAccounts.screen_route
                    DepositAccountListIntent.NavigateTransferBetweenAccounts -> DepositDestinations.TransferBetweenAccounts.screen_route
                    DepositAccountListIntent.NavigateOpenAccountsList -> DepositDestinations.OpenAccountsList.screen_route
                    DepositAccountListIntent.NavigateBuyCurrency -> DepositDestinations.BuyCurrencyGraph.screen_route
                    DepositAccountListIntent.NavigateTopUpDepositInfo -> DepositDestinations.TopUpDepositInfo.screen_route
                }
            )
        },
    )
}

@Composable
internal fun DepositAccountDetail(
    accounts: DepositsAndSavingAccounts?,
    navController: NavHostController,
    onNavigationIntent: (NavigationGraphIntent) -> Unit,
) {
    val viewModel = hiltViewModel<DepositAccountDetailViewModel>()
    val args = routeArguments()
    DepositAccountDetailScreen(
        navController = navController,
        depositAccountDetailViewModel = viewModel,
        depositsModel = accounts ?: args?.let { DepositsAccountsModelArgument[it, "deposits_accounts_model"] },
        eventDispatcher = { viewModel.onEventDispatcher(it) },
        navigateBack = { if (!navController.popBackStack()) onNavigationIntent(NavigationGraphIntent.NavigateBackFragment) },
    )
}

@Composable
internal fun TransferBetweenAccounts(onNavigationIntent: (NavigationGraphIntent) -> Unit, navController: NavHostController) {
    val viewModel = hiltViewModel<TransferBetweenAccountsViewModel>()
    TransferBetweenAccountsScreen(
        uiState = viewModel.uiState.collectAsState().value,
        eventDispatcher = { viewModel.onEventDispatcher(it) },
        paymentInfoViewModel = hiltViewModel<PaymentInfoViewModel>(),
        navigateSuccessPage = {
            // The outcome is cleared before leaving, as for buying currency, so it is reported once.
            viewModel.onEventDispatcher(TransferBetweenAccountsIntent.ResetTransferResponseStates)
            navController.navigateWithJson(DepositDestinations.OperationsSuccessPage.screen_route, it)
        },
        navigateBack = { if (!navController.popBackStack()) onNavigationIntent(NavigationGraphIntent.NavigateBackFragment) },
        openMap = OpenMapAction(onNavigationIntent),
    )
}

@Composable
internal fun OperationsSuccessPage(onNavigationIntent: (NavigationGraphIntent) -> Unit, navController: NavHostController) {
    val model = routeArguments()?.let { PaymentConfirmModelArgument[it, "payment_confirm_model"] } ?: PaymentConfirmModel()
    PaymentResultScreenMain(
        paymentConfirmModel = model,
        paymentButtonsVisibility = PaymentButtonsVisibility(),
        navigateHome = { onNavigationIntent(NavigationGraphIntent.NavigateHomeFragment) },
        onCallClickListener = { onNavigationIntent(NavigationGraphIntent.OpenSupportPhone) },
        onChatClickListener = { onNavigationIntent(NavigationGraphIntent.OpenSupportOnlineChat) },
        onTelegramClickListener = { onNavigationIntent(NavigationGraphIntent.OpenSupportTelegram) },
    )
}

@Composable
internal fun TopUpOneAccount(addCardClicked: () -> Unit, navController: NavHostController) {
    TopUpOneAccountScreen(
        paymentInfoViewModel = hiltViewModel<PaymentInfoViewModel>(),
        topUpOneAccountViewModel = hiltViewModel<TopUpOneAccountViewModel>(),
        addCardClicked = addCardClicked,
        navigateBack = NavigateUpAction(navController),
        navigatePaymentResult = { navController.navigateWithJson(DepositDestinations.OperationsSuccessPage.screen_route, it) },
    )
}

@Composable
internal fun CreditsPayByAccounts(navController: NavHostController) {
    val viewModel = hiltViewModel<CreditsPayByAccountsViewModel>()
    CreditsPayByAccountsScreen(
        navigationDispatcher = {
            when (it) {
                is CreditsPayByAccountsIntent.NavigateBack -> navController.navigateUp()
                is CreditsPayByAccountsIntent.NavigatePaymentResult ->
                    navController.navigateWithJson(DepositDestinations.OperationsSuccessPage.screen_route, it.model)
                else -> Unit
            }
        },
        eventDispatcher = { viewModel.onEventDispatcher(it) },
        creditsPayViewModel = viewModel,
        paymentInfoViewModel = hiltViewModel<PaymentInfoViewModel>(),
        defaultMethodId = routeArguments()?.let { CreditsAccountIdArgument[it, "accountId"] },
    )
}

@Composable
internal fun OpenAccountsList(navController: NavHostController, onNavigationIntent: (NavigationGraphIntent) -> Unit) {
    val viewModel = hiltViewModel<OpenAccountViewModel>()
    OpenAccountsListScreen(
        eventDispatcher = { viewModel.onEventDispatcher(it) },
        conditionsState = viewModel.conditionsState.collectAsState().value,
        navigateOpenAccountDetail = { navController.navigateWithJson(DepositDestinations.OpenAccountDetail.screen_route, it) },
        navigateBack = { if (!navController.popBackStack()) onNavigationIntent(NavigationGraphIntent.NavigateBackFragment) },
    )
}

@Composable
internal fun OpenAccountDetail(onNavigationIntent: (NavigationGraphIntent) -> Unit, navController: NavHostController) {
    val viewModel = hiltViewModel<OpenAccountViewModel>()
    OpenAccountDetailScreen(
        eventDispatcher = { viewModel.onEventDispatcher(it) },
        docsState = viewModel.accountsDocsState.collectAsState().value,
        item = routeArguments()?.let { ConditionsItemDataArgument[it, "conditions_item_data"] },
        navigateBack = NavigateUpAction(navController),
        openMap = OpenMapAction(onNavigationIntent),
    )
}

@Composable
internal fun AccountRequisites(navController: NavHostController) {
    RequisitesScreen(accountId = routeArguments()?.getString("id").orEmpty(), navigateBack = NavigateUpAction(navController))
}

@Composable
internal fun TopUpDepositInfo(navController: NavHostController) {
    TopUpDepositInfoScreen(navigateBack = NavigateUpAction(navController))
}

@Composable
internal fun ChangeAccountName(navController: NavHostController) {
    ChangeAccountNameScreen(
        editAccountData = routeArguments()?.let { EditAccountDataArgument[it, "edit_account_data"] } ?: ForEditAccountData(null, null),
        navigateBack = NavigateUpAction(navController),
    )
}

@Composable
internal fun HistoryReceipt(navController: NavHostController) {
    val detail = routeArguments()?.let { ReceiptHistoryDataArgument[it, "receipt_history_data"] } ?: return
    ReceiptHistoryScreen(navigateBack = NavigateUpAction(navController), historyDetailData = detail)
}

/** The buy-currency screens share one view model, kept by their nested graph's entry. */
@Composable
private fun buyCurrencyViewModel(navController: NavHostController): BuyCurrencyViewModel {
    val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry
    val graph = entry?.destination?.parent?.route
    return if (graph == null) hiltViewModel() else hiltViewModel(navController.getBackStackEntry(graph))
}

@Composable
internal fun BuyCurrencyScreenA(navController: NavHostController, onNavigationIntent: (NavigationGraphIntent) -> Unit) {
    val viewModel = buyCurrencyViewModel(navController)
    BuyCurrencyScreenAContent(
        uiState = viewModel.uiState.collectAsState().value,
        navigationDispatcher = BuyCurrencyIntentHandler(navController),
        eventDispatcher = BuyCurrencyDispatcher(viewModel),
        openMap = OpenMapAction(onNavigationIntent),
    )
}

@Composable
internal fun BuyCurrencyScreenB(navController: NavHostController) {
    val viewModel = buyCurrencyViewModel(navController)
    BuyCurrencyScreenBContent(
        uiState = viewModel.uiState.collectAsState().value,
        confirmBuyCurrencyState = viewModel.confirmBuyCurrencyState.collectAsState().value,
        exactCurrencyState = viewModel.exactCurrencyState.collectAsState().value,
        paymentInfoViewModel = hiltViewModel<PaymentInfoViewModel>(),
        navigateSuccessPage = BuyCurrencyConfirmHandler(viewModel, navController),
        navigationDispatcher = BuyCurrencyBackHandler(navController),
        eventDispatcher = BuyCurrencyDispatcherReference(viewModel),
    )
}
