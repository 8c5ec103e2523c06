/*
 * Turns a list index into a content type by applying the given function to the condition at that
 * index.
 */
package tj.alif.mobi.salom.presentation.screens.order

import tj.alif.mobi.core.model.salom.OpenSalomConditionsPayload

internal class SecondDefaultsIndexedContentType(
    private val contentType: (OpenSalomConditionsPayload) -> Any?,
    private val items: List<OpenSalomConditionsPayload>
) : (Int) -> Any? {
    override fun invoke(index: Int) =
        contentType(items[index])
}
