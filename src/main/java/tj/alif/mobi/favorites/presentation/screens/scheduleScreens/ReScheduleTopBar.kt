/*
 * Renders the reschedule screen's app bar as a full-width TopAppBar with the theme's surface500
 * background and 1 dp elevation. The row content is delegated to TopBarActions, which receives the
 * same view model, fromHome flag, View and navigation dispatcher that this class was built with.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

internal class ReScheduleTopBar(
    private val viewModel: ScheduleAutoPaymentViewModel,
    private val fromHome: Boolean,
    private val view: View,
    private val navigationDispatcher: (AutoPaymentNavIntent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = AlifTheme.colors.surface500,
            elevation = 1.dp
        ) {
            // with() puts the TopBarActions instance in scope, which is needed because its
            // Content() is a RowScope extension. It can therefore only be called inside the app
            // bar's RowScope content lambda.
            with(
                TopBarActions(
                    viewModel = viewModel,
                    fromHome = fromHome,
                    view = view,
                    navigationDispatcher = navigationDispatcher,
                )
            ) {
                Content()
            }
        }
    }
}
