/*
 * Lists the actions the initial remittance screen can emit, mostly around card number entry.
 * Several fields are var with defaults, so instances can be built without arguments and changed
 * after creation.
 */
package tj.alif.mobi.remittance.presentation.viewmodels.intents

sealed interface LocalInitialRemittanceIntent {
    data class CheckCardBin(var account: String = "") : LocalInitialRemittanceIntent
    data class ChangeFocus(var value: Boolean = false) : LocalInitialRemittanceIntent
    data class CardNumberChange(val value: String) : LocalInitialRemittanceIntent
    object ChangeFocusKeyboard : LocalInitialRemittanceIntent
    data class OpenBottomSheet(var open: Boolean = false) : LocalInitialRemittanceIntent
    data class CheckShortCut(val account: String) : LocalInitialRemittanceIntent
}
