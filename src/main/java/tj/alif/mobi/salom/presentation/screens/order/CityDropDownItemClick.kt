/*
 * Builds the click callback for one city row: it first reports the chosen city through
 * onValuerChanged, then collapses the menu.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.runtime.MutableState
import tj.alif.mobi.salom.presentation.viewmodels.OrderSalomViewModel

fun CityDropDownItemClick(
    onValuerChanged: (OrderSalomViewModel.City) -> Unit,
    item: OrderSalomViewModel.City,
    expanded: MutableState<Boolean>
): () -> Unit = {
    onValuerChanged(item)
    expanded.value = false
}
