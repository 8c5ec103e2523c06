/*
 * Gathers into one immutable value the flags, option lists, selections, counters and dialog states
 * of an installment questionnaire flow. It covers loading and error status, choices for marital
 * status, activity area, language and contact relation, plus the collected contacts and cards.
 */
package tj.alif.mobi.installment.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.identification.InstallmentCard
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.core.model.installment.questionnaires.ContactData

/**
 * Every field has a default, so the no-argument constructor gives a start state: step 1 of 3, no
 * selections, a contactIndex of -1 (outside any list index) and two required contacts. The option
 * lists default to null while contacts and cards start empty, so an unloaded list can be told
 * apart from an empty one. As a data class, a new state comes from copy() with only the changed
 * fields, and equality compares all fields.
 */
data class InstallmentQuestionUiState(
    val loading: Boolean = false,
    val errorMessage: String = "",
    val errorState: Boolean = false,
    val isEnableNextButton: Boolean = false,
    val contacts: List<ContactData> = listOf(),
    val activityAreas: List<QuestionsPayload>? = null,
    val maritalStatus: List<QuestionsPayload>? = null,
    val languages: List<QuestionsPayload>? = null,
    val selectedLanguage: String = "",
    val phoneContactRelatives: List<QuestionsPayload>? = null,
    val currentStep: Int = 1,
    val totalStep: Int = 3,
    val openContactsStatus: Boolean = false,
    val cards: List<InstallmentCard> = listOf(),
    val cardLoading: Boolean = false,
    val backState: Boolean = false,
    val addContactLastStepState: Boolean = false,
    val addCardLastStepState: Boolean = false,
    val selectedMaritalStatus: QuestionsPayload? = null,
    val selectedActivityArea: QuestionsPayload? = null,
    val activityAreaModalStatus: Boolean = false,
    val requiredContactsCount: Int = 2,
    val addContactCount: Int = 2,
    val contactIndex: Int = -1,
    val hasLanguageSection: Boolean = false,
    val isEnableContactNextButton: Boolean = false,
    val isEnableCardNextButton: Boolean = false,
    val editContactStatus: Boolean = false,
    val editedContact: ContactData? = null,
    val openAddContactStatus: Boolean = false,
    val isFirstContact: Boolean = false,
    val openAddCardStatus: Boolean = false,
    val addContactTitle: String = "",
    val requirements: Requirements = Requirements.DEFAULT,
    val requirementsData: List<InstallmentRequirementsData> = listOf(),
    val showPhone: Boolean = false,
    val showCards: Boolean = false,
    val isCardsLoaded: Boolean = false
)
