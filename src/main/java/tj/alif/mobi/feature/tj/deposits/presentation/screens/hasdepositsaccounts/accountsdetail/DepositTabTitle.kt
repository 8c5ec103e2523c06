/*
 * Renders one tab's title text. Reading the shared tabIndex state makes it recompose when the tab
 * changes, and it uses basic500 for the selected tab and basic300 for the others.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import tj.alif.mobi.core.ui.theme.AlifTheme

internal class DepositTabTitle(
    private val index: Int,
    private val title: String,
    private val tabIndex: State<Int>,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = title,
            style = AlifTheme.typography.subtitle3,
            color = if (tabIndex.value == index) AlifTheme.colors.basic500 else AlifTheme.colors.basic300,
        )
    }
}
