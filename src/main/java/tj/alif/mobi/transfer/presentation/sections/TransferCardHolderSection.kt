/*
 * Renders the card-number part of the transfer start screen: a card text field anchored to a
 * tooltip balloon, a card-holder row once a card lookup result exists, and an error line below.
 * Data comes in only through the uiState State, and user actions go out only as
 * TransferInitialIntent values through eventDispatcher. The balloon never opens or closes itself;
 * it follows tooltipState.showCardNumber through a LaunchedEffect. Tapping the card-holder row
 * navigates to TransferFinalScreenDestination with a TransferArgModel read from the state at tap
 * time.
 */
package tj.alif.mobi.transfer.presentation.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import com.skydoves.balloon.compose.setBackgroundColor
import com.skydoves.balloon.compose.setOverlayColor
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.ui.components.transfer.CardHolderItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.Color
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.TransferArgModel
import tj.alif.mobi.transfer.presentation.components.TransferCardTextField
import tj.alif.mobi.transfer.presentation.components.TransferTooltipItem
import tj.alif.mobi.transfer.presentation.destinations.TransferFinalScreenDestination
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialUIState

/**
 * Takes the State holder rather than its value, so the click lambda below can read fresh values
 * when it runs instead of values captured during composition.
 */
@Composable
fun TransferCardHolderSection(
    uiState: State<TransferInitialUIState>,
    eventDispatcher: (TransferInitialIntent) -> Unit,
    navController: DestinationsNavigator
) {
    val tooltipBackground = AlifTheme.colors.surface500
    // Click, outside-touch and overlay-click dismissal are all turned off at the end of this
    // builder, so the balloon closes only when the effect below calls window.dismiss() after the
    // state flag turns false.
    val balloonBuilder = rememberBalloonBuilder {
        setArrowSize(20)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setArrowPosition(0.5f)
        setMarginTop(16)
        setMarginHorizontal(16)
        setBackgroundColor(tooltipBackground)
        setWidth(BalloonSizeSpec.WRAP)
        setHeight(BalloonSizeSpec.WRAP)
        setCornerRadius(16f)
        setBalloonAnimation(BalloonAnimation.FADE)
        setIsVisibleOverlay(true)
        setBalloonHighlightAnimation(BalloonHighlightAnimation.NONE)
        setOverlayShape(BalloonOverlayRoundRect(50f, 50f))
        setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
        setOverlayColor(Color(0, 0, 0, 0.5f))
        setDismissWhenClicked(false)
        setDismissWhenTouchOutside(false)
        setDismissWhenOverlayClicked(false)
    }

    // The step index is ignored; every step change moves from this card-number tooltip (step 0)
    // to the frequent-transfers tooltip (step 1) with the same showFrequent = true intent.
    val onStepChange = remember(eventDispatcher) {
        { _: Int ->
            eventDispatcher(TransferInitialIntent.ChangeTooltips(showFrequent = true))
        }
    }
    // Completing the tooltip and dismissing it send the same two intents in the same order:
    // ChangeTooltips with its default arguments, then SaveTooltipState(false). Each callback is
    // remembered with eventDispatcher as its key, so TransferTooltipItem gets the same lambda
    // instance until the dispatcher changes.
    val onFirstAction = remember(eventDispatcher) {
        {
            eventDispatcher(TransferInitialIntent.ChangeTooltips())
            eventDispatcher(TransferInitialIntent.SaveTooltipState(false))
        }
    }
    val onSecondAction = remember(eventDispatcher) {
        {
            eventDispatcher(TransferInitialIntent.ChangeTooltips())
            eventDispatcher(TransferInitialIntent.SaveTooltipState(false))
        }
    }
    // Sends the same intent as onStepChange, so tapping the tooltip body also moves on to the
    // frequent-transfers tooltip.
    val onExpand = remember(eventDispatcher) {
        {
            eventDispatcher(TransferInitialIntent.ChangeTooltips(showFrequent = true))
        }
    }

    Spacer(modifier = Modifier.height(8.dp))

    // The rounded special400 background wraps both the text field and the card-holder row, so they
    // appear as one card.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.special400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopCenter) {
            // The trailing lambda receives the balloon window that the LaunchedEffect uses, and
            // its content (the text field) is the anchor the balloon aligns to.
            Balloon(
                modifier = Modifier.align(Alignment.Center),
                builder = balloonBuilder,
                balloonContent = {
                    TransferTooltipItem(
                        title = stringResource(R.string.p2p_tooltips_field),
                        buttonText = stringResource(
                            id = tj.alif.mobi.core.ui.R.string.p2p_tooltips_button_text
                        ),
                        stepProgress = uiState.value.tooltipStep,
                        icon = R.drawable.ic_search_menu,
                        onStepChanged = onStepChange,
                        onComplete = onFirstAction,
                        dismissClick = onSecondAction,
                        onClick = onExpand
                    )
                },
            ) { window ->
                TransferCardTextField(uiState, eventDispatcher, navController)
                // Show or hide the card number tooltip whenever its visibility flag changes
                LaunchedEffect(uiState.value.tooltipState.showCardNumber) {
                    // The effect restarts only when the flag's value changes, and it reads the
                    // current value when it runs. A repeated true value therefore does not show
                    // the balloon a second time.
                    if (uiState.value.tooltipState.showCardNumber) {
                        window.showAlignBottom()
                    } else {
                        window.dismiss()
                    }
                }
            }
        }

        // The row appears only when cardBin is non-null and showCardHolder is true; with either
        // one missing, the block is left empty.
        uiState.value.cardBin?.let { cardBin ->
            if (uiState.value.showCardHolder) {
                // The gate is uppercased before the logo lookup, so a gate in any letter case
                // gives the same logo key.
                val logoCard = Utils.findLogoCard(cardBin.gate.uppercase())
                val cardHolderName = cardBin.cardHolderName
                val nextButtonEnabled = uiState.value.nextButtonEnabled

                // Keyed on the State object, not its value, so the lambda survives value changes
                // and reads uiState.value when clicked. If cardBin has become null by then, the
                // name, masked number, gate and bin fall back to "" and currencyCode falls back to
                // Currency.UZS.code. The unnamed "", false and false are positional arguments and
                // must stay in their constructor order.
                val onCardClick = remember(navController, uiState) {
                    {
                        navController.navigate(
                            TransferFinalScreenDestination(
                                TransferArgModel(
                                    title = uiState.value.cardBin?.cardHolderName ?: "",
                                    accountId = uiState.value.cardNumber,
                                    accountName = uiState.value.cardBin?.cardHolderName
                                        ?: "",
                                    accountNumber = uiState.value.cardBin?.maskedNumber ?: "",
                                    "",
                                    currencyCode = uiState.value.cardBin?.currency
                                        ?: Currency.UZS.code,
                                    false,
                                    false,
                                    method = SelectedMethod.CARD.type,
                                    accountMethodType = uiState.value.cardBin?.cardType,
                                    gate = uiState.value.cardBin?.gate ?: "",
                                    bin = uiState.value.cardBin?.bin ?: "",
                                    fullCardBin = uiState.value.fullCardBin,
                                    destAddressMethod = uiState.value.destAddressMethod,
                                    amount = uiState.value.amount
                                )
                            )
                        )
                    }
                }

                // nextButtonEnabled is read from the value at composition time, unlike the
                // navigation arguments, which are read when the row is clicked.
                CardHolderItem(logoCard, cardHolderName, nextButtonEnabled, onCardClick)
            }
        }
    }

    // An empty cardBinError means no error, and then neither the spacer nor the text is composed.
    if (uiState.value.cardBinError.isNotEmpty()) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = uiState.value.cardBinError,
            color = AlifTheme.colors.error,
            style = AlifTheme.typography.body3,
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(start = 36.dp)
        )
    }
}
