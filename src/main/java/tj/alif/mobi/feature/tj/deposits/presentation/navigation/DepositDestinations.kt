/*
 * Defines the deposit feature's navigation destinations as a closed set of singleton objects, each
 * carrying one fixed route string.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.navigation

/**
 * Every subclass passes its route through screen_route, and sealed lets a when over these objects
 * be exhaustive; the routes are all distinct, so a new object needs an unused string.
 */
sealed class DepositDestinations (val screen_route: String){
    object DepositAccountList : DepositDestinations("deposit_account_list")
    object OperationsSuccessPage : DepositDestinations("operations_success_page")
    object DepositAccountDetail : DepositDestinations("deposit_account_detail")
    object ChangeAccountName : DepositDestinations("change_account_deposit_name")
    object TopUpDepositInfo : DepositDestinations("top_up_deposit_info")
    object TopUpOneAccountScreen: DepositDestinations("top_up_one_account_screen")
    object OpenAccountsList: DepositDestinations("open_accounts_list")
    object OpenAccountDetail: DepositDestinations("open_account_detail")
    object AccountRequisites: DepositDestinations("account_requisites")
    object CreditsPayByAccounts: DepositDestinations("credits_pay_by_accounts")
    object TransferBetweenAccounts: DepositDestinations("transfer_between_accounts")
    object HistoryReceipt: DepositDestinations("history_receipt")
    object BuyCurrencyGraph : DepositDestinations("buy_currency_graph")
    /**
     * Screens A and B hold separate routes, so each is its own destination.
     */
    object BuyCurrencyScreenA : DepositDestinations("buy_currency_screen_a")
   object BuyCurrencyScreenB : DepositDestinations("buy_currency_screen_b")
}
