/*
 * Defines the closed set of inputs for the account-first requisite screen: one load request, three
 * argument-less error toggles, one focus change and four single-string updates. Being sealed, a
 * `when` over it can be exhaustive without an else branch.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountfirst

sealed interface RequisiteAccountFirstIntent {
    object LoadFrequentRequisites : RequisiteAccountFirstIntent
    /**
     * Carries all three focus flags in one intent, so a single update sets the whole focus state
     * at once.
     */
    data class ChangeFocus(
        val account: Boolean,
        val mfo: Boolean,
        val recipientID: Boolean
    ) : RequisiteAccountFirstIntent
    object ChangeMFOErrorState : RequisiteAccountFirstIntent
    object ChangeAccountErrorState : RequisiteAccountFirstIntent
    object ChangeRecipientIdErrorState : RequisiteAccountFirstIntent
    data class Title(val title : String) : RequisiteAccountFirstIntent
    data class MFO(val mfo : String) : RequisiteAccountFirstIntent
    data class AccountFirst(val account : String) : RequisiteAccountFirstIntent
    data class RecipientID(val recipientID : String) : RequisiteAccountFirstIntent
}
