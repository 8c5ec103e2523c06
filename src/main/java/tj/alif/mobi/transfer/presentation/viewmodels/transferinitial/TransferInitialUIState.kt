/*
 * Holds the immutable state of the transfer start screen in one data class, with defaults that
 * describe the screen before any input. By default nothing is loading, every text field is empty,
 * the keyboard is shown as a phone keyboard with a SpaceFormatter(4) transformation, and the
 * recents tab is selected.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.transferinitial

import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.ui.utils.formatters.SpaceFormatter
import tj.alif.mobi.transfer.presentation.arguments.TransferTabs

/**
 * Being a data class, a new state is made with copy, which keeps every field not named in the
 * call. Text fields default to empty strings rather than null, and only cardBin and cardShortcut
 * may be null. tooltipStep starts at -1 and destAddressMethod starts as "pan".
 */
data class TransferInitialUIState(
    val loading: Boolean = false,
    val cardNumber: String = "",
    val cardBin: CheckCardBinPayload? = null,
    val showCardHolder: Boolean = false,
    val fullCardBin: String = "",
    val cardShortcut: CheckCardBinPayload? = null,
    val shortcut: String = "",
    val cardBinError: String = "",
    val nextButtonEnabled: Boolean = false,
    val showKeyboard: Boolean = true,
    val isPhoneNumber: Boolean = false,
    val checkNumber: Boolean = false,
    val destAddressMethod: String = "pan",
    val navigateNextScreenShortcut: Boolean = false,
    val navigateNextScreenCardBin: Boolean = false,
    val navigateCardsByPhone: Boolean = false,
    val comment: String = "",
    val isChecking: Boolean = false,
    val contactPermission: Boolean = false,
    val amount: String = "",
    val selectedTab: TransferTabs = TransferTabs.RECENTS,
    val cards: List<CardData> = emptyList(),
    val keyboardType: KeyboardType = KeyboardType.Phone,
    val visualTransformation: VisualTransformation = SpaceFormatter(4),
    val tooltipState: TransferTooltipState = TransferTooltipState(),
    val tooltipStep: Int = -1,
    val switchLetters: Boolean = false,
    val savedTooltip: Boolean = false,
    val showSwitcher: Boolean = true,
    val cardFocus: Boolean = true,
    val phoneNumber: String = "",
    val isFromPhone: Boolean = false
)
