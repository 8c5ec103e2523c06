/*
 * Registers the profile documents destination. It hides the status bar and bottom bar of the
 * hosting activity, then renders the documents screen from the view model's collected state,
 * passing onEventDispatcher as the handler for user events.
 */
package tj.alif.mobi.profile.presentation.screens.documents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.profile.nav.NavRoute
import tj.alif.mobi.profile.presentation.viewmodels.DocumentsViewModel
import tj.alif.mobi.utils.Utils

object ProfileDocumentsRoute : NavRoute<DocumentsViewModel> {
    override val route = "ProfileDocuments"

    @Composable
    override fun Content(viewModel: DocumentsViewModel) {
        val uiState by viewModel.uiState.collectAsState()

        // Requires a HomeActivity host; under any other activity this cast throws
        // ClassCastException.
        val activity = LocalContext.current as HomeActivity

        activity.statusBarVisibility(status = false)
        Utils.setBottomBarState(activity, false)

        ProfileDocumentsScreenView(uiState, viewModel::onEventDispatcher)
    }

    @Composable
    override fun viewModel(): DocumentsViewModel = hiltViewModel()
}
