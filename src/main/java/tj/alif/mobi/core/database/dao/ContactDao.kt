/*
 * Stores phone contacts, read sorted by name as full lists, by page, by phone or by filter.
 */
package tj.alif.mobi.core.database.dao

import androidx.annotation.Nullable
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import tj.alif.mobi.core.database.entity.ContactEntity

@Dao
interface ContactDao {

    /**
     * Contacts with an existing key replace the stored rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContacts(contactEntity: List<ContactEntity>)

    @Query("SELECT * FROM contacts order by name")
    fun getContacts(): List<ContactEntity>


    /**
     * Matches by primary key. A contact not in the table is not added.
     */
    @Update
    fun updateContact(contact: ContactEntity)

    /**
     * Only wallet contacts by default. Paging reloads when the table changes.
     */
    @Query("SELECT * FROM contacts where isWallet = :isWallet order by name")
    fun getContactsPaging(isWallet: Boolean = true): PagingSource<Int, ContactEntity>


    @Nullable
    @Query("SELECT * FROM contacts where phone=:phone limit 1")
    fun getContactByPhone(phone: String): ContactEntity?

    @Query("SELECT * FROM contacts order by name LIMIT :limit OFFSET :offset")
    fun getContactsByLimits(limit: Int, offset: Int): List<ContactEntity>

    /**
     * The argument is used as the LIKE pattern as given, so callers add wildcards. For example,
     * "%ali%" matches names containing "ali". The same text must equal phone exactly.
     */
    @Query("SELECT * FROM contacts where name like :name or phone = :name order by name")
    fun filterContacts(name: String): List<ContactEntity>

    @Query("Delete from contacts")
    fun deleteContacts()
}
