/*
 * Composable item content that places a horizontal LazyRow of the documents, filled by
 * DocumentsRowContent. BenefitsColumnContent adds it as its last item, and the outer item scope
 * goes unused.
 */
package tj.alif.mobi.salom.presentation.screens.order

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.model.salom.OpenSalomDocsPayload

internal class DocumentsRowItem(
    private val documents: List<OpenSalomDocsPayload>,
    private val context: Context
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        LazyRow(
            content = DocumentsRowContent(
                documents,
                context
            )
        )
    }
}
