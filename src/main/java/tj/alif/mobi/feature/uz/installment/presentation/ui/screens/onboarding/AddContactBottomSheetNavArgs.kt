/*
 * Parcelable result the add-contact sheet sends back: a list position, the entered contact or
 * null, and a permission flag that defaults to false.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import tj.alif.mobi.core.model.installment.questionnaires.ContactData

@Parcelize
data class AddContactBottomSheetNavArgs(
    val position: Int,
    val contactData: ContactData?,
    val isPermissionGranted: Boolean = false,
) : Parcelable
