/*
 * Shows a centered empty-result screen: a round icon badge, a "nothing found" message and one
 * button. Tapping the button hides the soft keyboard, waits half a second in a coroutine, then
 * navigates to the "offer_provider_bottom_sheet" route.
 */
package tj.alif.mobi.search.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tj.alif.mobi.core.ui.components.buttons.DefaultButtonCancel
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.search.R

/**
 * The navigator is used only inside the button's click handler, so composing this screen never
 * navigates by itself.
 */
@Composable
fun NotFoundScreen(
    navigator: DestinationsNavigator
) {
    // Can be null when no keyboard controller is provided, which is why hide is called with a safe
    // call below.
    val keyboard = LocalSoftwareKeyboardController.current
    // The scope is tied to this composition, so a pending delayed navigation is cancelled if the
    // screen leaves composition first.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.surface500),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 50.dp corner radius exceeds half of the 72.dp side (36.dp), so the clip renders a
        // full circle.
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(50.dp))
                .background(AlifTheme.colors.surface400),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_sad_empty),
                contentDescription = "empty",
                modifier = Modifier.size(32.dp)
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(id = R.string.transfer_uz_nothing_found),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.title1
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The label comes from the core resources module's R, not this module's R.
        DefaultButtonCancel(
            text = stringResource(id = tj.alif.mobi.core.resources.R.string.provider_suggest_payment),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = {
                scope.launch {
                    keyboard?.hide()
                    // Suspends for 500 ms after the hide request, so navigation is not immediate;
                    // cancellation during this wait skips navigation.
                    delay(500)
                    // Navigates by a raw route string that must match a registered destination's
                    // route.
                    navigator.navigate("offer_provider_bottom_sheet")
                }
            }
        )
    }
}
