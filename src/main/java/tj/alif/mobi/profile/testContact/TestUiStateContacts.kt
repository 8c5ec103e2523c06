/*
 * Immutable contacts-screen state; contactsCursor stays null until a query result arrives.
 */
package tj.alif.mobi.profile.testContact

import android.database.Cursor

data class TestUiStateContacts(
    val openBottomSheet: Boolean = false,
    val contactsCursor: Cursor? = null,
    val phoneNumber: String = ""
)
