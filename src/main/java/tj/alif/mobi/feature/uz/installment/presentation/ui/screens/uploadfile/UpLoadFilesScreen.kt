/*
 * Builds a file-upload screen with a top bar, a centered forward button and a lazy list of upload
 * rows, all driven by UploadFilesUiState from the view model. The state is collected as a Compose
 * State and passed down whole, so child composables read its current value when they recompose.
 * User actions go back to the view model as UploadFileIntent values through eventDispatcher.
 * Picking a file sends UploadFile with the row's position, and pressing forward sends
 * FindNavigation.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.uploadfile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.destinations.PreviewOfUploadingFileDestination
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.loading.UploadFileLoadingSection
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.uploadFile.UploadFileItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.UploadFileViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.UploadFileViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.UploadFileIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.UploadFilesUiState

@Destination
@Composable
internal fun UploadFilesScreen(
    navigator: DestinationsNavigator,
    viewModel: UploadFileViewModel = hiltViewModel<UploadFileViewModelImpl>()
) {
    // Collection pauses while the lifecycle is below STARTED and resumes after, so updates made
    // off-screen are seen on return.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // The app bar is pushed down by the status bar padding constant, so it does not sit under the
    // system status bar.
    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
        ProfileAppBarView(
            title = state.value.title,
            height = 81.dp,
            onBackClick = { navigator.navigateUp() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ConstantsUtils.statusBarPadding.dp)
        )
    }, floatingActionButton = {
        DefaultButton(
            text = stringResource(R.string.forward),
            enabled = state.value.enableToContinue,
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = { viewModel.eventDispatcher(UploadFileIntent.FindNavigation) },
        )
    }, floatingActionButtonPosition = FabPosition.Center, content = { paddingValues: PaddingValues ->
        UploadingFileContent(navigator,paddingValues , state, viewModel::eventDispatcher)
    }, containerColor = AlifTheme.colors.background)

    // This is composed alongside the Scaffold rather than inside it, and it receives the same
    // state and dispatcher.
    UploadFileNavigation(state, navigator, viewModel::eventDispatcher)
}

@Composable
fun UploadingFileContent(
    navigator: DestinationsNavigator,
    paddingValues: PaddingValues,
    uiState: State<UploadFilesUiState>,
    eventDispatcher: (UploadFileIntent) -> Unit
) {

    // Only the Scaffold's top inset is applied here.
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(top = paddingValues.calculateTopPadding())) {

        // Loading takes precedence over the items. When not loading and the list is empty, the
        // column has no children.
        if (uiState.value.loading) {
            item {
                UploadFileLoadingSection()
            }
        } else if (uiState.value.uploadItems.isNotEmpty()) {
            items(count = uiState.value.uploadItems.size) { position ->
                val dto = uiState.value.uploadItems[position]
                // For example, with three items only position 2 gets isLast = true.
                val isLast = position == uiState.value.uploadItems.lastIndex
                // Each file callback captures its row's position, so a file picked on row 1 sends
                // UploadFile(file, 1). The preview callback reads type from the state at click
                // time.
                UploadFileItem(
                    dto,
                    isLast,
                    { file -> eventDispatcher(UploadFileIntent.UploadFile(file, position)) },
                    { navigator.navigate(PreviewOfUploadingFileDestination(uiState.value.type)) })
            }
        }
    }
}
