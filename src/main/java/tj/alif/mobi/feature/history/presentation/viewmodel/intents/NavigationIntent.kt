/*
 * Names the navigation targets the history feature can request, as a sealed set of support
 * channels, bottom sheets, screens and payment flows. Targets that need context carry a
 * HistoryPayload or an id.
 */
package tj.alif.mobi.feature.history.presentation.viewmodel.intents

import tj.alif.mobi.core.model.history.HistoryPayload

sealed interface NavigationIntent {
    object OpenSupportPhone: NavigationIntent
    object OpenSupportTelegram: NavigationIntent

    object OpenSupportOnlineChat: NavigationIntent

    object OpenPaymentTypeBottomSheet: NavigationIntent
    object OpenAmountBottomSheet: NavigationIntent
    class OpenReceiptScreen(val historyPayload: HistoryPayload): NavigationIntent

    object OpenHelpBottomSheet: NavigationIntent
    object OpenPaymentMethodBottomSheet: NavigationIntent

    class OpenHistoryDetailFragment(val historyPayload: HistoryPayload): NavigationIntent

    class RepeatTransaction(val historyPayload: HistoryPayload): NavigationIntent

    /**
     * Only the two autopayment cases are data classes, so they compare by value. The other classes
     * compare by identity.
     */
    data class EditAutoPayment(val id: Int): NavigationIntent
    data class CreateAutoPayment(val historyPayload: HistoryPayload): NavigationIntent

    class TransferToWallet(val historyPayload: HistoryPayload): NavigationIntent
}
