/*
 * Renders the card-selection step of the installment questionnaire: a prompt, a horizontal row of
 * the user's cards and a bottom button that submits the questionnaire. Everything shown is read
 * from the InstallmentQuestionUiState passed in, and the composable holds no state of its own.
 * Tapping a card writes an "isAdded" flag into this screen's back stack entry and opens the
 * add-card screen. The button hands submission back to the caller as a SendToReview intent through
 * eventDispatcher.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tj.alif.mobi.R
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.components.InstallmentCardItem
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentQuestionIntent
import tj.alif.mobi.installment.presentation.viewmodels.uistates.InstallmentQuestionUiState
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

@Composable
fun InstallmentCardContent(
    paddingValues: PaddingValues,
    navController: NavController,
    uiState: InstallmentQuestionUiState,
    eventDispatcher: (InstallmentQuestionIntent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(20.dp))
        Text(
            text = stringResource(id = R.string.nasia_select_card_to_calculate),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AlifTheme.colors.basic300,
            style = AlifTheme.typography.body2
        )

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 24.dp),
            content = {
                if (uiState.cardLoading) {
                    // While cardLoading is true, exactly three shimmer placeholders are shown,
                    // however many cards uiState.cards later holds.
                    items(3) {
                        ShimmerEffectItem(
                            modifier = Modifier
                                .width(120.dp)
                                .padding(start = 16.dp, end = 8.dp)
                                .height(110.dp)
                                .clip(shape = RoundedCornerShape(12.dp))
                        )
                    }
                } else {
                    // The leading and trailing 16dp spacers inset the first and last card from the
                    // screen edges while keeping that gap inside the scrolling content.
                    item {
                        Spacer(Modifier.width(16.dp))
                    }
                    items(uiState.cards) {
                        InstallmentCardItem(it) {
                            // This runs before navigate, so the flag lands on this screen's entry
                            // rather than the add-card entry and can be read from it after
                            // returning; if there is no current entry, the flag is skipped but
                            // navigation still happens.
                            navController.currentBackStackEntry?.savedStateHandle?.set("isAdded", true)
                            navController.navigate(InstallmentScreens.AddCardScreen.route)
                        }
                    }
                    item {
                        Spacer(Modifier.width(16.dp))
                    }
                }
            }
        )

        // The weight(1f) spacer takes all remaining height, which pushes the button column to the
        // bottom of the screen.
        Spacer(
            modifier = Modifier
                .height(0.dp)
                .weight(1f)
                .padding(top = 24.dp)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label is the send text when addCardLastStepState is true, otherwise the forward
            // text. The button is disabled whenever loading is true, so no second SendToReview can
            // be dispatched while one is in progress.
            DefaultButton(
                text = stringResource(id = if (uiState.addCardLastStepState) R.string.iden_button_send else R.string.forward),
                enabled = uiState.isEnableCardNextButton && !uiState.loading,
                hasLoading = uiState.loading
            ) {
                // The analytics event is sent with "success" on every click, before the intent is
                // dispatched and before any outcome of the review request is known.
                MixPanelHelper.sendSingleEvent(MixPanelEvents.APPLICATION_SEND_CLICK.value, "success")
                eventDispatcher(InstallmentQuestionIntent.SendToReview)
            }
        }
    }
}
