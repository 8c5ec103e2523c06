/*
 * Keeps document lists separately for deposits and for saving accounts.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class AccountsDocumentsPayload(val deposit: List<DocumentsData>, val savingaccount: List<DocumentsData>)
