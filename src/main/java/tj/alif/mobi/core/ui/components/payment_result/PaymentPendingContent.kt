/*
 * Draws the pending-payment result screen in Compose as a full-screen column split into two
 * weighted slots: an upper block with a round icon badge, a fixed title and the date, amount and
 * description taken from the UI state, and a lower slot holding a single button. The composable
 * keeps no state of its own. It reads values from the given State and reports the only user action
 * by passing a NavigateHome intent to eventDispatcher, leaving navigation to the caller.
 */
package tj.alif.mobi.core.ui.components.payment_result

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.core.ui.components.payment_result.uistate.PaymentResultUIState
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Reading uiState.value during composition subscribes this function to the State, so it recomposes
 * whenever a new PaymentResultUIState is set.
 */
@Composable
fun PaymentResultPendingContent(
    uiState: State<PaymentResultUIState>,
    eventDispatcher: (PaymentResultIntent) -> Unit
) {
    // The fixed 12dp spacer at the bottom is measured first. The two weighted children then split
    // the remaining height 0.8 to 0.3, so about 73% goes to the content and 27% to the button
    // slot. Because the weights take all remaining height, Center arrangement has no spare space
    // to spread.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.backgroundHome),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Within its weighted slot, the icon and texts are centered vertically as one group.
        Column(
            modifier = Modifier
                .weight(0.8f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // RoundedCornerShape(50) means 50 percent corners, which on this square 80dp box
            // yields a circle that clips the background.
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(50))
                    .background(AlifTheme.colors.surface400),
                contentAlignment = Alignment.Center
            ) {
                // The tint filter recolors the drawable to basic300 regardless of its own colors.
                Image(
                    painter = painterResource(id = R.drawable.ic_home_history_active),
                    contentDescription = "closeIcon",
                    modifier = Modifier.size(36.dp),
                    colorFilter = ColorFilter.tint(AlifTheme.colors.basic300)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.payment_pending_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The date, amount and description strings are shown exactly as held in the state,
            // with no formatting done here.
            Text(
                text = uiState.value.date,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title3
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = uiState.value.amount,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.display1
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = uiState.value.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.subtitle2
            )
        }
        // BottomCenter pins the button to the bottom of its slot, just above the trailing 12dp
        // spacer.
        Box(
            modifier = Modifier
                .weight(0.3f),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Loading is disabled, so every tap dispatches NavigateHome(true) straight away.
            DefaultButton(
                text = stringResource(id = R.string.return_to_main),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(56.dp),
                cornerRadius = 16,
                hasLoading = false,
                onClick = {
                    eventDispatcher(
                        PaymentResultIntent.NavigateHome(true)
                    )
                }
            )
        }
        // This spacer keeps a fixed 12dp gap between the button and the screen's bottom edge,
        // whatever the screen height.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
