/*
 * Holds one snapshot of the installment questionnaire screen's data: the loaded models, the user's
 * selections, the contact lists, the bottom-sheet and button flags, and a focus requester. Every
 * field has a default, so a bare constructor call gives a starting state. In that state only
 * addPhoneNumberBottomSheet and hasPermission are true, and each instance gets new empty lists and
 * its own FocusRequester.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.ui.focus.FocusRequester
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.identification.PhoneContact
import tj.alif.mobi.core.model.identification.Questionnaire
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel

/**
 * Because this is a data class, copy() is shallow. The MutableList fields and focusRequester stay
 * shared with the copied state, so changing a list in place changes it in both. contacts is
 * nullable, yet it starts as an empty list rather than null.
 */
data class InstallmentQuestionnaireState(
    val expanded: Boolean = false,
    val installmentRegionsModel: InstallmentRegionsModel? = null,
    val questionnaire: Questionnaire? = null,
    val installmentProfileModel: InstallmentProfileModel? = null,
    val isLoading: Boolean = false,
    val isEmpty: Boolean = false,
    val maritalStatus: String = "",
    val selectedActivityAreaId: Int? = null,
    val selectedActivityArea: String = "",
    val selectedWhoIsTitle: String = "",
    val selectedWhoIsKey: String = "",
    val selectedContactItem: PhoneContact? = null,
    val phoneContacts: MutableList<QuestionsPayload> = mutableListOf(),
    val selectedLanguageItem: String = "",
    val isUpdateQuestionnaire: Boolean = false,
    val additionalContacts: MutableList<PhoneContact> = mutableListOf(),
    val changeContacts: MutableList<PhoneContact> = mutableListOf(),
    val refreshKey: String = "",
    val sendBtnStatus: Boolean = false,
    val addBtnStatus: Boolean = false,
    val phoneNumber: String = "",
    val contactOwner: String = "",
    val contactCount: Int = 0,
    val addPhoneNumberBottomSheet: Boolean = true,
    val getContactBottomSheet: Boolean = false,
    val isOpenBottomSheet: Boolean = false,
    val isEditContact: Boolean = false,
    val focusRequester: FocusRequester = FocusRequester(),
    val isExpandedPhoneContacts: Boolean = false,
    val contacts: List<ContactModel>? = listOf(),
    val isErrorTextField: Boolean = false,
    val hasPermission: Boolean = true,
)
