/*
 * Defines the fixed set of bottom navigation tabs. Each entry pairs a navigation graph destination
 * with an unselected icon, a selected icon and a label. Declaration order is the order `values()`
 * returns, so a bar built by iterating the enum shows Home first and History last.
 */
package tj.alif.mobi.main.components.bottombar

import com.ramcosta.composedestinations.spec.NavGraphSpec
import tj.alif.mobi.feature.uz.history.presentation.ui.HistoryNavGraph
import tj.alif.mobi.feature.uz.installment.InstallmentNavGraph
import tj.alif.mobi.home.presentation.HomeNavGraph
import tj.alif.mobi.main.R
import tj.alif.mobi.transfercategory.presentation.screens.TransfercategoryNavGraph
import tj.alif.mobi.uz.payment.presentation.PaymentNavGraph

/**
 * `icon`, `selectedIcon` and `label` hold Android resource IDs rather than drawables or text, so
 * callers must resolve them through resources before showing them.
 */
enum class BottomBarItem(
    val direction: NavGraphSpec,
    val icon: Int,
    val selectedIcon: Int,
    val label: Int
) {

    Home(
        direction = HomeNavGraph,
        icon = R.drawable.ic_home,
        selectedIcon = R.drawable.ic_home_active,
        label = R.string.home_main
    ),

    Payment(
        direction = PaymentNavGraph,
        icon = R.drawable.ic_home_wallet,
        selectedIcon = R.drawable.ic_home_wallet_active,
        label = R.string.home_payment
    ),

    Transfer(
        direction = TransfercategoryNavGraph,
        icon = R.drawable.ic_home_transfers,
        selectedIcon = R.drawable.ic_home_transfers_active,
        label = R.string.home_transfers
    ),

    Installment(
        direction = InstallmentNavGraph,
        icon = R.drawable.ic_home_nasiya,
        selectedIcon = R.drawable.ic_home_nasiya_active,
        label = R.string.nasiya
    ),

    History(
        direction = HistoryNavGraph,
        icon = R.drawable.ic_home_history,
        selectedIcon = R.drawable.ic_home_history_active,
        label = R.string.history
    )

}
