/*
 * Shows a credit's payment history from a Compose State holding CreditDetailUiState. Each
 * creditHistory entry is drawn by ScheduleHistoryItem in a top-aligned column. An empty history
 * instead shows EmptyScreen, a centred placeholder with a round icon badge above a message.
 * Reading uiState.value during composition subscribes the screen to the state, so a new
 * creditHistory triggers recomposition.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.credits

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
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.ui.components.credits.ScheduleHistoryItem
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CreditDetailUiState

@Composable
fun CreditScheduleHistory(uiState: State<CreditDetailUiState>) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Entries are emitted in list order with no spacing between them, and the plain Column
        // composes every entry at once rather than lazily.
        if (uiState.value.creditHistory.isNotEmpty()) {
            for (item in uiState.value.creditHistory) {
                ScheduleHistoryItem(item)
            }
        } else if (uiState.value.creditHistory.isEmpty()) {
            // The placeholder fills the parent column's space.
            EmptyScreen()
        }
    }
}

@Composable
fun EmptyScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 60 dp top gap pushes the badge down from the top of the screen.
        Spacer(modifier = Modifier.height(60.dp))
        // RoundedCornerShape(50) rounds each corner by 50 percent of the box size, turning the 72
        // dp square into a 72 dp circle.
        Box(
            modifier = Modifier
                .size(72.dp)
                .background(
                    color = AlifTheme.colors.surface400,
                    shape = RoundedCornerShape(50),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The Box's content alignment centres the icon inside the circle.
            Image(painterResource(R.drawable.ic_history_empty_without_underlayer), contentDescription = "empty")
        }
        Spacer(modifier = Modifier.height(12.dp))
        // After 16 dp padding on each side, the text spans the full width minus 32 dp, and centred
        // alignment keeps wrapped lines centred under the badge.
        Text(
            text = stringResource(R.string.credits_payments_empty_screen_text),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = AlifTheme.colors.basic300,
            textAlign = TextAlign.Center,
            style = AlifTheme.typography.body2
        )
    }
}
