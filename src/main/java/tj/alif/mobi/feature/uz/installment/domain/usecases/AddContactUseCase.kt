/*
 * Declares one lookup that streams the contact owners offered for a given contact position.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.feature.uz.installment.data.models.common.ContactOwnerData

interface AddContactUseCase {
    fun getContactOwners(contactPosition: Int): Flow<List<ContactOwnerData>>
}
