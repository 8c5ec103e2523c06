/*
 * Returns row content that shows a city's name in the theme's basic500 color and body3 text style.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.presentation.viewmodels.OrderSalomViewModel

/**
 * Returned as a RowScope lambda rather than drawn here, so DropdownMenuItem can place it in its
 * content slot.
 */
fun CityDropDownItemText(item: OrderSalomViewModel.City): @Composable RowScope.() -> Unit = {
    Text(
        text = item.name,
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.body3
    )
}
