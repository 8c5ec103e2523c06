/*
 * Draws a rounded card with a tab row, then either the recent-transfers list or the user's cards,
 * depending on the selected tab in the UI state. The tab row is the anchor of a guided-tour
 * balloon built once per composition and shown or hidden from the state's showFrequent flag. Every
 * user action, from the tooltip or the sections below, goes back through eventDispatcher as a
 * TransferInitialIntent. Paging data and search text are passed straight to the recents section
 * and are not read here.
 */
package tj.alif.mobi.transfer.presentation.sections

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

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

import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.Color
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.TransferTabs
import tj.alif.mobi.transfer.presentation.components.TransferTooltipItem
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferinitial.TransferInitialUIState

/**
 * All state arrives as State holders and is read through value inside this function, so reads of
 * selectedTab, tooltipStep and the tooltip flags recompose this section when they change.
 */
@Composable
fun TransferRecentAndCardSection(
    uiState: State<TransferInitialUIState>,
    searchState: State<String>,
    pagingState: LazyPagingItems<FrequentTransferData>,
    eventDispatcher: (TransferInitialIntent) -> Unit,
    navController: DestinationsNavigator,
) {
    // The theme color is read in composition and captured as a plain value, so the builder block
    // below gets a fixed color. It matches the card background, so the tooltip looks like part of
    // the card.
    val tooltipBackground = AlifTheme.colors.surface500
    // Sizes and margins here are raw numbers given to the balloon library, not Compose dp values.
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
        // The overlay dims the screen with 50% black and cuts a rounded hole of radius 50 around
        // the anchor. Only the balloon's own fade is animated; the highlight has no animation.
        setIsVisibleOverlay(true)
        setBalloonHighlightAnimation(BalloonHighlightAnimation.NONE)
        setOverlayShape(BalloonOverlayRoundRect(50f, 50f))
        setOverlayGravity(Gravity.RIGHT)
        setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
        setOverlayColor(Color(0, 0, 0, 0.5f))
        // With all three dismiss paths turned off, taps do not close the balloon. It closes only
        // when the LaunchedEffect below calls dismiss after the state flag turns false.
        setDismissWhenClicked(false)
        setDismissWhenTouchOutside(false)
        setDismissWhenOverlayClicked(false)
    }

    // Padding comes before clip and background, so the 16.dp horizontal inset stays outside the
    // rounded, colored card.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AlifTheme.colors.surface500)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Box(contentAlignment = Alignment.TopCenter) {
            // The balloon content is a tour step. Pressing next (onStepChanged) or the button
            // (onClick) asks for the contact tooltip. Finishing or dismissing sends two intents in
            // order: first ChangeTooltips with defaults, then SaveTooltipState(false).
            Balloon(
                modifier = Modifier.align(Alignment.Center),
                builder = balloonBuilder,
                balloonContent = {
                    TransferTooltipItem(
                        title = stringResource(id = R.string.p2p_tooltips_recents),
                        buttonText = stringResource(id = tj.alif.mobi.core.ui.R.string.p2p_tooltips_button_text),
                        stepProgress = uiState.value.tooltipStep,
                        icon = R.drawable.ic_clock_search,
                        onStepChanged = {
                            eventDispatcher(
                                TransferInitialIntent.ChangeTooltips(
                                    showContact = true
                                )
                            )
                        },
                        onComplete = {
                            eventDispatcher(
                                TransferInitialIntent.ChangeTooltips()
                            )
                            eventDispatcher(
                                TransferInitialIntent.SaveTooltipState(
                                    tooltipState = false
                                )
                            )
                        },
                        dismissClick = {
                            eventDispatcher(
                                TransferInitialIntent.ChangeTooltips()
                            )
                            eventDispatcher(
                                TransferInitialIntent.SaveTooltipState(
                                    tooltipState = false
                                )
                            )
                        },
                        onClick = {
                            eventDispatcher(
                                TransferInitialIntent.ChangeTooltips(
                                    showContact = true
                                )
                            )
                        }
                    )
            }) {
                    // This tab row is the balloon's anchor, so the tooltip is placed relative to
                    // it.
                    TransferTabSection(
                        uiState = uiState,
                        eventDispatcher = eventDispatcher
                    )
                    // Shows or hides the recents tooltip whenever its visibility flag changes
                    LaunchedEffect(key1 = uiState.value.tooltipState.showFrequent) {
                        // The effect also runs on first composition. If showFrequent starts out
                        // false, dismiss is called on a balloon that was never shown.
                        if (uiState.value.tooltipState.showFrequent) it.showAlignBottom()
                        else it.dismiss()
                    }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // Only one section is composed at a time. Switching tabs removes the other section from
        // composition.
        when (uiState.value.selectedTab) {
            TransferTabs.RECENTS -> {
                // The recents section gets the paging items and the search text, but not the UI
                // state.
                TransferRecentSection(
                    searchState = searchState,
                    pagingState = pagingState,
                    eventDispatcher = eventDispatcher,
                    navController = navController,
                )
            }
            TransferTabs.MYCARDS -> {
                // The cards section gets the full UI state instead of the paging and search data.
                TransferMyCardSection(
                    uiState = uiState,
                    eventDispatcher = eventDispatcher,
                    navController = navController
                )
            }
            else -> {}
        }
    }
}
