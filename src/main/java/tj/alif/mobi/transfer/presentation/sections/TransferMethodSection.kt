/*
 * Draws the payment-method area of the final transfer screen. It shows one of two layouts, chosen
 * by the isMultipleCard flag. With multiple cards it hands everything to
 * MultipleCardHolderSection. Otherwise it shows the selected method wrapped in a tooltip balloon,
 * and the balloon's visibility follows uiState.tooltipState. Tapping the method logs an analytics
 * event, adjusts keyboard and focus state, then opens the payment-method bottom sheet with the
 * current cards, limits and selection; all state changes leave only as TransferFinalIntent events.
 */
package tj.alif.mobi.transfer.presentation.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setArrowColor
import com.skydoves.balloon.compose.setBackgroundColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod.SelectedTransferMethodSection
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.CardListArgsModel
import tj.alif.mobi.transfer.presentation.components.MultipleCardHolderSection
import tj.alif.mobi.transfer.presentation.destinations.PaymentMethodBottomSheetDestination
import tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalUIState

@Composable
fun TransferMethodSection(
    uiState: State<TransferFinalUIState>,
    eventDispatcher: (TransferFinalIntent) -> Unit,
    navController: DestinationsNavigator
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    val backgroundInfoColor = AlifTheme.colors.basic500
    // The arrow and the body share basic500, so the arrow blends into the bubble. The balloon
    // stays open when tapped and closes only on a touch outside it, or when tooltipState turns
    // false.
    val builder = rememberBalloonBuilder {
        setArrowSize(12)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setMarginHorizontal(32)
        setArrowColor(backgroundInfoColor)
        setBackgroundColor(backgroundInfoColor)
        setWidth(BalloonSizeSpec.WRAP)
        setHeight(BalloonSizeSpec.WRAP)
        setCornerRadius(8f)
        setBalloonAnimation(BalloonAnimation.FADE)
        setIsVisibleOverlay(false)
        setBalloonHighlightAnimation(BalloonHighlightAnimation.NONE)
        setDismissWhenClicked(false)
        setDismissWhenTouchOutside(true)
    }
    // The key is the builder flag, which is set to true above and never changed here, so this
    // effect dispatches ChangeStateTooltips(false) once each time the section enters composition.
    // That starts every appearance with the tooltip hidden until the state asks for it.
    LaunchedEffect(builder.dismissWhenTouchOutside) {
        eventDispatcher.invoke(
            TransferFinalIntent.ChangeStateTooltips(false)
        )
    }
    // The branch is re-read on every recomposition, so toggling isMultipleCard swaps layouts, and
    // the balloon exists only in the single-card layout.
    if (uiState.value.isMultipleCard) {
        MultipleCardHolderSection(uiState, eventDispatcher, navController)
    } else {
        // The balloon is anchored to the selected-method section given as content, and
        // balloonWindow is the handle the effect below uses to show or hide it.
        Balloon(builder = builder, balloonContent = {
            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(8.dp))
                    .background(backgroundInfoColor)
                    .padding(12.dp), contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.transfer_hint_choose_multiple_card),
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = AlifTheme.colors.surface500,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.body2
                )
            }
        }, content = { balloonWindow ->
            SelectedTransferMethodSection(
                cardData = uiState.value.selectedPaymentMethod,
                isLoading = uiState.value.loading,
                padding = 20.dp
            ) {
                // The card-pressed analytics event is sent first, before any keyboard, focus or
                // navigation intent in this handler.
                eventDispatcher.invoke(
                    TransferFinalIntent.SendEventMixPanelForTransfer(
                        eventName = MixPanelEvents.P2P_CARD_PRESSED,
                        key = "",
                        value = ""
                    )
                )
                // The new value is the inverse of showKeyboard as read at tap time. For example,
                // if showKeyboard is true, ChangeKeyboard(false) is dispatched. The system
                // keyboard is then hidden and focus cleared, so the sheet does not open over an
                // active input.
                eventDispatcher.invoke(TransferFinalIntent.ChangeKeyboard(value = !uiState.value.showKeyboard))
                keyboardController?.hide()
                eventDispatcher.invoke(TransferFinalIntent.ChangeFocus(value = false))
                coroutineScope.launch {
                    delay(500)
                }
                // Cards and selected cards are copied into new ArrayLists for the destination
                // arguments. Together with limits, the multiple-card flag and the operation type,
                // they give the sheet the state as it was at tap time.
                navController.navigate(
                    PaymentMethodBottomSheetDestination(
                        CardListArgsModel(
                            paymentsMethods = ArrayList(uiState.value.cards),
                            limits = uiState.value.limit,
                            selectedCards = ArrayList(uiState.value.selectionCards),
                            isMultipleCard = uiState.value.isMultipleCard,
                            operationType = uiState.value.operationType
                        )
                    )
                )
            }
            LaunchedEffect(uiState.value.tooltipState) {
                // The effect restarts whenever tooltipState changes. True shows the balloon below
                // its anchor, and false dismisses it, including the false set on entry above.
                if (uiState.value.tooltipState) {
                    balloonWindow.showAlignBottom()
                } else balloonWindow.dismiss()
            }
        })
    }
}
