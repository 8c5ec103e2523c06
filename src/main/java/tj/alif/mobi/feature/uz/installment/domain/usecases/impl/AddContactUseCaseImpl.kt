/*
 * Narrows the repository's contact-owner list for one contact slot, chosen by its position, and
 * does that filtering on the default dispatcher.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases.impl

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import tj.alif.mobi.feature.uz.installment.data.models.common.ContactOwnerData
import tj.alif.mobi.feature.uz.installment.domain.repositories.OnboardingRepository
import tj.alif.mobi.feature.uz.installment.domain.usecases.AddContactUseCase

class AddContactUseCaseImpl @Inject constructor(
    private val onboardingRepository: OnboardingRepository
) : AddContactUseCase {

    override fun getContactOwners(contactPosition: Int): Flow<List<ContactOwnerData>> {
        // Owners whose key is in the filtered set are dropped unless contactPosition is 2, and all
        // other owners always pass. For example, position 1 drops them and position 2 keeps them.
        return onboardingRepository.getContactOwners()
            .map { it.filter {
                // Filtered relations are only offered for the contact at position 2
                !(onboardingRepository.getFilteredRelations().contains(it.key) && contactPosition != 2)
            } }
            .flowOn(Dispatchers.Default)
    }

}
