package tj.alif.mobi.home.ui.home

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource

import tj.alif.mobi.home.tjbottombar.BottomBarItem

internal class BottomBarItemIcon(
    private val isSelected: Boolean,
    private val item: BottomBarItem,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The body runs unless the composer allows skipping and the change flags say the inputs
        // are unchanged.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -1601633611,
                changed,
                -1,
                "tj.alif.mobi.home.ui.home.RootFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RootFragment.kt:233)",
            )
            // Each branch has its own replaceable group key, so changing the selection swaps the
            // icon's slots instead of reusing them.
            if (isSelected) {
                composer.startReplaceableGroup(507781096)
                // The null content description leaves the icon unlabelled for accessibility
                // services.
                Icon(
                    painterResource(item.selectedIcon, composer, 0),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(507781464)
                // This is the same call as the selected branch, with only the unselected icon
                // resource differing.
                Icon(
                    painterResource(item.icon, composer, 0),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
                composer.endReplaceableGroup()
            }
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
