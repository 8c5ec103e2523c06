package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.salom.OpenSalomConditionsPayload

/**
 * The benefits list's middle item: the "middle" condition's banner card between the two groups of
 * conditions. A null payload draws the card without an image.
 */
internal class MiddleContent(
    private val uriHandler: UriHandler,
    private val middle: OpenSalomConditionsPayload?,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Box(modifier = Modifier.padding(vertical = 8.dp)) {
            BenefitCard(uriHandler = uriHandler, payload = middle)
        }
    }
}

/**
 * The benefits list's footer: the documents title, aligned within the enclosing column, above
 * the documents row.
 */
internal class FooterContent(
    private val columnScope: ColumnScope,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        with(columnScope) { DocumentsTitleItem() }
    }
}
