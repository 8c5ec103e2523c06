/*
 * Draws the main bottom navigation bar, with one item for every BottomBarItem value laid out from
 * the start of a full-width row. The caller owns the selection. This composable only compares each
 * item's direction with selectedNavigation and reports taps through onNavigationSelected, so the
 * highlight moves only after the caller passes in a new graph.
 */
package tj.alif.mobi.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.BottomNavigation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.spec.NavGraphSpec
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.main.components.bottombar.BottomBarItem
import tj.alif.mobi.main.components.bottombar.BottomNavItem

@Composable
fun MainBottomBar(
    selectedNavigation: NavGraphSpec,
    onNavigationSelected: (NavGraphSpec) -> Unit,
    modifier: Modifier = Modifier
) {
    BottomNavigation(
        modifier = modifier,
        backgroundColor = AlifTheme.colors.surface500
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Items appear in the declaration order of BottomBarItem. An item counts as selected
            // only when its direction equals selectedNavigation. If no direction matches, every
            // item shows its plain icon and basic300 colors.
            BottomBarItem.values().forEach { bottomNavItem ->
                val isSelected = selectedNavigation == bottomNavItem.direction
                BottomNavItem(
                    icon = if (isSelected) bottomNavItem.selectedIcon else bottomNavItem.icon,
                    iconColor = if (isSelected) AlifTheme.colors.primary500 else AlifTheme.colors.basic300,
                    text = stringResource(id = bottomNavItem.label),
                    textColor = if (isSelected) AlifTheme.colors.primary500 else AlifTheme.colors.basic300,
                ) { onNavigationSelected(bottomNavItem.direction) }
            }
        }
    }
}
