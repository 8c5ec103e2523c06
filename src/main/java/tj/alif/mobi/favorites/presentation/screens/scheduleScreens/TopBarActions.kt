/*
 * Fills the reschedule app bar row with a title and two callbacks. Both callbacks are built fresh
 * on each composition from the fields that ReScheduleTopBar passes in.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import android.view.View
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

internal class TopBarActions(
    private val viewModel: ScheduleAutoPaymentViewModel,
    private val fromHome: Boolean,
    private val view: View,
    private val navigationDispatcher: (AutoPaymentNavIntent) -> Unit,
) {
    @Composable
    fun RowScope.Content() {
        ReScheduleAppbarContent(
            stringResource(R.string.fav_edit_dialog_title),
            ReScheduleIntentDispatcher(viewModel),
            NavigateUpAction(fromHome, view, navigationDispatcher),
        )
    }
}
