/*
 * Lays an invisible tap layer over the onboarding media, split into three equal-width columns that
 * fill the whole area. A tap in the left column sends PlayPrevious and a tap in the right column
 * sends PlayNext through eventDispatcher. The middle column has no click handler, so taps there
 * produce no intent.
 */
package tj.alif.mobi.onboarding.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tj.alif.mobi.onboarding.viewmodel.intent.OnboardingIntent
import tj.alif.mobi.onboarding.viewmodel.uistate.OnboardingUiState

@Composable
fun NavigationMediaSection(
    uiState: State<OnboardingUiState>,
    eventDispatcher: (OnboardingIntent) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable {
                    eventDispatcher.invoke(OnboardingIntent.PlayPrevious)
                }
        )

        // Equal weights keep each zone at a third of the width, so a 90 dp wide area gives three
        // 30 dp zones.
        Box(modifier = Modifier.weight(1f))

        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable {
                    eventDispatcher.invoke(OnboardingIntent.PlayNext)
                }
        )
    }
}
