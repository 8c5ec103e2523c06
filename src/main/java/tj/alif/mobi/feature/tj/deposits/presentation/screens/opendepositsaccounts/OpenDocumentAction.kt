/*
 * When invoked, opens a document's link in whichever app handles viewing that URI.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.opendepositsaccounts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import tj.alif.mobi.core.model.deposits.DocumentsData

internal class OpenDocumentAction(
    private val doc: DocumentsData,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The document string is parsed as given, and if no app can view the resulting URI,
        // startActivity throws.
        val uri = Uri.parse(doc.document)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        ContextCompat.startActivity(context, intent, null)
    }
}
