/*
 * Adds a grid helper to lazy lists that emits one lazy item per row of the data. Each row holds
 * columnCount cells of equal weight. Cells with data get a padded box that passes the item to
 * itemContent. Cells past the end become spacers, so the columns stay equal in width.
 */
package tj.alif.mobi.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Lays out the items in rows of columnCount cells; missing cells in the last row are filled with spacers.
fun <T> LazyListScope.gridItems(
    data: List<T>,
    columnCount: Int,
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    itemContent: @Composable BoxScope.(T) -> Unit,
) {
    val count = data.size
    // Row count rounds up: 7 items in 3 columns gives (7-1)/3+1 = 3 rows, and an empty list gives
    // 0. The key is the row index's own hash.
    items(if (count == 0) 0 else (count - 1) / columnCount + 1, key = { it.hashCode() }) { rowIndex ->
        Row(modifier, horizontalArrangement) {
            for (columnIndex in 0 until columnCount) {
                // With 3 columns, row 2 and column 1 map to item 7.
                val itemIndex = rowIndex * columnCount + columnIndex
                if (itemIndex < count) {
                    Box(
                        Modifier.weight(1f).padding(4.dp),
                        contentAlignment = Alignment.TopStart,
                        propagateMinConstraints = true
                    ) {
                        itemContent(data[itemIndex])
                    }
                } else {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
