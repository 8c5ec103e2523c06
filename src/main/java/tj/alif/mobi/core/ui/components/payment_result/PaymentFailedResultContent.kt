package tj.alif.mobi.core.ui.components.payment_result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

/** The failed payment: the error, the amount and what it was for, and the way back home (NavigateHome). */
@Composable
fun PaymentFailedResultContent(
    uiState: State<PaymentResultUIState>,
    eventDispatcher: (PaymentResultIntent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().background(AlifTheme.colors.backgroundHome).padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.error), color = AlifTheme.colors.error, textAlign = TextAlign.Center, style = AlifTheme.typography.title1)
        Text(uiState.value.amount, color = AlifTheme.colors.basic500, textAlign = TextAlign.Center, style = AlifTheme.typography.display1)
        Text(uiState.value.description, color = AlifTheme.colors.basic300, textAlign = TextAlign.Center, style = AlifTheme.typography.subtitle2)
        Spacer(Modifier.height(24.dp))
        DefaultButton(
            text = stringResource(R.string.return_to_main),
            modifier = Modifier.fillMaxWidth().height(56.dp),
            cornerRadius = 16,
            hasLoading = false,
            onClick = { eventDispatcher(PaymentResultIntent.NavigateHome(true)) }
        )
    }
}
