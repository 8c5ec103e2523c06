/*
 * Draws the selected-tab underline at the position of the tab whose index is in the shared
 * tabIndex state. It is 1.5 times the default height and uses the primary500 color. An index
 * outside tabPositions would fail on the list lookup.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import tj.alif.mobi.core.ui.theme.AlifTheme

internal class DepositTabIndicator(
    private val tabIndex: State<Int>,

) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        TabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffset(
                tabPositions[tabIndex.value],
            ),
            height = TabRowDefaults.IndicatorHeight * 1.5f,
            color = AlifTheme.colors.primary500
        )
    }
}
