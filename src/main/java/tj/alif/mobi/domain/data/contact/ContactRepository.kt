/*
 * Declares a contact source offering contacts as a Flow of Resource-wrapped lists, a Cursor for a
 * query string, a plain list, and a wallet check by shortcut.
 */
package tj.alif.mobi.domain.data.contact

import android.database.Cursor

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.model.transfer.WalletTransferData

interface ContactRepository {

    fun getContactsWithFlow(): Flow<Resource<List<ContactModel>>>

    /**
     * Suspends, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun getContactCursor(query: String): Cursor

    fun getOnlyContacts(): List<ContactModel>

    fun checkWallet(shortcut: String): Flow<WalletTransferData>
}
