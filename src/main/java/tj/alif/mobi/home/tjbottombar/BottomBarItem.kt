/*
 * Defines a fixed set of bottom bar entries, each pairing a route string with drawable ids for its
 * normal and selected icons and a string id for its label.
 */
package tj.alif.mobi.home.tjbottombar

import tj.alif.mobi.R

enum class BottomBarItem(
    val direction: String,
    val icon: Int,
    val selectedIcon: Int,
    val label: Int
) {
    Home("home_screen", R.drawable.home_icon, R.drawable.home_selected, R.string.home_main),
    Payment(
        "payment_screen",
        R.drawable.payments_icon,
        R.drawable.payments_selected,
        R.string.payments
    ),
    Salom("salom_screen", R.drawable.market_icon, R.drawable.market_selected, R.string.home_salom),
    /**
     * Bank passes the same drawable twice, so its icon does not change when selected.
     */
    Bank("bank_screen", R.drawable.bank_offline, R.drawable.bank_offline, R.string.home_bank),
    History(
        "history_screen",
        R.drawable.history_icon,
        R.drawable.history_selected,
        R.string.history
    )
}
