/*
 * Immutable screen state for adding or editing a contact, grouping the phone input, the chosen
 * relation, two bottom-sheet flags and a device contacts Cursor.
 */
package tj.alif.mobi.installment.presentation.viewmodels.uistates

import android.database.Cursor
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.installment.data.models.AddContactState

data class InstallmentAddContactUiState(
    val loading: Boolean = false,
    val phoneNumber: String = "+998",
    val isEnableBtn: Boolean = false,
    val phoneNumberOwner: String = "",
    val index: Int = -1,
    val contactsCursor: Cursor? = null,
    val isEditContact: Boolean = false,
    val relationState: QuestionsPayload? = null,
    val backButtonState: Boolean = false,
    val contactState: AddContactState = AddContactState.ACCEPT,
    val relationBottomSheetState: Boolean = false,
    val readContactBottomSheetState: Boolean = false,
    val title: String = "",
    val phoneRelations: List<QuestionsPayload> = listOf()
)
