/*
 * Declares contact operations: querying contacts by text as a possibly null Cursor, adding or
 * editing a contact at an index, and listing question payloads for an index.
 */
package tj.alif.mobi.installment.domain

import android.database.Cursor

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.installment.data.models.AddContactState

interface InstallmentAddContactUseCase {

    fun getContactsByQuery(query:String):Flow<Cursor?>
    fun addContact(phone: ContactData, isEditedContact:Boolean, index:Int):Flow<AddContactState>
    fun getInstallmentAppData(index: Int):Flow<List<QuestionsPayload>>
}
