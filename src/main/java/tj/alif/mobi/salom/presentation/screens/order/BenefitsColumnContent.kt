/*
 * Builds the contents of a vertical lazy list as one callable. It adds, in this order, a run of
 * condition items, one middle item, a second run of condition items, a footer, and a
 * sideways-scrolling row of documents. Each run hands its list to both a content-type lookup and a
 * per-index renderer, so index i in both points to the same condition.
 */
package tj.alif.mobi.salom.presentation.screens.order

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.UriHandler
import tj.alif.mobi.core.model.salom.OpenSalomConditionsPayload
import tj.alif.mobi.core.model.salom.OpenSalomDocsPayload

internal class BenefitsColumnContent(
    private val firstDefaults: List<OpenSalomConditionsPayload>,
    private val secondDefaults: List<OpenSalomConditionsPayload>,
    private val uriHandler: UriHandler,
    private val middle: OpenSalomConditionsPayload?,
    private val columnScope: ColumnScope,
    private val documents: List<OpenSalomDocsPayload>,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Key is null, so items are identified by position. The content type comes from
        // FirstDefaultsNullContentType, so it is null for every index.
        scope.items(
            firstDefaults.count(),
            null,
            FirstDefaultsIndexedContentType(
                FirstDefaultsNullContentType,
                firstDefaults
            ),
            itemContent = FirstDefaultsItemContent(firstDefaults)
        )
        scope.item(
            content = MiddleContent(
                uriHandler,
                middle
            )
        )
        scope.items(
            secondDefaults.count(),
            null,
            SecondDefaultsIndexedContentType(
                SecondDefaultsNullContentType,
                secondDefaults
            ),
            SecondDefaultsItemContent(secondDefaults)
        )
        scope.item(
            content = FooterContent(columnScope)
        )
        scope.item(
            content = DocumentsRowItem(
                documents,
                context
            )
        )
    }
}
