/*
 * Holds one immutable snapshot of the add-contact form, changed by copy() of the fields to
 * replace.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.feature.uz.installment.data.models.common.ContactOwnerData

/**
 * Defaults: position 0, no contact or owners, contact field focused, other flags false.
 */
data class AddContactUiState(
    val position: Int = 0,
    val contactData: ContactData? = null,
    val contactPermissionState: Boolean = false,
    val permissionDialogState: Boolean = false,
    val hasRemove: Boolean = false,
    val isEnable: Boolean = false,
    val hasContactFocus: Boolean = true,
    val hasOwnerFocus: Boolean = false,
    val contactOwnersList: List<ContactOwnerData> = emptyList(),
)
