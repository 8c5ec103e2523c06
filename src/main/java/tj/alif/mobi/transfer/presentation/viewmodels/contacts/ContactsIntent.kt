/*
 * ContactQuery, the only action, carries the query text.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.contacts

sealed interface ContactsIntent {
    data class ContactQuery(val value: String) : ContactsIntent
}
