/*
 * Renders one dropdown item per office. Tapping an item passes that office to the callback, then
 * closes the menu by writing false into the expanded state. The caller owns that state, so the
 * menu's visibility is driven from outside this class.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.salom.presentation.viewmodels.OrderSalomViewModel.Office

private class OfficesDropDownContent(
    private val data: List<Office>,
    private val onValuerChanged: (Office) -> Unit,
    private val expanded: MutableState<Boolean>
) {
    /**
     * Being a ColumnScope extension, this can only be called inside column-scoped content, such as
     * a dropdown menu's body.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Items keep the list's order, and an empty list shows no items.
        data.forEach { item ->
            DropdownMenuItem(
                onClick = {
                    onValuerChanged(item)
                    // Close the menu after an office is picked
                    expanded.value = false
                },
                contentPadding = PaddingValues(10.dp),
                modifier = Modifier.background(color = AlifTheme.colors.background)
            ) {
                // Shows the office's full display name, centred across the item's whole width.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.fullDisplayName,
                    color = AlifTheme.colors.basic500,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.body3
                )
            }
        }
    }
}
