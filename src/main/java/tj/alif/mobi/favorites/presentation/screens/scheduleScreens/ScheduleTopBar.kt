/*
 * Draws the full-width top app bar of the schedule creation screen, with a 1 dp elevation and the
 * surface500 background. The fromHome flag set at construction decides where the up action goes.
 * When it is true, the NavController is found through the screen's View and navigates up directly.
 * Otherwise a NavigateUp intent goes to the supplied dispatcher.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.favorites.presentation.ProviderAppbarContent
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

internal class ScheduleTopBar(
    private val fromHome: Boolean,
    private val view: View,
    private val navigationDispatcher: (AutoPaymentNavIntent) -> Unit
) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            modifier = Modifier
                .fillMaxWidth(),
            elevation = 1.dp,
            backgroundColor = AlifTheme.colors.surface500
        ) {
            ProviderAppbarContent(
                title = stringResource(R.string.autopayments_creation)
            ) {
                // The View's findNavController throws if the view is not inside a navigation host,
                // so the fromHome path needs that host.
                if (fromHome) view.findNavController().navigateUp()
                else navigationDispatcher(AutoPaymentNavIntent.NavigateUp())
            }
        }
    }
}
