/*
 * Draws the home screen's top card: an add-card prompt or the total balance, then a divider and
 * the QR, payment and transfer shortcuts. Everything is read from the HomeUIState held in the
 * State, so the card recomposes whenever that state changes. User actions either navigate through
 * the DestinationsNavigator or are sent as HomeIntents through eventDispatcher.
 */
package tj.alif.mobi.home.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import tj.alif.mobi.core.common.enums.MixPanelEventValues
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.ui.components.mainscreen.balance_section.EmptyCardSection
import tj.alif.mobi.core.ui.components.mainscreen.balance_section.OptionsSection
import tj.alif.mobi.core.ui.components.mainscreen.balance_section.TotalBalance
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.R
import tj.alif.mobi.home.presentation.destinations.BalanceManageBottomSheetDestination
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState

@Composable
fun MainBlock(
    navigator: DestinationsNavigator,
    uiState: State<HomeUIState>,
    eventDispatcher: (HomeIntent) -> Unit,
    navigationDispatcher: (HomeIntent) -> Unit

) {

    // Runs on first composition and again each time openAddCard flips. When the flag becomes true,
    // it waits, opens the add-card route and dispatches false. That change restarts the effect on
    // the false branch, so OpenPrayTimeSetting is also dispatched after each add-card navigation,
    // as well as on a first composition with the flag false.
    LaunchedEffect(key1 = uiState.value.openAddCard) {
        if (uiState.value.openAddCard) {
            // If openAddCard changes during these 300 ms, Compose cancels this coroutine and the
            // navigation never happens.
            delay(300L)
            navigator.navigate("add_card_screen")
            // Resetting the flag lets a later true count as a new key and trigger navigation
            // again; left true, setting it true again would not restart the effect.
            eventDispatcher(HomeIntent.OpenAddCard(false))
        } else eventDispatcher(HomeIntent.OpenPrayTimeSetting)

    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The prompt needs both an empty card list and a finished load, so while cards are
            // loading the balance section is shown in its loading state instead.
            if (uiState.value.isCardsEmpty && !uiState.value.cardsLoading) {
                EmptyCardSection(
                    text = stringResource(id = R.string.cards_add),
                    icon = R.drawable.ic_add_card,
                    onClick = {

                        navigator.navigate("add_card_screen")
                    }
                )

            } else {
                // onClick opens the balance-management sheet with the hidden flag read at click
                // time. onBalanceClick forwards the new hidden value as an intent.
                TotalBalance(
                    totalBalance = uiState.value.totalBalance,
                    isBalanceInvisible = uiState.value.isBalanceHidden,
                    isLoading = uiState.value.cardsLoading,
                    onClick = {
                        navigator.navigate(
                            BalanceManageBottomSheetDestination(
                                uiState.value.isBalanceHidden
                            )
                        )
                    },
                    onBalanceClick = { isHidden ->
                        eventDispatcher(HomeIntent.ChangeTotalBalance(isHidden))
                    }
                )
            }

            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AlifTheme.colors.special400
            )

            // This keys off the general loading flag, not cardsLoading: 12 dp while loading,
            // otherwise 16 dp.
            Spacer(modifier = Modifier.height(if (uiState.value.loading) (12.dp) else (16.dp)))

            // The payment and transfer handlers log an analytics intent first, then navigate with
            // the same back-stack options.
            OptionsSection(
                onQRClick = {
                    navigator.navigate("qr_main")
                },
                onPaymentClick = {
                    eventDispatcher(
                        HomeIntent.SendMixPanelEvent(
                            type = MixPanelEvents.USER_ENTER_PAYMENT_SECTION,
                            action = "first enter",
                            value = MixPanelEventValues.ENTER_UNDER_BALANCE.value
                        )
                    )
                    navigator.navigate("start_payment_screen") {
                        // popUpTo pops every screen above home_screen and saves their state.
                        // restoreState brings back any state saved for the target route, and
                        // launchSingleTop avoids stacking a second copy of it.
                        launchSingleTop = true
                        restoreState = true
                        popUpTo(
                            route = "home_screen"
                        ) {
                            saveState = true
                        }
                    }

                },
                onTransfersClick = {
                    eventDispatcher(
                        HomeIntent.SendMixPanelEvent(
                            type = MixPanelEvents.USER_ENTER_TRANSFER_SECTION,
                            action = "first enter",
                            value = MixPanelEventValues.ENTER_UNDER_BALANCE.value
                        )
                    )
                    navigator.navigate("start_transfer_screen") {
                        // Same options as the payment route, so switching between these sections
                        // from home keeps each section's saved state.
                        launchSingleTop = true
                        restoreState = true
                        popUpTo(
                            route = "home_screen"
                        ) {
                            saveState = true
                        }
                    }
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

    }
}
