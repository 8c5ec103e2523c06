/*
 * Contacts list state: a loading flag, the cursor for the current query, and whether that cursor
 * has no rows.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.contacts

import android.database.Cursor

data class ContactsUIState(
    val loading: Boolean = false,
    val contactsCursor: Cursor? = null,
    val emptyContact: Boolean = false,
)
