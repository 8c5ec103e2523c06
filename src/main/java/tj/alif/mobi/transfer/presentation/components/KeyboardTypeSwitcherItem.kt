/*
 * Renders a bar pinned above the on-screen keyboard with two pill toggles that switch the transfer
 * input between a phone-style digit keyboard and a text keyboard. The toggles own no state: each
 * tap sends a fixed sequence of intents through eventDispatcher that sets whether letters are
 * allowed, which VisualTransformation formats the field, and which KeyboardType to show. Which
 * pill looks selected comes only from uiState's keyboardType, so the highlight changes once the
 * receiver of the intents updates that state, not on the tap itself.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.formatters.SpaceFormatter
import tj.alif.mobi.core.ui.utils.formatters.UzPhoneFormatter
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialUIState

/**
 * Reading uiState.value during composition subscribes this function to the state, so the pill
 * backgrounds recompose when keyboardType changes; the onClick lambdas read the same State at tap
 * time.
 */
@Composable
internal fun KeyboardTypeSwitcherItem(
    uiState: State<TransferInitialUIState>,
    eventDispatcher: (TransferInitialIntent) -> Unit
) {
    // The background is applied before imePadding, so the surface colour also fills the inset area
    // added below the bar. CenterEnd pushes the toggle group to the end edge.
    Box(
        modifier = Modifier
            .border(width = 0.5.dp, color = AlifTheme.colors.surface300)
            .background(AlifTheme.colors.surface500)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .imePadding(),
        contentAlignment = Alignment.CenterEnd
    ) {
        // The track is clipped and then filled with special400; the 2.dp inner padding leaves a
        // rim of that colour around the selected pill, whose surface500 background stands out
        // against it.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(32.dp))
                .background(AlifTheme.colors.special400)
                .padding(2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Digit pill: it first turns letters off, then picks a formatter, and only then asks
            // for KeyboardType.Phone. With indication set to null there is no ripple, so the
            // background swap is the only visual feedback.
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(32.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            eventDispatcher(TransferInitialIntent.SwitchLetters(state = false))
                            if (uiState.value.isPhoneNumber) {
                                // isPhoneNumber is read when the tap happens, not when the lambda
                                // was built, so the formatter follows the latest state.
                                eventDispatcher(TransferInitialIntent.ChangeVisualTransformation(UzPhoneFormatter()))
                            } else {
                                // Any input not flagged as a phone number gets a SpaceFormatter
                                // built with 4; a new formatter instance is created on every tap.
                                eventDispatcher(
                                    TransferInitialIntent.ChangeVisualTransformation(
                                        SpaceFormatter(
                                            4
                                        )
                                    )
                                )
                            }
                            eventDispatcher(
                                TransferInitialIntent.ChangeKeyboardOption(
                                    KeyboardType.Phone
                                )
                            )
                        }
                    )
                    .background(
                        if (uiState.value.keyboardType == KeyboardType.Phone)
                            AlifTheme.colors.surface500
                        else AlifTheme.colors.special400
                    )
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                text = stringResource(R.string.p2p_keyboard_number),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3Medium
            )
            // Text pill: the order differs from the digit pill. Formatting is cleared to
            // VisualTransformation.None before letters are switched on, and KeyboardType.Text is
            // sent last. That last value is what makes this pill the highlighted one.
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(32.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            eventDispatcher(
                                TransferInitialIntent.ChangeVisualTransformation(
                                    VisualTransformation.None
                                )
                            )
                            eventDispatcher(TransferInitialIntent.SwitchLetters(state = true))
                            eventDispatcher(
                                TransferInitialIntent.ChangeKeyboardOption(
                                    KeyboardType.Text
                                )
                            )
                        }
                    )
                    .background(
                        if (uiState.value.keyboardType == KeyboardType.Text)
                            AlifTheme.colors.surface500
                        else AlifTheme.colors.special400
                    )
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                text = stringResource(R.string.p2p_keyboard_text),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3Medium
            )
        }
    }
}
