/*
 * Defines the three cashback navigation destinations, each keyed by its own route string.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.navigation

/**
 * Being sealed, the full set of destinations can be matched exhaustively.
 */
sealed class CashBackDestination(val route: String) {
    object HomeCashBack : CashBackDestination("home_cashBack")
    object CashBackMain : CashBackDestination("cashBack_main")
    object CashBackDetail : CashBackDestination("cashBack_detail")
}
