/*
 * Lists, as a sealed hierarchy, every message the add-card flow can send, some with a String or
 * Boolean payload; a `when` over it can be exhaustive without an else branch.
 */
package tj.alif.mobi.core.model.card.add_card

sealed interface AddCardIntent {
    object CloseHomeScreen : AddCardIntent
    object CloseMyId : AddCardIntent
    /**
     * Carries the bin text as given, with no length or digit check at this level.
     */
    data class CheckCardBin(val cardBin: String) : AddCardIntent
    data class ChangeNumberValue(val cardNumber: String) : AddCardIntent
    data class ChangeNameValue(val cardName: String) : AddCardIntent
    data class ChangeDateValue(val date: String) : AddCardIntent
    /**
     * Each focus intent carries the new focus state as its Boolean.
     */
    data class ChangeFocusNumber(val value: Boolean) : AddCardIntent
    data class ChangeFocusName(val value: Boolean) : AddCardIntent
    data class ChangeFocusDate(val value: Boolean) : AddCardIntent
    object OnClickConfirm : AddCardIntent
    object MakeDefault : AddCardIntent
    object EnableConfirmBtn : AddCardIntent
    object CloseOtpScreen : AddCardIntent
    data class ShowSnackBar(val value: Boolean) : AddCardIntent
}
