/*
 * Shows the home screen's cards area in one of three forms, picked from two observed states: a
 * loading placeholder row, an add-card banner when there is nothing to show, or a header plus a
 * horizontal list. The list puts the user's cards first, then the ordered cards, then an add-card
 * tile. Each tap only passes a MainIntent to navigationDispatcher, so the caller decides what
 * happens. Reading the State values inside the composable makes it recompose whenever either state
 * changes.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.mainscreen.banners.AddCardMainBanner
import tj.alif.mobi.core.ui.components.mainscreen.cards.SectionHeader
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.CardsShimmer
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardOrderedUiState
import tj.alif.mobi.feature.tj.main.presentation.components.AddCardItem
import tj.alif.mobi.feature.tj.main.presentation.components.CardHorizontalListItem
import tj.alif.mobi.feature.tj.main.presentation.components.CardOrderedItem
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.CardsState

@Composable
fun CardsSection(
    cardOrderedState: State<CardOrderedUiState>,
    cardsState: State<CardsState>,
    navigationDispatcher: (MainIntent) -> Unit,
) {
    // Branches are checked in order, so loading takes priority: if either state is still loading,
    // the shimmer shows even when cards are already present.
    when {
        cardsState.value.cardsLoading || cardOrderedState.value.loading -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Three fixed placeholders stand in for the cards, with 16dp at the outer edges
                // and 8dp between them, whatever the real card count turns out to be.
                Spacer(modifier = Modifier.size(16.dp))
                CardsShimmer()
                Spacer(modifier = Modifier.size(8.dp))
                CardsShimmer()
                Spacer(modifier = Modifier.size(8.dp))
                CardsShimmer()
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
        // The banner shows only when both sources are empty; for example, zero cards but one
        // ordered card still goes to the list branch. A null order list counts as empty.
        cardsState.value.cards.isEmpty() && cardOrderedState.value.listVisaOrder.isNullOrEmpty() -> {
            Box(
                modifier = Modifier.padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The banner opens the add-card bottom sheet, while the tile at the end of the
                // list opens the add-card screen instead.
                AddCardMainBanner { navigationDispatcher(
                    MainIntent.OpenAddCardBottomSheet
                ) }
            }
        }
        else -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The clickable extra text in the header sends the open-all-cards intent.
                SectionHeader(
                    text = stringResource(id = R.string.cards_title),
                    additionalText = stringResource(id = R.string.home_all_card),
                    isAdditionalTextClickable = true,
                    onAdditionalClick = {
                        navigationDispatcher(
                            MainIntent.OpenAllCards
                        )
                    },
                )

                LazyRow(
                    contentPadding = PaddingValues(horizontal = 12.dp),
                ) {
                    // Missing card fields become empty strings. A card is enabled only when its
                    // status is exactly "active". The balance loader shows only when
                    // needUpdateBalance is true and isVirtual is not true. For example,
                    // needUpdateBalance true with isVirtual null shows the loader, but with
                    // isVirtual true it does not.
                    items(cardsState.value.cards) { data ->
                        CardHorizontalListItem(
                            balance = data.balance ?: "",
                            currency = data.currency ?: "",
                            cardStatus = data.status ?: "",
                            cardName = data.cardName ?: "",
                            maskedNumber = data.maskedNumber ?: "",
                            isVirtual = data.isVirtual == true,
                            iconCard = data.mainScreenCardIcon.toString(),
                            isEnabled = data.status == "active",
                            isLoadingBalance = (data.needUpdateBalance ?: false) && data.isVirtual != true,
                            isHiddenBalance = cardsState.value.isBalanceHidden,
                            itemClick = {
                                navigationDispatcher(
                                    MainIntent.OpenCardDetail(data)
                                )
                            }
                        )
                    }


                    // Ordered cards follow the user's cards in the same row. A null list is
                    // replaced with an empty one, so only the cards and the tile remain.
                    items(cardOrderedState.value.listVisaOrder ?: emptyList()) { order ->
                        CardOrderedItem(
                            visaStatus = order, // Передаем модель напрямую
                            onClickListener = {
                                navigationDispatcher(
                                    MainIntent.NavigateToVisaOrderInfoFragment(
                                        order
                                    )
                                )
                            }
                        )
                    }
                    // The add-card tile is always the last item in this branch, with 4dp on each
                    // side.
                    item {
                        Spacer(modifier = Modifier.size(4.dp))
                        AddCardItem { navigationDispatcher(MainIntent.OpenAddCardScreen) }
                        Spacer(modifier = Modifier.size(4.dp))
                    }

                }

            }
        }
    }
}
