/*
 * Six data-free singleton actions: going home or back, and opening support by phone, Telegram or
 * online chat, or opening a map.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents

sealed interface NavigationGraphIntent {
    object NavigateHomeFragment : NavigationGraphIntent
    object NavigateBackFragment : NavigationGraphIntent
    object OpenSupportPhone : NavigationGraphIntent
    object OpenSupportTelegram : NavigationGraphIntent
    object OpenSupportOnlineChat : NavigationGraphIntent
    object OpenMap : NavigationGraphIntent
}
