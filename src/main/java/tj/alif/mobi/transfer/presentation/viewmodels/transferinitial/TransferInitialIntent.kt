/*
 * Defines the closed set of actions that can be sent to
 * TransferInitialViewModel.onEventDispatcher. Because the interface is sealed, a when over an
 * intent can cover every case without an else branch. Actions that need no input are singleton
 * objects. The others are data classes that carry the value to apply.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferinitial

import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.transfer.presentation.arguments.TransferTabs

sealed interface TransferInitialIntent {
    object GetRecentTransfers : TransferInitialIntent
    data class ChangeVisualTransformation(val vt: VisualTransformation): TransferInitialIntent
    object ChangeFocusKeyboard: TransferInitialIntent
    data class ChangeSelectedTab(val tab: TransferTabs): TransferInitialIntent
    data class SwitchLetters(val state: Boolean): TransferInitialIntent
    data class CommentChangeText(val value: String): TransferInitialIntent
    /**
     * Every flag defaults to false, so an intent built with one named argument carries false for
     * the other two.
     */
    data class ChangeTooltips(
        val showCardNumber: Boolean = false,
        val showFrequent: Boolean = false,
        val showContact: Boolean = false
    ): TransferInitialIntent
    data class ChangeKeyboardOption(val keyboardType: KeyboardType): TransferInitialIntent
    data class ShowSwitcher(val value: Boolean): TransferInitialIntent
    data class GetRecent(val query: String): TransferInitialIntent
    /**
     * navigate defaults to false, so a plain text change carries no request to move on unless the
     * caller passes true.
     */
    data class CardNumberChange(val value: String, val navigate: Boolean = false): TransferInitialIntent
    data class ChangePhoneNumberState(val value: Boolean): TransferInitialIntent
    data class ChangeContactPermission(val value: Boolean): TransferInitialIntent
    object GetCards: TransferInitialIntent
    data class GetCardDetails(val id: String, val gate: String): TransferInitialIntent
    data class CheckShortCut(val account: String): TransferInitialIntent
    data class CheckCardBin(val account: String): TransferInitialIntent
    object ChangeCardBinState: TransferInitialIntent
    data class NavigateNextScreenCardBin(val value: Boolean): TransferInitialIntent
    data class NavigateNextScreenState(val value: Boolean): TransferInitialIntent
    data class NavigateCardsByPhone(val value: Boolean): TransferInitialIntent
    /**
     * Carries the analytics event together with a single key-value property.
     */
    data class SendEventMixPanelForTransfer(
        val eventName: MixPanelEvents,
        val key: String,
        val value: String
    ): TransferInitialIntent
    /**
     * Carries one boolean, unlike ChangeTooltips, which carries three separate flags.
     */
    data class SaveTooltipState(val tooltipState: Boolean): TransferInitialIntent
}
