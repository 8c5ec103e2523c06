package tj.alif.mobi.salom.presentation.screens.order

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.salom.OpenSalomConditionsPayload
import tj.alif.mobi.core.model.salom.OpenSalomDocsPayload

/**
 * Scrollable list of the Salom benefits, conditions and documents,
 * leaving room at the bottom for the order button.
 */
@Composable
internal fun SalomBenefitsLazyContent(
    first: List<OpenSalomConditionsPayload>,
    second: List<OpenSalomConditionsPayload>,
    uriHandler: UriHandler,
    third: OpenSalomConditionsPayload?,
    columnScope: ColumnScope,
    items: List<OpenSalomDocsPayload>,
    context: Context
) {
    // The 45 dp bottom padding keeps the last list item from sitting under the order button.
    LazyColumn(
        modifier = Modifier.padding(bottom = 45.dp)
    ) {
        // first and second share a type, so swapping them still compiles; keep the argument order
        // matching BenefitsColumnContent.
        BenefitsColumnContent(
            first, second, uriHandler, third, columnScope, items, context
        )(this)
    }
}
