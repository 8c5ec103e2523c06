/*
 * Draws the bottom bar of an onboarding page: a rounded language chip, then a button that takes
 * the remaining width, with 16 dp gaps at both ends. Both controls read the current page from
 * uiState each time they recompose. The chip sends its intent through eventDispatcher. The button
 * calls navigationDispatcher on the last page and eventDispatcher on any other page.
 */
package tj.alif.mobi.onboarding.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.onboarding.viewmodel.intent.OnboardingIntent
import tj.alif.mobi.onboarding.viewmodel.uistate.OnboardingUiState

@Composable
fun OnboardingLanguageSection(
    uiState: State<OnboardingUiState>,
    eventDispatcher: (OnboardingIntent) -> Unit,
    navigationDispatcher: (OnboardingIntent) -> Unit
) {

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(16.dp))

        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(AlifTheme.colors.surface50.copy(alpha = 0.12f))
                .clickable {
                    eventDispatcher.invoke(OnboardingIntent.OpenLanguageBottomSheet(true))
                }
                .padding(horizontal = 14.dp, vertical = 15.dp),
            contentAlignment = Alignment.Center

        ) {
            Text(
                text = uiState.value.language.uppercase(),
                color = AlifTheme.colors.former,
                style = AlifTheme.typography.subtitle2
            )
        }

        Spacer(Modifier.width(8.dp))

        DefaultButton(
            text = uiState.value.currentOnboarding?.button?.text ?: "",
            modifier = Modifier.weight(1f),
            backgroundColor = Color(android.graphics.Color.parseColor(uiState.value.currentOnboarding?.button?.color ?: "#FFFFFF")),
            textColor = AlifTheme.colors.basic500,
            onClick = {
                if (uiState.value.indexOnboarding + 1 == uiState.value.onboarding.size) {
                    navigationDispatcher.invoke(OnboardingIntent.NavigateHome)
                } else {
                    eventDispatcher.invoke(OnboardingIntent.ChangeOnboarding(false))
                }
            }
        )

        Spacer(Modifier.width(16.dp))

    }

    // This spacer sits outside the Row, so it adds 33 dp to the layout that calls this section. It
    // falls below the row only when that caller stacks its children vertically.
    Spacer(Modifier.height(33.dp))

}
