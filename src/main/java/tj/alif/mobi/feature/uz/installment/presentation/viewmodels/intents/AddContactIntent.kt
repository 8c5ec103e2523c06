/*
 * User actions on the add-contact form: choosing the contact's relation to the owner, entering the
 * number, entering the owner's name.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents

import tj.alif.mobi.feature.uz.installment.data.models.common.ContactOwnerData

sealed interface AddContactIntent {
    data class ContactOwnerRelation(val contactOwnerData: ContactOwnerData):AddContactIntent
    data class ContactNumber(val contact:String):AddContactIntent
    data class OwnerName(val ownerName:String):AddContactIntent
}
