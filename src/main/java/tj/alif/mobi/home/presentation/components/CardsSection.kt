/*
 * Renders the home screen's cards section from a CardUIState: a loading placeholder, or a header
 * followed by a horizontally scrolling row of cards that can be reordered by dragging. Drag moves
 * and the end of a drag are turned into HomeIntent events for eventDispatcher. The composable
 * itself only shifts the dragged item on screen. A tap on a card picks a string route by card type
 * and sends it to the DestinationsNavigator. The installment card also sends MoveInstallment
 * through navigationDispatcher. Every read goes through uiState.value, so a change to the state
 * recomposes the section.
 */
package tj.alif.mobi.home.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.Locale
import kotlinx.coroutines.Job
import tj.alif.mobi.core.args.transfer.TransferWalletArg
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.common.dragGestureHandler
import tj.alif.mobi.core.ui.common.rememberDragDropListState
import tj.alif.mobi.core.ui.components.mainscreen.cards.AllCardsItem
import tj.alif.mobi.core.ui.components.mainscreen.cards.CardHorizontalListItem
import tj.alif.mobi.core.ui.components.mainscreen.cards.NasiyaCardHorizontalListItem
import tj.alif.mobi.core.ui.components.mainscreen.cards.SectionHeader
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.CardsShimmer
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.CardUIState

