/*
 * Click action for a document card. When invoked, it parses the document's url into a Uri and
 * starts an ACTION_VIEW activity for it from the held context, passing no options bundle.
 */
package tj.alif.mobi.salom.presentation.screens.order

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import tj.alif.mobi.core.model.salom.OpenSalomDocsPayload

internal class OpenSalomDocsAction(
    private val doc: OpenSalomDocsPayload,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        openDocument()
    }

    private fun openDocument() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(doc.url))
        ContextCompat.startActivity(context, intent, null)
    }
}
