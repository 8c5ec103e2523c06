/*
 * Fills a lazy row with one item per document. Items have no key, and DocsNullContentType gives
 * each a null content type. The same documents list goes to the lookup and to DocumentItemContent,
 * so their indices match.
 */
package tj.alif.mobi.salom.presentation.screens.order

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import tj.alif.mobi.core.model.salom.OpenSalomDocsPayload

internal class DocumentsRowContent(
    private val documents: List<OpenSalomDocsPayload>,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = documents.count(),
            key = null,
            contentType = DocsIndexedContentType(
                DocsNullContentType,
                documents
            ),
            itemContent = DocumentItemContent(
                documents,
                context
            )
        )
    }
}