@Composable
fun CardsSection(
    uiState: State<CardUIState>,
    profileId: Int,
    eventDispatcher: (HomeIntent) -> Unit,
    navigationDispatcher: (HomeIntent) -> Unit,
    navigation: DestinationsNavigator
) {
    // Coroutine scope tied to this composable's lifetime, handed to the drag gesture handler so
    // its work ends when the section leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered slot for a coroutine Job, starting as null. It is shared with the gesture handler
    // and survives recomposition.
    val dragDropState = remember { mutableStateOf<Job?>(null) }
    val listState =
        rememberDragDropListState(
            onItemMove = { fromIndex, toIndex ->
                if (fromIndex != toIndex) {
                    // Dispatches only real moves. Dragging from index 2 to index 0 sends
                    // DragDropCards(2, 0), while a move from 1 to 1 sends nothing.
                    eventDispatcher.invoke(HomeIntent.DragDropCards(fromIndex, toIndex))
                }
            }
        )
    Spacer(modifier = Modifier.size(20.dp))
    // While cards load, two shimmer placeholders stand in for the header and the list, spaced 16,
    // 8 and 16 dp.
    if (uiState.value.cardsLoading) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top

        ) {
            Spacer(modifier = Modifier.size(16.dp))
            CardsShimmer()
            Spacer(modifier = Modifier.size(8.dp))
            CardsShimmer()
            Spacer(modifier = Modifier.size(16.dp))
        }
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The "+ add" text is clickable and opens the add-card route.
            SectionHeader(
                text = stringResource(id = R.string.cards_title),
                actionType = "addCard",
                additionalText = "+ ${stringResource(id = R.string.cards_add)}",
                isAdditionalTextClickable = true,
                onAdditionalClick = {
                    navigation.navigate("add_card_screen")
                }
            )

            // The drag gesture handler is attached to the whole row and shares listState with the
            // row, so item indices and displacement come from the same lazy list state.
            LazyRow(
                modifier = Modifier
                    .fillMaxSize()
                    .dragGestureHandler(
                        false,
                        coroutineScope,
                        listState,
                        dragDropState,
                        {
                            // Called when a drag finishes, so the reordering can be handled once
                            // through OnDragEnd.
                            eventDispatcher.invoke(HomeIntent.OnDragEnd)
                        }
                    ),
                state = listState.lazyListState,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
                reverseLayout = false,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Items are keyed only by position, so the index here matches the indices reported
                // to onItemMove.
                itemsIndexed(
                    uiState.value.cards
                ) { index, item ->
                    val offset = if (index == listState.currentIndexOfDraggedListItem) {
                        // Only the item being dragged is offset, by the list state's current
                        // displacement. A displacement of 40f shifts it 40 px right, and every
                        // other item stays at 0f.
                        listState.elementDisplacement
                            .takeIf { it != 0f }
                            ?: 0f
                    } else 0f
                    Box(
                        modifier = Modifier.graphicsLayer {
                            // The offset goes through graphicsLayer, so the item is drawn shifted
                            // without changing the row's layout.
                            translationX = offset
                        },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The comparison is exact and case-sensitive: only a cardType of
                        // "installments" gets the installment tile, and every other value,
                        // including null, gets the regular card.
                        if (item.cardType == "installments") {
                            NasiyaCardHorizontalListItem(
                                title = item.balance.orEmpty(),
                                iconCard = R.drawable.logo_alif_green,
                                profileId = profileId,
                                itemClick = {
                                    navigation.navigate(route = "installment_main_screen") {
                                        // Together these options keep one copy of the installment
                                        // screen on top of the stack. They pop back to home while
                                        // saving its state and restore any state saved earlier for
                                        // the destination.
                                        launchSingleTop = true
                                        restoreState = true
                                        popUpTo("home_screen") {
                                            saveState = true
                                        }
                                    }
                                    navigationDispatcher.invoke(HomeIntent.MoveInstallment)
                                }
                            )
                        } else {
                            // A null cardType falls back to the UZCARD logo. The card is enabled
                            // only when cardStatus is exactly "active". The balance shows as
                            // loading only when needUpdateBalance is true and the card is not
                            // virtual, and a null needUpdateBalance counts as false.
                            CardHorizontalListItem(
                                balance = item.balance.orEmpty(),
                                cardStatus = item.cardStatus.orEmpty(),
                                cardName = item.cardName.orEmpty(),
                                isVirtual = item.isVirtual == true,
                                maskedNumber = item.maskedNumber.orEmpty(),
                                cardType = item.cardType.orEmpty(),
                                gate = item.gate.orEmpty(),
                                iconCard = Utils.findLogoCard(
                                    item.cardType?.uppercase(Locale.ROOT) ?: CardType.UZCARD.name
                                ),
                                isEnabled = item.cardStatus == "active",
                                isLoadingBalance = (item.needUpdateBalance ?: false) && item.isVirtual != true,
                                isHiddenBalance = uiState.value.isBalanceHidden,
                                itemClick = {
                                    when (item.cardType?.uppercase(Locale.ROOT)) {
                                        // The card type is upper-cased with Locale.ROOT before
                                        // matching enum names, so "bonus" matches BONUS. A type
                                        // that matches no branch, or a null type, makes the tap do
                                        // nothing.
                                        CardType.BONUS.name -> {
                                            // Bonus cards open the payment start screen with the
                                            // same single-top, save and restore stack options as
                                            // the installment tile.
                                            navigation.navigate(route = "start_payment_screen") {
                                                launchSingleTop = true
                                                restoreState = true
                                                popUpTo("home_screen") {
                                                    saveState = true
                                                }
                                            }
                                        }

                                        CardType.UZCARD.name, CardType.HUMOUZ.name -> {
                                            // Both card types share the detail screen, with the
                                            // card ID placed in the route path.
                                            navigation.navigate("content_card_detail/${item.cardID}")
                                        }

                                        CardType.WALLET.name -> {
                                            // The wallet transfer uses the user's phone number
                                            // from the UI state as the account, and navigate is
                                            // set to true.
                                            val args = TransferWalletArg(
                                                account = uiState.value.phoneNumber,
                                                navigate = true
                                            )
                                            // The route is built by inserting the argument values
                                            // into the query string, so each value appears exactly
                                            // as its string form.
                                            navigation.navigate(
                                                "transfer_to_wallet_screen?account=${args.account}&amount=${args.amount}&navigate=${args.navigate}"
                                            )
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
                // The "all cards" entry always follows the cards, even when the card list is
                // empty.
                item {
                    AllCardsItem(
                        onClick = {
                            navigation.navigate("cards_list_screen")
                        }
                    )
                }
            }
        }
    }
}
