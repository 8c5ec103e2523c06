/*
 * Shows a full-width forward button for the activity-area file upload step, but only when the UI
 * state allows it. Pressing it does not upload anything here; it sends an upload-and-navigate
 * intent to the caller's dispatcher. The state's loading flag both disables the button and turns
 * on its loading display, so taps are ignored while that flag is set.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.activity_area

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.ActivityAreaFileUploadIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ActivityAreaFileUploadUiState

@Composable
fun ContinueSection(
    uiState: State<ActivityAreaFileUploadUiState>,
    navigator: DestinationsNavigator,
    onEventDispatcher: (ActivityAreaFileUploadIntent) -> Unit
) {
    // When the flag is false nothing is drawn, so the section takes no space instead of showing a
    // disabled button.
    if (uiState.value.canShowContinueButton) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weighted spacer takes whatever height of the fixed 44 dp remains after the
            // button and the trailing 12 dp spacer, which pushes the button toward the bottom.
            Spacer(Modifier.weight(1f).padding(bottom = 24.dp))
            // Both enabled and hasLoading read the same loading flag, so a loading state always
            // pairs a disabled button with its loading display.
            DefaultButton(
                text = stringResource(R.string.forward),
                onClick = { onEventDispatcher(ActivityAreaFileUploadIntent.UploadAndNavigate) },
                enabled = !uiState.value.loading,
                hasLoading = uiState.value.loading,
            )
            // Leaves a 12 dp gap below the button inside the fixed-height column.
            Spacer(Modifier.size(12.dp))
        }
    }
}
