/*
 * Renders one lazy-list row that shows the current month's transaction limit under a localized
 * title, with a click action that does nothing.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.R
import tj.alif.mobi.core.model.common.TransactionLimitData
import tj.alif.mobi.profile.presentation.components.MonthLimitItemView

internal class CurrentMonthLimitItem(
    private val currentMonthlyLimit: TransactionLimitData
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The view is called with the lazy item scope as receiver.
        itemScope.apply {
            // The limit data is passed through unchanged, the two dp values are fixed constants,
            // and EmptyAction means tapping the row has no effect.
            MonthLimitItemView(
                currentMonthlyLimit,
                stringResource(id = R.string.profile_limits_current_month),
                16.dp,
                8.dp,
                EmptyAction)
        }
    }
}
