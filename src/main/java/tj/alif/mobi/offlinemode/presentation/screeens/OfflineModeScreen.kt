/*
 * Defines the navigation destination for the offline mode screen. The entry composable gets the
 * view model through Hilt and turns its UI state flow into Compose state that follows the
 * lifecycle. It then hands that state, with an intent callback, to a content composable that takes
 * only parameters. The content stacks a header and a mode section in a padded full-screen column
 * and passes the navigator down to the mode section.
 */
package tj.alif.mobi.offlinemode.presentation.screeens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.offlinemode.presentation.sections.HeaderSection
import tj.alif.mobi.offlinemode.presentation.sections.ModeSection
import tj.alif.mobi.offlinemode.presentation.viewmodel.OfflineModeViewModel
import tj.alif.mobi.offlinemode.presentation.viewmodel.OfflineModeViewModelImpl
import tj.alif.mobi.offlinemode.presentation.viewmodel.intent.OfflineModeIntent
import tj.alif.mobi.offlinemode.presentation.viewmodel.uistate.OfflineUIState

@Composable
@Destination
fun OfflineModeScreen(
    model: OfflineModeViewModel = hiltViewModel<OfflineModeViewModelImpl>(),
    navigation: DestinationsNavigator
) {
    // Collection stops while the lifecycle is below started and resumes afterwards; the State
    // holder is passed on, not its current value.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    OfflineModeContent(
        navigation = navigation,
        eventDispatcher = { model.onEventDispatcher(it) },
        uiState = uiState
    )
}


/**
 * Takes state and the intent callback as plain parameters instead of the view model, so it can run
 * with fake values.
 */
@Composable
fun OfflineModeContent(
    navigation: DestinationsNavigator, eventDispatcher: (OfflineModeIntent) -> Unit,
    uiState: State<OfflineUIState>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.backgroundHome)
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeaderSection()
        Spacer(Modifier.height(12.dp))
        // Navigation is handled inside the mode section, which is why the navigator is passed down
        // here.
        ModeSection(navigation)
        // Swallow back presses while this screen is shown
        BackHandler {}
    }
}
