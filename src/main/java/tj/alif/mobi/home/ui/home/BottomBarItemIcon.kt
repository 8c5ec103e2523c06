package tj.alif.mobi.home.ui.home

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tj.alif.mobi.home.tjbottombar.BottomBarItem

/**
 * Icon of one bottom-bar item: the selected drawable while selected, the plain one otherwise.
 */
internal class BottomBarItemIcon(
    private val isSelected: Boolean,
    private val item: BottomBarItem,
) {
    @Composable
    operator fun invoke() {
        // The null content description leaves the icon unlabelled for accessibility services.
        if (isSelected) {
            Icon(painterResource(item.selectedIcon), null)
        } else {
            Icon(painterResource(item.icon), null)
        }
    }
}
