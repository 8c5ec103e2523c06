/*
 * Builds the root screen's Compose UI from a RootFragment as a modal bottom sheet layout whose
 * body is the scaffold. State comes from the fragment's keyboard state, the deep-link LiveData and
 * the UI state flow. One nav controller is shared by the sheet and the body. The scaffold opens
 * the sheet and the sheet closes it, through callbacks that launch show or hide on a scope tied to
 * this composition.
 */
package tj.alif.mobi.home.ui.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tj.alif.mobi.home.tjbottombar.RootUiState

@OptIn(ExperimentalMaterialApi::class)
internal class RootFragmentContent(private val fragment: RootFragment) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        val isKeyboardVisible = fragment.keyboardAsState()
        val navController = rememberNavController()
        val deepLinkUri = fragment.viewModel.deepLinkUri.observeAsState()
        // Reading value during composition makes this recompose each time the state flow emits.
        val uiState: RootUiState = fragment.viewModel.uiState.collectAsState().value
        val coroutineScope = rememberCoroutineScope()
        // The sheet starts hidden, and skipHalfExpanded makes it move only between hidden and
        // fully expanded.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        // show and hide are suspending animations, so they run in a launched coroutine; the
        // returned Job is unused by the callers here.
        val openBottomSheet: () -> Job = { coroutineScope.launch { bottomSheetState.show() } }
        val closeBottomSheet: () -> Job = { coroutineScope.launch { bottomSheetState.hide() } }
        ModalBottomSheetLayout(
            modifier = Modifier.padding(),
            sheetState = bottomSheetState,
            sheetContent = {
                SheetContentLayout(fragment, uiState, closeBottomSheet, navController)()
            },
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent,
        ) {
            ScaffoldContent(
                isKeyboardOpen = isKeyboardVisible,
                composeNavController = navController,
                fragment = fragment,
                openBottomSheet = openBottomSheet,
                deepLinkUri = deepLinkUri
            )()
        }
    }
}

/**
 * The root screen's Compose content: the bottom-bar scaffold inside the modal sheet layout.
 */
@Composable
internal fun RootContent(fragment: RootFragment) {
    // A new RootFragmentContent is created on each recomposition and invoked at once.
    RootFragmentContent(fragment)()
}
