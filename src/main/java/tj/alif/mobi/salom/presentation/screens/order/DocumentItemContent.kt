/*
 * Renders the document at a given index by passing its title, and an OpenSalomDocsAction built
 * from it and the context, to CardDocument. The lazy item scope is not used, and an index outside
 * the list throws.
 */
package tj.alif.mobi.salom.presentation.screens.order

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.model.salom.OpenSalomDocsPayload
import tj.alif.mobi.core.ui.components.cards.CardDocument

internal class DocumentItemContent(
    private val items: List<OpenSalomDocsPayload>,
    private val context: Context
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val doc = items[index]
        CardDocument(doc.title, OpenSalomDocsAction(doc, context))
    }
}
