/*
 * Draws a fixed-width rounded card holding a lazily built vertical list of menu rows, and passes
 * each tapped row's action to the caller's callback.
 */
package tj.alif.mobi.core.ui.components.popup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.model.popup.PopUpAction
import tj.alif.mobi.core.model.popup.PopUpMenuItem
import tj.alif.mobi.core.ui.components.menu.ContextMenuItem
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * The expression body returns the Surface directly, and the width stays at 220dp whatever the
 * titles' length.
 */
@Composable
fun PrimaryPopUpMenu(
    menuItems: List<PopUpMenuItem>,
    onItemSelectClick: (PopUpAction) -> Unit
) = Surface(
    modifier = Modifier.width(220.dp),
    shape = RoundedCornerShape(12.dp),
    color = AlifTheme.colors.surface500,
    border = BorderStroke(1.dp, AlifTheme.colors.surface300),
    elevation = 1.dp

) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The 4dp spacers sit inside the list, so they scroll with the rows, and an empty
        // menuItems still yields a card of 4 + 4 = 8dp height.
        item { Spacer(Modifier.height(4.dp)) }

        // Each row's click lambda captures its own menuItem, so the callback gets that item's
        // action, and nothing here closes the menu or records the selection.
        items(menuItems) { menuItem ->
            ContextMenuItem(
                title = menuItem.title,
                titleColor = menuItem.titleColor,
                icon = menuItem.icon,
                iconColor = menuItem.iconTintColor,
                onClick = { onItemSelectClick.invoke(menuItem.action) }
            )
        }

        item { Spacer(Modifier.height(4.dp)) }

    }
}
