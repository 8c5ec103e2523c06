/*
 * Shows the activity-area file upload step. It collects the view model's UI state, turns results
 * from the file-select bottom sheet into intents, and renders the content and a navigation
 * section. Both the content and the navigation section get the same State object and the view
 * model's onEventDispatcher. Every user action and every picked file therefore goes through that
 * one dispatcher, and changes come back through uiState.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.feature.uz.installment.destinations.FileSelectBottomSheetDestination
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.ActivityAreaFileUploadViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl.ActivityAreaFileUploadViewModelImpl
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.ActivityAreaFileUploadIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ActivityAreaFileUploadUiState

@Composable
internal fun ActivityAreaFileUploadScreen(
    model: ActivityAreaFileUploadViewModel = hiltViewModel<ActivityAreaFileUploadViewModelImpl>(),
    navigator: DestinationsNavigator,
    pathResult: ResultRecipient<FileSelectBottomSheetDestination, FileSelectBottomSheetResultArg>,
) {
    // Collection pauses while the lifecycle is below STARTED. The State itself, not its value, is
    // passed down, so each child reads it during its own composition.
    val state = model.uiState.collectAsStateWithLifecycle()

    // Runs when the file-select bottom sheet returns a result. A cancel does nothing, so the state
    // stays as it was.
    pathResult.onNavResult { result ->
        when (result) {
            NavResult.Canceled -> {}
            is NavResult.Value -> {
                result.value.apply {
                    // The uri and path checks are independent. A result with both sends two
                    // intents, uri first, and a result with neither sends nothing.
                    if (uri != null) model.onEventDispatcher(ActivityAreaFileUploadIntent.PdfFileUri(uri))
                    if (path != null) model.onEventDispatcher(ActivityAreaFileUploadIntent.FilePath(path))
                }
            }
        }
    }
    ActivityAreaFileUploadScreenContent(
        state = state,
        onEventDispatcher = model::onEventDispatcher,
        navigator = navigator,
    )
    ActivityAreaNavigationSection(
        uiState = state,
        navigator = navigator,
        onEventDispatcher = model::onEventDispatcher
    )
}

@Composable
private fun ActivityAreaFileUploadScreenContent(
    state: State<ActivityAreaFileUploadUiState>,
    onEventDispatcher: (ActivityAreaFileUploadIntent) -> Unit,
    navigator: DestinationsNavigator,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppBarSection(uiState = state, navigator = navigator)
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // The fixed key keeps the sample block's identity stable when the items added by
            // fileSection change.
            item("example") {
                Spacer(modifier = Modifier.height(16.dp))
                SampleSection(uiState = state)
                Spacer(modifier = Modifier.height(8.dp))
            }

            fileSection(
                uiState = state,
                navigator = navigator,
                onEventDispatcher = onEventDispatcher
            )

            item { Spacer(modifier = Modifier.height(16.dp)) }
        }
    }

    // This is placed outside the Column, so it does not scroll with the list. Where it appears
    // depends on the layout that hosts this composable.
    ContinueSection(
        uiState = state,
        navigator = navigator,
        onEventDispatcher = onEventDispatcher
    )
}
