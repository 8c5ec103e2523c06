/*
 * Sealed set of intents in which the singleton objects signal actions without data, while each
 * class carries one value: text, an index, a nullable ContactData or a QuestionsPayload. Because
 * the interface is sealed, a when over these intents can be exhaustive without an else branch.
 */
package tj.alif.mobi.installment.presentation.viewmodels.intents

import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.model.installment.questionnaires.ContactData

sealed interface InstallmentAddContactIntent {
    object Back : InstallmentAddContactIntent

    object AddContact : InstallmentAddContactIntent

    object OpenContactBottomSheet : InstallmentAddContactIntent
    object CloseContactBottomSheet : InstallmentAddContactIntent

    object OpenRelationBottomSheet : InstallmentAddContactIntent
    object CloseRelationBottomSheet : InstallmentAddContactIntent

    /**
     * These are plain classes, not data classes, so equality is by identity and two Title intents
     * with the same text are not equal.
     */
    class Title(val title: String) : InstallmentAddContactIntent

    class PhoneOwner(val phoneOwner: String) : InstallmentAddContactIntent

    /**
     * editedContact is nullable, so a receiver must handle the null case.
     */
    class EditedContact(val editedContact: ContactData?) : InstallmentAddContactIntent

    class RelationState(val relationState: QuestionsPayload) : InstallmentAddContactIntent

    class ContactQuery(val query: String) : InstallmentAddContactIntent

    /**
     * The Int is unchecked here; any range check falls to the receiver.
     */
    class ContactIndex(val index: Int) : InstallmentAddContactIntent

    class PhoneNumber(val phone: String) : InstallmentAddContactIntent

    object LoadPhone : InstallmentAddContactIntent
}
