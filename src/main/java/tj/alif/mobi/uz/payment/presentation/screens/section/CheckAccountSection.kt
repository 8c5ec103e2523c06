/*
 * Fades a rounded account-check card in and out and fills it from a shared PaymentAccountUiState.
 * CheckAccountSection controls visibility through isCheckAccount and hands the whole State holder
 * to InfoSection, which reads the current fields itself. The card has content only when account is
 * non-empty. It then shows one view, chosen in priority order: a spinner while loading, key/value
 * rows, provider text, or an error message.
 */
package tj.alif.mobi.uz.payment.presentation.screens.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.presentation.components.ProviderAccountInfoItem
import tj.alif.mobi.uz.payment.presentation.state.PaymentAccountUiState

@Composable
fun CheckAccountSection(uiState: State<PaymentAccountUiState>) {
    // The fade runs between 30% and full opacity rather than from zero. Once the exit animation
    // ends, the content leaves composition.
    AnimatedVisibility(
        visible = uiState.value.isCheckAccount,
        enter = fadeIn(initialAlpha = 0.3f),
        exit = fadeOut(targetAlpha = 0.3f),
    ) {
        InfoSection(state = uiState)
    }
}

@Composable
private fun InfoSection(state: State<PaymentAccountUiState>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(12.dp))
            .background(AlifTheme.colors.surface500),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With an empty account the column stays empty, so a visible section still draws the
        // padded, rounded surface with nothing inside.
        if (state.value.account.isNotEmpty()) {
            // Only the first true branch renders, so loading hides any extra info, and extra info
            // hides providerInfo and errors. If every field is empty, the card has no children.
            when {
                state.value.loadingProviderStatue -> {
                    // 37dp of padding above and below the 26dp spinner gives this placeholder a
                    // height of 100dp.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 37.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(26.dp),
                            color = AlifTheme.colors.basic500,
                            trackColor = AlifTheme.colors.surface400,
                        )
                    }
                }
                // Every row whose key equals the last entry's key gets hideLine. With keys a, b,
                // a, both "a" rows hide their divider.
                state.value.accountExtraInfo.isNotEmpty() -> {
                    // The 4dp spacers above and below pad the rows inside the card.
                    Spacer(modifier = Modifier.height(4.dp))
                    for (info in state.value.accountExtraInfo) {
                        ProviderAccountInfoItem(
                            key = info.key,
                            value = info.value,
                            hideLine = info.key == state.value.accountExtraInfo.last().key,
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                }
                state.value.providerInfo.isNotEmpty() -> {
                    Text(
                        text = state.value.providerInfo,
                        modifier = Modifier
                            .padding(16.dp)
                            .wrapContentSize(),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.title3,
                    )
                }
                // Unlike providerInfo, the error text fills the width so that its centred
                // alignment applies across the card.
                state.value.providerErrorMessage.isNotEmpty() -> {
                    Text(
                        text = state.value.providerErrorMessage,
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        color = AlifTheme.colors.error,
                        style = AlifTheme.typography.title3,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
