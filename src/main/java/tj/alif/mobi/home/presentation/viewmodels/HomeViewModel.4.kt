package tj.alif.mobi.home.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.domain.usecase.miniapp.MiniAppUseCase
import tj.alif.mobi.home.domain.usecases.HomeUseCase
import tj.alif.mobi.home.presentation.viewmodels.uistates.CardUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.MiniAppState

/**
 * Every collector runs in viewModelScope, so all loads stop when this ViewModel is cleared.
 */
internal class HomeViewModel @Inject constructor(
  private val homeUseCase: HomeUseCase,
  private val miniAppUseCase: MiniAppUseCase,
) : ViewModel() {

  private val _uiState = MutableStateFlow(HomeUIState())
  private val _mainState = MutableStateFlow<List<MainScreenItem>>(emptyList())
  private val _cardState = MutableStateFlow(CardUIState())
  private val _miniAppState = MutableStateFlow(MiniAppState())
  private fun loadIbodatSectionBanner() {
      viewModelScope.launch {
          homeUseCase.loadIbodatSection()
      }
  }

  private fun loadMainUI() {
      // Each emission replaces the whole section list; nothing is merged with earlier values.
      homeUseCase.loadUISections()
          .onEach { _mainState.emit(it) }
          .launchIn(viewModelScope)
  }

  private fun loadFavorites() {
      // The spinner shows only when no favorites are held yet, so a reload over cached favorites
      // keeps the list on screen without a loading state.
      _uiState.update { it.copy(isLoadingFavoriteCdata = it.favorites.isEmpty()) }
      homeUseCase.loadFavorites()
          .onEach { data: List<FavoriteData> ->
              _uiState.update {
                  it.copy(
                      isLoadingFavoriteCdata = false,
                      favorites = data
                  )
              }
          }
          .launchIn(viewModelScope)
  }

  private fun loadCards() {
      // Both card loading flags are raised before collecting, and each emission clears them again.
      _cardState.update { it.copy(isLoading = true) }
      _uiState.update { it.copy(isLoadingCardMode = true) }
      homeUseCase.loadCards()
          .onEach { data: List<CardData> ->
              // Empty when every card is either virtual or an installments card
              val isEmpty = data.none { it.isVirtual != true && it.cardType != "installments" }
              _cardState.update {
                  it.copy(
                      cardsState = data,
                      isLoading = false,
                      isEmptyVct = isEmpty
                  )
              }
              // Every card emission ends pull-to-refresh, so the refresh indicator stops at the
              // first result.
              _uiState.update { it.copy(isRefreshing = false) }
              _uiState.update {
                  val isEmpty = data.none { it.isVirtual != true && it.cardType != "installments" }
                  it.copy(
                      cards = data,
                      isLoadingCardMode = false,
                      isEmptyVct = isEmpty
                  )
              }
          }
          .launchIn(viewModelScope)
  }

  private fun loadOnlyCards() {
      homeUseCase.getCards()
          .onEach { cards: List<CardData> ->
              _uiState.update { it.copy(allCards = cards) }
          }
          .launchIn(viewModelScope)
  }

  private fun loadMiniApp() {
      _miniAppState.update { it.copy(isLoading = true) }
      miniAppUseCase.getMiniApp()
          .onEach { data: ResultData<List<MiniAppPayload>> ->
              viewModelScope.launch {
                  when (data) {
                      is ResultData.Error -> {
                          // An error only changes the flags and message, so the previous mini app
                          // data stays in place.
                          _miniAppState.update {
                              it.copy(isLoading = false, isError = true, message = data.message)
                          }
                      }
                      is ResultData.Loading -> {
                          _miniAppState.update { it.copy(isLoading = true) }
                      }
                      is ResultData.Success -> {
                          // A Success with null data still clears the loading flag but loads no
                          // applications.
                          data.data?.let { loadApplications(it) }
                          _miniAppState.update { it.copy(isLoading = false) }
                      }
                  }
              }
          }.launchIn(viewModelScope)
  }

  private fun loadMyHome() {
      // The spinner shows only on first load; later reloads keep the current homes visible while
      // new data arrives.
      _uiState.update { it.copy(isLoadingHomes = it.myHomeData.isEmpty()) }
      homeUseCase.getMyHomes()
          .onEach { homes: List<FavoriteCategoryPayload> ->
              _uiState.update {
                  it.copy(
                      isLoadingHomes = false,
                      myHomeData = homes,
                      homesEmpty = homes.isEmpty()
                  )
              }
          }
          .launchIn(viewModelScope)
  }

}
