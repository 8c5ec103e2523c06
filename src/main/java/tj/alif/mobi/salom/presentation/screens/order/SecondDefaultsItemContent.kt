/*
 * Renders the condition at a given index with SalomBenefitsItem. BenefitsColumnContent uses it for
 * the second run of conditions, and the item scope is ignored.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.model.salom.OpenSalomConditionsPayload

internal class SecondDefaultsItemContent(
    private val items: List<OpenSalomConditionsPayload>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        SalomBenefitsItem(items[index])
    }
}
