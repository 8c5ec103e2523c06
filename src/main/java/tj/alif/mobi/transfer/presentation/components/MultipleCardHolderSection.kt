/*
 * Renders a tappable summary of the cards chosen for a transfer: an overlapping stack of card
 * logos, the number of selected cards, a down arrow and a note underneath. Everything shown is
 * read from the TransferFinalUIState held in uiState, so the section redraws when that state
 * changes and keeps no selection of its own. A tap sends intents that toggle the custom keyboard
 * flag and clear focus, and hides the soft keyboard. It then opens the payment-method bottom sheet
 * with the current cards, limit, selection and multiple-card flag.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.CardListArgsModel
import tj.alif.mobi.transfer.presentation.destinations.PaymentMethodBottomSheetDestination
import tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalUIState

/**
 * The click handler reads uiState.value when the tap happens, not when the section is composed, so
 * the arguments sent to the bottom sheet reflect the latest state.
 */
@Composable
fun MultipleCardHolderSection(
    uiState: State<TransferFinalUIState>,
    eventDispatcher: (TransferFinalIntent) -> Unit,
    navController: DestinationsNavigator,
) {
    // This can be null when no software keyboard controller is available, which is why hide() is
    // called with a safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The scope is bound to this composition, and coroutines launched in it are cancelled when the
    // section leaves the screen.
    val scope = rememberCoroutineScope()
    // Clip comes before background and clickable so the fill and the ripple follow the 16dp
    // rounded corners. Padding comes after clickable, so the padded margin is tappable too. On
    // tap, ChangeKeyboard sends the inverse of showKeyboard, for example false when it is
    // currently true.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.surface400)
            .clickable(
                onClick = {
                    eventDispatcher.invoke(
                        TransferFinalIntent.ChangeKeyboard(
                            value = !uiState.value.showKeyboard,
                        ),
                    )
                    keyboardController?.hide()
                    eventDispatcher.invoke(TransferFinalIntent.ChangeFocus(value = false))
                    scope.launch {
                        delay(500)
                    }
                    navController.navigate(
                        PaymentMethodBottomSheetDestination
                            .invoke(
                                CardListArgsModel(
                                    paymentsMethods = ArrayList(uiState.value.cards),
                                    limits = uiState.value.limit,
                                    selectedCards = uiState.value.selectionCards as ArrayList<PaymentMethodData>,
                                    isMultipleCard = uiState.value.isMultipleCard,
                                ),
                            ),
                    )
                },
            ).fillMaxWidth()
            .padding(
                horizontal = 20.dp,
                vertical = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header row holds the logo stack, the count text and the arrow, all centred
        // vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(contentAlignment = Alignment.CenterStart) {
                // Each entry is a drawable resource id. A start padding of index times 20dp puts
                // logos at 0, 20 and 40dp. Since each logo is 40dp wide, each one covers half of
                // the one before it and is drawn on top. A null list draws no logos.
                uiState.value.selectCardLogos?.forEachIndexed { index, it ->
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "paymentMethod",
                        modifier = Modifier
                            .padding(start = (index * 20).dp)
                            .clip(RoundedCornerShape(12.dp))
                            .border(
                                width = 2.dp,
                                color = AlifTheme.colors.special300,
                                shape = RoundedCornerShape(12.dp),
                            ).width(40.dp)
                            .height(40.dp),
                    )
                }
            }
            // This leaves a 12dp gap between the logo stack and the count text.
            Spacer(modifier = Modifier.size(20.dp - 8.dp))
            // weight(1f) gives the text whatever width the logos and the arrow leave. Long text is
            // cut to one line with an ellipsis. The count falls back to 0 when selectionCards is
            // null.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(
                    R.string.transfer_uz_picked_cards_count,
                    uiState.value.selectionCards?.size ?: 0,
                ),
                color = AlifTheme.colors.basic500,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AlifTheme.typography.title2Medium,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The arrow uses the same basic500 tint as the count text and only marks the row as
            // expandable.
            Image(
                modifier = Modifier
                    .size(24.dp),
                painter = painterResource(R.drawable.ic_arrow_down_24),
                contentDescription = "arrowDown",
                colorFilter = ColorFilter.tint(AlifTheme.colors.basic500),
            )
        }
        // The note below always shows, whatever the number of selected cards, in the lighter
        // basic300 colour.
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.transfer_uz_amount_will_be_withdrawn_from_cards_sequentilly),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body3,
        )
    }
}
