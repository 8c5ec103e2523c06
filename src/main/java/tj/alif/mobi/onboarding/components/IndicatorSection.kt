/*
 * Draws the onboarding progress bar 40 dp below the content above it, with one segment per
 * onboarding item. Each step is timed by the state's duration, and every step change sends
 * PlayNext to the view model, which advances the onboarding.
 */
package tj.alif.mobi.onboarding.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.onboarding.viewmodel.intent.OnboardingIntent
import tj.alif.mobi.onboarding.viewmodel.uistate.OnboardingUiState

@Composable
internal fun IndicatorSection(
    uiState: State<OnboardingUiState>,
    eventDispatcher: (OnboardingIntent) -> Unit
) {
    Spacer(modifier = Modifier.height(40.dp))
    // Reading uiState.value here recomposes the bar whenever the state changes. The duration is
    // truncated by toInt(), so 3.9 becomes 3. onComplete is an empty lambda, so the group's
    // completion sends nothing.
    LinearProgressIndicatorGroup(
        modifier = Modifier.padding(horizontal = 16.dp),
        stepCount = uiState.value.onboarding.size,
        stepDuration = uiState.value.duration.toInt(),
        unSelectedColor = AlifTheme.colors.surface50,
        selectedColor = AlifTheme.colors.former,
        currentStep = uiState.value.indexOnboarding,
        onStepChanged = { eventDispatcher(OnboardingIntent.PlayNext) },
        onComplete = {}
    )
}
