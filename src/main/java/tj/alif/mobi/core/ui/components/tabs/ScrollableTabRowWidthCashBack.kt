package tj.alif.mobi.core.ui.components.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A tab's place in the row, as the tab rows' indicators receive it. */
typealias TabPosition = androidx.compose.material.TabPosition

/**
 * The cashback categories' tab row: the tabs scroll sideways between the two arrow icons, with
 * tabPadding before the first tab and no indicator or divider (the tabs draw their own selection).
 */
@Composable
fun ScrollableTabRowWidthCashBack(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    selectedTabColor: Color,
    tabPadding: Dp,
    arrowIcon: @Composable () -> Unit,
    arrowEndIcon: @Composable () -> Unit,
    tabs: @Composable () -> Unit
) {
    Row(modifier.background(backgroundColor), verticalAlignment = Alignment.CenterVertically) {
        arrowIcon()
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.weight(1f),
            backgroundColor = backgroundColor,
            contentColor = selectedTabColor,
            edgePadding = tabPadding,
            indicator = {},
            divider = {},
            tabs = tabs
        )
        arrowEndIcon()
    }
}
