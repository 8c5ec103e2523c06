/*
 * Sealed set of intents in which objects carry no data and the classes carry a section number, a
 * contact's title and index, an existing ContactData, or a QuestionsPayload selection. Being
 * sealed, it lets a when over these intents stay exhaustive.
 */
package tj.alif.mobi.installment.presentation.viewmodels.intents

import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.model.installment.questionnaires.ContactData

sealed interface InstallmentQuestionIntent {

    object Back : InstallmentQuestionIntent
    object SendQuestionnaire : InstallmentQuestionIntent
    object SendToReview : InstallmentQuestionIntent
    object UpdateContacts : InstallmentQuestionIntent

    object OpenAddCard : InstallmentQuestionIntent

    object OpenCardsPage : InstallmentQuestionIntent

    class OpenCurrentSection(val currentSection: Int) : InstallmentQuestionIntent

    object OpenContactPage : InstallmentQuestionIntent

    /**
     * Carries a title and an index with no range check here, so whatever handles it must validate
     * the index itself.
     */
    class OpenAddContact(val title: String, val index: Int) : InstallmentQuestionIntent

    object CloseAddContact : InstallmentQuestionIntent

    object CloseError : InstallmentQuestionIntent

    class MartialStatus(val martialStatus: QuestionsPayload) : InstallmentQuestionIntent
    class LanguagesStatus(val language: QuestionsPayload) : InstallmentQuestionIntent
    class ActivityAreaStatus(val activityAreaStatus: QuestionsPayload) : InstallmentQuestionIntent

    object OpenActivityAreaStatus: InstallmentQuestionIntent

    object CloseActivityAreaStatus: InstallmentQuestionIntent

    /**
     * Carries the same title and index as OpenAddContact plus the existing ContactData; as a plain
     * class it gets no generated equals or copy.
     */
    class EditContact(val contact: ContactData, val title: String, val index: Int): InstallmentQuestionIntent
}
