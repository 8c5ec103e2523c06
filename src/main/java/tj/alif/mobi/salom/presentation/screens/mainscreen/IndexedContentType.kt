/*
 * Maps a list index to the content type that contentType returns for the AmountModel at that
 * index.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import tj.alif.mobi.core.model.common.AmountModel

class IndexedContentType(
    private val contentType: (AmountModel) -> Any?,
    private val items: List<AmountModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
