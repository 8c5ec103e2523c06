/*
 * Builds the dropdown's column content as one DropdownMenuItem per city, in list order. Each row
 * gets its click callback from CityDropDownItemClick and its label from CityDropDownItemText.
 * Every row shares the same expanded state, so choosing any city reports it and then closes the
 * menu.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.presentation.viewmodels.OrderSalomViewModel

fun CityDropDownMenu(
    data: List<OrderSalomViewModel.City>,
    onValuerChanged: (OrderSalomViewModel.City) -> Unit,
    expanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    data.forEach { item ->
        DropdownMenuItem(
            onClick = CityDropDownItemClick(onValuerChanged, item, expanded),
            content = CityDropDownItemText(item),
            modifier = Modifier
                .background(color = AlifTheme.colors.background),
        )
    }
}
