/*
 * Draws a green gradient card that shows the purchase limit balance with its currency and a
 * full-width QR button below it. LimitCardBlock feeds LimitCard from the installment UI state. It
 * supplies a click handler that, depending on that state, either posts true to EventBus.launchMyId
 * or navigates to the "qr_main" route.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.userstate.azo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.ui.components.buttons.ConfirmButtonModalCard
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.Color
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

/**
 * The balance string is shown as given. isLimitChangeState only switches the balance text colour,
 * isEnable only reaches the button, and onClick defaults to doing nothing.
 */
@Composable
fun LimitCard(
    balance: String,
    isLimitChangeState: Boolean = false,
    isEnable: Boolean = true,
    onClick: () -> Unit = {}
) {
    // Modifier order matters here. The first padding leaves a margin outside the card, and clip
    // comes before background so the gradient gets rounded corners. The last padding insets the
    // content inside the gradient.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(shape = RoundedCornerShape(16.dp))
            .background(
                Brush.horizontalGradient(
                    listOf(
                        Color(45, 203, 133, 1f),
                        Color(40, 160, 140, 1f)
                    )
                )
            )
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, true) makes the text column fill the width the row has left, so the
            // spacer below sits at the row's end.
            Column(
                modifier = Modifier
                    .weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.nasia_limit_purchases),
                    color = AlifTheme.colors.former,
                    style = AlifTheme.typography.subtitle3
                )
                // The amount and currency are joined with one space, so a balance of "1 500 000"
                // is shown as "1 500 000 " followed by the currency string.
                Text(
                    text = balance + " " + stringResource(R.string.currency_uzs),
                    color = if (!isLimitChangeState) AlifTheme.colors.former else AlifTheme.colors.surface75,
                    style = AlifTheme.typography.display2Medium
                )
            }

            Spacer(modifier = Modifier.size(12.dp))
        }
        Spacer(modifier = Modifier.size(12.dp))
        // The button never shows loading. Its white fill at 0.18 alpha lets the gradient show
        // through.
        ConfirmButtonModalCard(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            text = stringResource(R.string.nasia_via_qr_code),
            icon = R.drawable.ic_qr_white,
            hasLoading = false,
            isEnable = isEnable,
            backgroundColor = Color(255, 255, 255, 0.18f),
            textColor = AlifTheme.colors.former,
            textStyle = AlifTheme.typography.subtitle2,
            iconTintColor = AlifTheme.colors.former,
            shape = RoundedCornerShape(12.dp),
            clickHandler = onClick
        )
    }
}

/**
 * isLimitChangeState and isEnable keep their defaults here, so the balance always uses the former
 * colour and the button stays enabled.
 */
@Composable
fun LimitCardBlock(
    uiState: State<InstallmentUiState>,
    navigator: DestinationsNavigator,
    onEventDispatcher: (InstallmentIntent) -> Unit
) {
    // The click handler reads uiState.value when the click happens, not during composition, so the
    // current isAzoNoIdent value chooses the action.
    LimitCard(
        balance = uiState.value.limitCardBalance,
        onClick = {
            if (uiState.value.isAzoNoIdent)
                EventBus.launchMyId.postValue(true)
            else
                navigator.navigate("qr_main")
        }
    )
}
