/*
 * Shows the title of the current onboarding slide from the UI state as one padded line of text,
 * using the app theme's colour and display typography.
 */
package tj.alif.mobi.onboarding.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.onboarding.viewmodel.intent.OnboardingIntent
import tj.alif.mobi.onboarding.viewmodel.uistate.OnboardingUiState

@Composable
internal fun OnboardingTitleSection(
    uiState: State<OnboardingUiState>,
    eventDispatcher: (OnboardingIntent) -> Unit,
) {
    Text(
        text = uiState.value.currentOnboarding?.title.orEmpty(),
        modifier = Modifier.padding(horizontal = 32.dp),
        color = AlifTheme.colors.former,
        style = AlifTheme.typography.display2Medium
    )
}
