/*
 * Turns a list index into a content type by applying the given function to the document at that
 * index.
 */
package tj.alif.mobi.salom.presentation.screens.order

import tj.alif.mobi.core.model.salom.OpenSalomDocsPayload

internal class DocsIndexedContentType(
    private val contentType: (OpenSalomDocsPayload) -> Any?,
    private val items: List<OpenSalomDocsPayload>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
