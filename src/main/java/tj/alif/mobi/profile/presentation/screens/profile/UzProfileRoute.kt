/*
 * Registers the "uz/profile" destination, which gets its ProfileViewModel from Hilt and shows the
 * profile screen inside an image picker bottom sheet. State flows from the view model into both
 * the sheet and the screen, and user actions return as ProfileIntent values. A single sheet state
 * and coroutine scope are shared, so the screen can open the sheet and the delete handler can
 * close it.
 */
package tj.alif.mobi.profile.presentation.screens.profile

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import tj.alif.mobi.profile.nav.NavRoute
import tj.alif.mobi.profile.presentation.viewmodels.ProfileViewModel
import tj.alif.mobi.profile.presentation.viewmodels.intents.ProfileIntent

object UzProfileRoute : NavRoute<ProfileViewModel> {
    override val route: String = "uz/profile"

    @Composable
    override fun viewModel(): ProfileViewModel = hiltViewModel()

    @Composable
    override fun Content(viewModel: ProfileViewModel) {
        // The sheet and the screen both read this one snapshot of uiState.
        val uiState by viewModel.uiState.collectAsState()
        val scope = rememberCoroutineScope()
        // The sheet starts hidden, and skipHalfExpanded makes it move straight between hidden and
        // fully expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        // Because hide suspends, delete launches it in the scope and opens the delete dialog
        // without waiting. Selecting an image sends only its path to ChangePhoto.
        ImagePickerBottomSheetDialog(
            sheetState = sheetState,
            state = uiState,
            content = {
                ProfileScreenContent(
                    state = uiState,
                    sheetState = sheetState,
                    coroutineScope = scope,
                    onEvent = viewModel::onEventDispatcher
                )
            },
            onDeleteImage = {
                scope.launch { sheetState.hide() }
                viewModel.onEventDispatcher(ProfileIntent.OpenDeleteDialog)
            },
            onSelectImage = {
                viewModel.onEventDispatcher(ProfileIntent.ChangePhoto(it.path))
            }
        )
    }
}
