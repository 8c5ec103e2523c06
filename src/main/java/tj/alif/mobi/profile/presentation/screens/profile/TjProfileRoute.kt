/*
 * Shows the personal-data profile screen as a Compose navigation route whose view model comes from
 * Hilt. Content collects the view model's uiState, hides the status bar and shows the bottom bar
 * only when the current navigation destination is profileFragment. It then wraps a Scaffold in an
 * image-picker bottom sheet. User actions in the app bar, the screen body and the sheet all go to
 * the view model as ProfileIntent values through onEventDispatcher.
 */
package tj.alif.mobi.profile.presentation.screens.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.profile.nav.NavRoute
import tj.alif.mobi.profile.presentation.viewmodels.ProfileViewModel
import tj.alif.mobi.profile.presentation.viewmodels.intents.ProfileIntent
import tj.alif.mobi.utils.Utils

object TjProfileRoute : NavRoute<ProfileViewModel> {
    override val route: String = "tj/profile"

    @Composable
    override fun viewModel(): ProfileViewModel = hiltViewModel()

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content(viewModel: ProfileViewModel) {
        // collectAsState makes the screen recompose on each new uiState emission, and reading
        // value takes the latest snapshot.
        val uiState = viewModel.uiState.collectAsState().value
        // The cast requires the hosting activity to be HomeActivity, and any other host throws
        // ClassCastException here.
        val context = LocalContext.current as HomeActivity
        val coroutineScope = rememberCoroutineScope()
        // With skipHalfExpanded the sheet moves only between Hidden and fully expanded.
        val modalBottomSheetState = androidx.compose.material.rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        val view = LocalView.current
        val controller = view.findNavController()
        // With no current destination the id falls back to 0, which never equals an Android
        // resource id. The bottom bar then stays hidden and the back arrow goes through the view
        // model.
        val currentDestinationId = controller.currentDestination?.id ?: 0

        // These calls are not inside an effect, so they run again on every recomposition.
        context.statusBarVisibility(false)
        Utils.setBottomBarState(
            context,
            currentDestinationId == R.id.profileFragment
        )

        // The Unit key runs this once, when the screen enters composition, and not on later
        // recompositions.
        LaunchedEffect(Unit) {
            viewModel.onEventDispatcher(ProfileIntent.ChangeEditableState)
        }

        // The delete action starts hiding the sheet in a coroutine and dispatches OpenDeleteDialog
        // straight away, without waiting for the animation. A confirmed photo reaches the view
        // model only as the Uri's path string.
        ImagePickerBottomSheetDialog(
            state = modalBottomSheetState,
            uiState = uiState,
            content = {
                Surface(color = AlifTheme.colors.background) {
                    Scaffold(
                        modifier = Modifier.fillMaxSize(),
                        topBar = {
                            ProfileAppBarView(
                                title = stringResource(R.string.profile_personal_data),
                                navigationAction = {
                                    if (currentDestinationId == R.id.profileFragment) {
                                        // When the screen is inside profileFragment, the fragment
                                        // NavController pops the back stack.
                                        controller.navigateUp()
                                    } else {
                                        viewModel.onEventDispatcher(ProfileIntent.Back)
                                    }
                                },
                                saveAction = { viewModel.onEventDispatcher(ProfileIntent.Cancel) },
                                cancelable = uiState.cancelable,
                            )
                        },
                        content = { paddingValues ->
                            TjProfileScreenContent(
                                paddingValues = paddingValues,
                                uiState = uiState,
                                modalBottomSheetState = modalBottomSheetState,
                                coroutineScope = coroutineScope,
                                onEventDispatcher = viewModel::onEventDispatcher
                            )
                        },
                    )
                }
            },
            deleteAccount = {
                coroutineScope.launch { modalBottomSheetState.hide() }
                viewModel.onEventDispatcher(ProfileIntent.OpenDeleteDialog)
            },
            onConfirmTakePhoto = { uri ->
                viewModel.onEventDispatcher(ProfileIntent.ChangePhoto(uri.path))
            },
        )
    }
}
