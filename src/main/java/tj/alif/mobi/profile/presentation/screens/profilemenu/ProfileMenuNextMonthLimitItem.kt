/*
 * Shows next month's transaction limit as a row in a lazy list, handing the limit data and a
 * localized title to the shared month limit view.
 */
package tj.alif.mobi.profile.presentation.screens.profilemenu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.R
import tj.alif.mobi.core.model.common.TransactionLimitData
import tj.alif.mobi.profile.presentation.components.MonthLimitItemView

@Composable
fun LazyItemScope.ProfileMenuNextMonthLimitItem(nextMonthlyLimit: TransactionLimitData) {
    // Passes 16 dp of padding on each side, so the row's horizontal inset is set here.
    MonthLimitItemView(
        limit = nextMonthlyLimit,
        title = stringResource(id = R.string.profile_limits_next_month),
        startPadding = 16.dp,
        endPadding = 16.dp
    )
}
