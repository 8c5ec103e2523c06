/*
 * Shows the regions in a bottom-sheet list, highlights one region and reports taps to the caller.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.installment.presentation.screens.merchant.RegionsItem

@Composable
fun RegionsBottomSheetContent(
    regions: List<Region>,
    selectedItemName: String?,
    onItemSelected: (Region) -> Unit,
) {
    // remember has no key, so the highlight is fixed at first composition and ignores later
    // selectedItemName changes. A null name falls back to the first region's body, which throws on
    // an empty list.
    val selectedItemState = remember {
        mutableStateOf(
            if (selectedItemName == null) regions.first().body
            else selectedItemName
        )
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(0.dp, 16.dp, 0.dp, 30.dp)
    ) {
        items(
            count = regions.size
        ) {
            RegionsItem(
                regions = regions[it],
                selectedItemStatus = selectedItemState.value.toString()
            ) {
                // The local highlight changes before the caller is notified, so the sheet updates
                // on its own.
                selectedItemState.value = it.body
                onItemSelected.invoke(it)
            }
        }
    }
}
