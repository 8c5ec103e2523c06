/*
 * Shows the merchant categories as a vertical list in a bottom sheet and keeps track of which one
 * is selected. The selection is held here as a category name and handed to each row, and each row
 * compares it with its own name to decide whether to show the check mark.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory

@Composable
fun MerchantCategoryBottomSheet(
    categories: List<MerchantCategory>,
    category: MerchantCategory?,
    onItemSelected: (MerchantCategory) -> Unit,
) {
    // The starting value is the given category's name, or the first category's name when none is
    // given, so the list must not be empty when category is null because first() throws. remember
    // has no key, so a later change to category does not reset the selection.
    var selectedItem by remember {
        mutableStateOf(
            category?.name ?: categories.first().name
        )
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 16.dp, bottom = 30.dp)
    ) {
        // A tap first updates the local selection, which moves the check mark at once, and then
        // passes the category on to the caller.
        items(categories.size) { index ->
            MerchantCategoryBottomSheetItem(
                merchantCategory = categories[index],
                selectedItemStatus = "$selectedItem",
                onItemSelected = { category ->
                    selectedItem = category.name
                    onItemSelected(category)
                },
            )
        }
    }
}
