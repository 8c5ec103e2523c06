/*
 * Stores the contact list and reads it back, either whole or as paged favorites or non-favorites,
 * each sorted by name.
 */
package tj.alif.mobi.database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import tj.alif.mobi.repositories.contacs.ContactModel

@Dao
interface ContactDao {

    /**
     * ABORT makes a key conflict throw, so a list holding an already stored contact fails instead
     * of overwriting it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertContacts(payload: List<ContactModel>)

    @Update
    fun updateContact(payload: ContactModel)

    /**
     * Called with no argument, this returns only favorites. LOWER makes the order
     * case-insensitive, so "bob" sorts before "Carl".
     */
    @Query("SELECT * FROM contacts where isFavorite = :isFavorite ORDER BY LOWER(`name`) ASC")
    fun getContactsPaging(isFavorite: Boolean = true): PagingSource<Int, ContactModel>

    @Query("DELETE FROM contacts")
    fun deleteContacts()

    @Query("SELECT * FROM contacts ORDER BY LOWER(`name`) ASC")
    fun getContacts(): List<ContactModel>

    /**
     * Uses exact equality on the phones column and returns null when no row matches.
     */
    @Query("SELECT * FROM contacts WHERE phones = :phone")
    fun getContactByPhone(phone: String): ContactModel?

}
