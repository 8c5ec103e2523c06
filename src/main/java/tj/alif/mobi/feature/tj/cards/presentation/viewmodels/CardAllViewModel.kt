/*
 * Holds the state behind a card list screen. LoadAllCards starts three flows side by side: the
 * user's cards, split into Alif and other lists; the ordered cards; and the card order
 * subscription status. Each one writes into its own state flow. Drag steps reorder the cached
 * lists in memory only, and OnDragEnd sends their merged order through updateCardsNew. All
 * collection is tied to viewModelScope, and the returned jobs are not kept, so a repeated
 * LoadAllCards adds collectors alongside the earlier ones.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.merge
import tj.alif.mobi.core.common.extensions.swap
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.subscription.SubscriptionCardStatus
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.domain.usecase.subscription.SubscriptionUseCase
import tj.alif.mobi.feature.tj.cards.domain.usecase.CardsUseCase
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.BalanceCardUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardAllUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardOrderedUiState
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardsUpdateUiState

@HiltViewModel
class CardAllViewModel @Inject constructor(
    private val cardAllUseCase: CardsUseCase,
    private val subscriptionUseCase: SubscriptionUseCase,
) : ViewModel() {

    /**
     * Besides the loading, swipeRefresh and error flags, it keeps the two sorted lists.
     * swapCardItems rewrites those lists, and OnDragEnd reads them, so this state is the only
     * source of the order that is saved.
     */
    private val _getCardAllUiState = MutableStateFlow(CardAllUiState())
    val getCardAllUiState: StateFlow<CardAllUiState> get() = _getCardAllUiState

    private val _cardOrderedUiState = MutableStateFlow(CardOrderedUiState())
    val cardOrderedUiState: StateFlow<CardOrderedUiState> get() = _cardOrderedUiState

    private val _cardsUpdateUiState = MutableStateFlow(CardsUpdateUiState())
    val cardsUpdateUiState: StateFlow<CardsUpdateUiState> get() = _cardsUpdateUiState

    private val _balanceCardUiState = MutableStateFlow(BalanceCardUiState())
    val balanceCardUiState: StateFlow<BalanceCardUiState> get() = _balanceCardUiState

    private val _cardSubscriptionStatus = MutableStateFlow(SubscriptionCardStatus())
    val cardSubscriptionStatus: StateFlow<SubscriptionCardStatus> get() = _cardSubscriptionStatus

    private fun getCards(
        isRefresh: Boolean,
    ) {
        // Loading only raises the loading flag. Success replaces both lists and clears loading and
        // swipeRefresh. Error stores the message but keeps whatever lists were shown before.
        cardAllUseCase.getCards(isRefresh).onEach { resource ->
            when (resource) {
                is Resource.Loading -> {
                    _getCardAllUiState.update { uiState ->
                        uiState.copy(loading = true)
                    }
                }

                is Resource.Success -> {
                    // Bonus and wallet cards are excluded from both lists
                    val updatedListAlif = resource.model?.payload?.filter { cardAll ->
                        cardAll.isAlifCard == true && cardAll.cardType != "bonus" && cardAll.cardType != "wallet"
                    }?.sortedBy { it.positionOrder }

                    // A card whose isAlifCard is null passes neither filter, so it appears in
                    // neither list. If the payload is null, both lists become null. For example,
                    // payload [A alif pos 2, B alif pos 1, C other bonus] gives Alif [B, A] and
                    // other [].
                    val updatedListOther = resource.model?.payload?.filter { cardAll ->
                        cardAll.isAlifCard == false && cardAll.cardType != "bonus" && cardAll.cardType != "wallet"
                    }?.sortedBy { it.positionOrder }

                    _getCardAllUiState.update { uiState ->
                        uiState.copy(
                            loading = false,
                            swipeRefresh = false,
                            listAlifCardPayload = updatedListAlif,
                            listOtherCardPayload = updatedListOther,
                        )
                    }
                }

                is Resource.Error -> {
                    // The Error branch requires a non-null message, because a null one throws here
                    // inside the collector.
                    _getCardAllUiState.update { uiState ->
                        uiState.copy(
                            loading = false, swipeRefresh = false, error = resource.message!!
                        )
                    }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * There are no loading or error states here; the raw status object is exposed as it arrives.
     */
    private fun getOrderCardSubscriptionStatus() {
        viewModelScope.launch {
            subscriptionUseCase.getCardOrderStatus().collect {
                // Each emitted status overwrites the previous one, and collection continues until
                // the flow completes or the scope is cleared.
                _cardSubscriptionStatus.value = it
            }
        }
    }

    private fun getOrderedCards() {
        // True is always passed here, whatever isRefresh the LoadAllCards intent carried.
        cardAllUseCase.getOrderedCards(true).onEach { resource ->
            when (resource) {
                is Resource.Loading -> {
                    _cardOrderedUiState.update { uiState ->
                        uiState.copy(loading = true)
                    }
                }

                is Resource.Success -> {
                    _cardOrderedUiState.update { uiState ->
                        uiState.copy(loading = false, listVisaOrder = resource.model)
                    }
                }

                is Resource.Error -> {
                    // Unlike the card list, a failure here empties listVisaOrder instead of
                    // keeping the old value.
                    _cardOrderedUiState.update { uiState ->
                        uiState.copy(
                            loading = false, error = resource.message!!, listVisaOrder = emptyList()
                        )
                    }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * This binds the page into a two-argument callback. onMove invokes it at once, so each drag
     * step swaps on the list of that page.
     */
    private fun getSwapFunction(page: Int): (fromIndex: Int, toIndex: Int) -> Unit = { fromIndex, toIndex ->
        swapCardItems(page, fromIndex, toIndex)
    }

    /**
     * The index pair is applied to the list of the page the drag is on (0 the Alif cards, 1 the
     * others); the other list is left as it is. Nothing is sent to the server until OnDragEnd.
     */
    private fun swapCardItems(page: Int, fromIndex: Int, toIndex: Int) {
        // Both lists are read from the same snapshot before either write. A page other than 0 or 1
        // leaves both lists unchanged but still reassigns the state.
        val originalListAlif = getCardAllUiState.value.listAlifCardPayload
        val originalListOther = getCardAllUiState.value.listOtherCardPayload
        val updatedListAlif = if (page == 0) originalListAlif?.swap(fromIndex, toIndex) else originalListAlif
        val updatedListOther = if (page == 1) originalListOther?.swap(fromIndex, toIndex) else originalListOther
        _getCardAllUiState.value = getCardAllUiState.value.copy(
            listAlifCardPayload = updatedListAlif
        )
        // This copy reads the value just written above, so the Alif change is kept while the other
        // list is replaced.
        _getCardAllUiState.value = getCardAllUiState.value.copy(
            listOtherCardPayload = updatedListOther
        )
    }

    /**
     * This receives the full merged list built in onEventDispatcher, not only the cards that
     * moved.
     */
    private fun updateCards(list: List<CardPayload>) {
        cardAllUseCase.updateCardsNew(list).onEach { resource ->
            when (resource) {
                is Resource.Loading -> {
                    _cardsUpdateUiState.update { uiState ->
                        uiState.copy(loading = true)
                    }
                }

                is Resource.Success -> {
                    // The success flag is set here and never reset to false in this class, so it
                    // stays true after the first successful update.
                    _cardsUpdateUiState.update { uiState ->
                        uiState.copy(loading = false, success = true)
                    }
                    // postValue delivers on the main thread, letting other observers of
                    // changedCardAccount react to the new order.
                    LiveBus.changedCardAccount.postValue(true)
                }

                is Resource.Error -> {
                    // On failure the in-memory lists keep the dragged order, even though the
                    // server did not accept it.
                    _cardsUpdateUiState.update { uiState ->
                        uiState.copy(
                            loading = false,
                            error = resource.message!!,
                        )
                    }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Intents other than LoadAllCards and OnDragEnd are ignored.
     */
    fun onEventDispatcher(intent: CardAllIntent) {
        when (intent) {
            is CardAllIntent.LoadAllCards -> {
                getCards(intent.isRefresh)
                getOrderedCards()
                getOrderCardSubscriptionStatus()
            }

            is CardAllIntent.OnDragEnd -> {
                // The current Alif list and other list are passed to merge in that order, so the
                // saved order reflects every swap made since the last load.
                updateCards(
                    merge(
                        getCardAllUiState.value.listAlifCardPayload,
                        getCardAllUiState.value.listOtherCardPayload,
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Called for each step of a drag on the pager's [page].
     */
    fun onMove(page: Int, fromIndex: Int, toIndex: Int) {
        // Each call updates state synchronously and contacts no server.
        getSwapFunction(page).invoke(fromIndex, toIndex)
    }
}
