/*
 * Checks and stores phone numbers given as contacts in the installment questionnaire, looks up
 * device contacts by a query, and streams the contact questions of the questionnaire. Every method
 * returns a cold flow, so no repository work runs until it is collected. addContact rejects a
 * number already held at another position, and otherwise adds it or replaces the entry at the
 * index. getInstallmentAppData passes collection to InstallmentContactsCollector, which reads
 * installmentQuestionnaireRepository through this instance.
 */
package tj.alif.mobi.installment.domain.impl

import javax.inject.Inject

import android.database.Cursor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.installment.data.models.AddContactState
import tj.alif.mobi.installment.data.repository.InstallmentQuestionnaireRepository
import tj.alif.mobi.installment.domain.InstallmentAddContactUseCase
import tj.alif.mobi.repositories.contacts.ContactRepository

class InstallmentAddContactUseCaseImpl @Inject constructor(
    val installmentQuestionnaireRepository: InstallmentQuestionnaireRepository,
    private val contactRepository: ContactRepository
) : InstallmentAddContactUseCase {

    override fun addContact(
        phone: ContactData,
        isEditedContact: Boolean,
        index: Int
    ): Flow<AddContactState> = flow {
        // A duplicate emits ERROR and leaves the stored contacts unchanged.
        if (checkHasContact(phone.body, index)) {
            emit(AddContactState.ERROR)
        } else {
            // A new contact is added, while an edited one replaces the entry at index.
            if (!isEditedContact) installmentQuestionnaireRepository.addContact(phone)
            else installmentQuestionnaireRepository.updateContact(phone, index)
            emit(AddContactState.ACCEPT)
        }
    }

    override fun getContactsByQuery(query: String): Flow<Cursor?> = flow {
        emit(contactRepository.getContactCursor(query))
    }

    /**
     * The index goes to the collector, where 0 turns on filtering by relation.
     */
    override fun getInstallmentAppData(index: Int): Flow<List<QuestionsPayload>> {
        return flow {
            installmentQuestionnaireRepository
                .getInstallmentAppData()
                .collect(InstallmentContactsCollector(index, this, this@InstallmentAddContactUseCaseImpl))
        }
    }

    /**
     * With stored contacts [A, B], checking B at index 1 gives false because the only match is at
     * its own position, while checking A at index 1 gives true.
     */
    private fun checkHasContact(phone: String, index: Int): Boolean {
        installmentQuestionnaireRepository.getContacts().forEachIndexed { position, contactData ->
            if (contactData.body == phone && index != position) return true
        }
        return false
    }
}
