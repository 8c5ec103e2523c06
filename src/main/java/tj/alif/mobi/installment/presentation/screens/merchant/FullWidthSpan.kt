/*
 * Gives any lazy grid item it is applied to a fixed span of two columns, whatever the scope passed
 * in.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object FullWidthSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(2)
    }
}
