/*
 * Shows a refused payment from the current PaymentResultUIState and sends one intent back. Reading
 * uiState.value during composition subscribes this function to the state, so each new value
 * recomposes the screen with the new amount and text. The screen does no navigation of its own.
 * Its only action hands PaymentResultIntent.NavigateHome(true) to eventDispatcher, and the
 * caller's handler decides what happens next.
 */
package tj.alif.mobi.core.ui.components.payment_result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.core.ui.components.payment_result.uistate.PaymentResultUIState
import tj.alif.mobi.core.ui.theme.AlifTheme

/** The result of a payment the server refused: the refusal, the amount and the way home. */
@Composable
fun PaymentFailedResultContent(
    uiState: State<PaymentResultUIState>,
    eventDispatcher: (PaymentResultIntent) -> Unit
) {
    // The outer column fills the screen. Its two weighted children share whatever height is left
    // after the fixed 12dp spacer at the end.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.backgroundHome),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weights 0.8 and 0.3 split the leftover height 8:3. For example, 1100 px gives this
        // text block 800 px and the button box 300 px.
        Column(
            modifier = Modifier.weight(0.8f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.payment_failed),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = AlifTheme.colors.error,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.title1
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The amount is shown exactly as the state holds it, with no formatting here.
            Text(
                text = uiState.value.amount,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = AlifTheme.colors.basic500,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.display1
            )
            Spacer(modifier = Modifier.height(4.dp))
            // ifEmpty falls back to description only when message has length zero. A message made
            // only of spaces is still shown.
            Text(
                text = uiState.value.message.ifEmpty { uiState.value.description },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.subtitle2
            )
        }
        // BottomCenter pins the 56dp button to the foot of its share, so the trailing spacer keeps
        // it 12dp above the screen's bottom.
        Box(modifier = Modifier.weight(0.3f), contentAlignment = Alignment.BottomCenter) {
            DefaultButton(
                text = stringResource(id = R.string.return_to_main),
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(56.dp),
                cornerRadius = 16,
                onClick = { eventDispatcher(PaymentResultIntent.NavigateHome(true)) }
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}
