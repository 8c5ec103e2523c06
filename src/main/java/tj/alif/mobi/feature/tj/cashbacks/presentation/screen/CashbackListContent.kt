/*
 * Emits one CashBackContent, built from the title and image of each cashback entry in list order,
 * into whichever lazy list scope invokes it.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import tj.alif.mobi.core.model.cashback.CashBackInfo

internal class CashbackListContent(
    private val list: ArrayList<CashBackInfo>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyRow: LazyListScope) {
        // The parameter named LazyRow is only the receiving scope, and an empty list adds no
        // items.
        LazyRow.items(list) { item ->

            CashBackContent(text = item.title, image = item.image)

        }

    }
}
