/*
 * Renders the home screen's widget-settings block: a pill-shaped button between fixed top and
 * bottom spacing that navigates to the widgets bottom-sheet destination. It also keeps a local
 * flag that, while true, shows WidgetModal with the shared UI state and intent dispatcher. Closing
 * that modal clears the flag and dispatches HomeIntent.UploadWidgets.
 */
package tj.alif.mobi.home.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.ui.components.buttons.ConfirmButtonModalCard
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.R
import tj.alif.mobi.home.presentation.destinations.WidgetsBottomSheetDestination
import tj.alif.mobi.home.presentation.dialogs.WidgetModal
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState

/**
 * The opt-in is needed because rememberModalBottomSheetState is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WidgetsSection(
    uiState: State<HomeUIState>,
    eventDispatcher: (HomeIntent) -> Unit,
    navigator: DestinationsNavigator
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.size(28.dp))

        // The flag is remembered so it survives recomposition, but it lives only while this
        // composable stays in the composition.
        val showSheet = remember { mutableStateOf(false) }

        if (showSheet.value) {
            // With skipPartiallyExpanded set to true, the sheet opens straight to full height
            // instead of stopping at a half-expanded state.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

            // Dismissing the modal both hides it and sends the upload intent, so every close of
            // the modal triggers a widgets upload.
            WidgetModal(
                uiState,
                eventDispatcher,
                sheetState, onDismiss = {
                    showSheet.value = false
                    eventDispatcher(HomeIntent.UploadWidgets)
                }
            )
        }

        ConfirmButtonModalCard(
            Modifier
                .wrapContentWidth()
                .height(48.dp),
            stringResource(R.string.main_screen_widget_settings),
            R.drawable.ic_tune_alt,
            backgroundColor = AlifTheme.colors.surface500,
            textColor = AlifTheme.colors.primary500,
            iconTintColor = AlifTheme.colors.primary500,
            shape = CircleShape
        ) {
            // The Boolean result from this destination returns to HomeScreen through the
            // widgetListener recipient set up in HomeScreenDestination.
            navigator.navigate(WidgetsBottomSheetDestination())

        }

        Spacer(Modifier.size(32.dp))
    }
}
