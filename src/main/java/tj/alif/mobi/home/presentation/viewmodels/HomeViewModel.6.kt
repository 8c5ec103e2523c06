package tj.alif.mobi.home.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.extensions.swap
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.TestGroup
import tj.alif.mobi.core.model.mixpanelproperty.MixPanelProperty
import tj.alif.mobi.core.model.provider.ProviderIconsModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.usecase.TestGroupUseCase
import tj.alif.mobi.domain.usecase.appData.AppDataUseCase
import tj.alif.mobi.domain.usecase.mixpanel.MixPanelUseCase
import tj.alif.mobi.domain.usecase.praytime.PrayTimeUseCase
import tj.alif.mobi.domain.usecase.providers.GetTopPaymentsUseCase
import tj.alif.mobi.domain.usecase.ramadantime.RamadanTimeUseCase
import tj.alif.mobi.home.domain.usecases.HomeUseCase
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.CardUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.RamadanTimeUiState

// Members of this class declared elsewhere and used here:
//   private fun changeCardToTotalBalance(cardData: CardData)
//   private fun changeTotalBalance(status: Boolean)
//   fun checkRamadanTime()
//   private fun clearCache()
//   private fun editCardsAndAccounts(cards: List<CardData>)
//   private fun loadAppData()
//   private fun loadBalanceStatus()
//   private fun loadBanners()
//   private fun loadCards()
//   private fun loadFavorites()
//   private fun loadIbodatSectionBanner()
//   private fun loadMainUI()
//   private fun loadMyHome()
//   private fun loadPrayTime()
//   private fun loadProfile()
//   private fun loadShopOffersMiniApp(id: String)
//   private fun updateWallet()
//   fun getTodayRamadanTime()
class HomeViewModel(
    private val homeUseCase: HomeUseCase,
    private val appDataUseCase: AppDataUseCase,
    private val configRepository: ConfigRepository,
    private val topPaymentsUseCase: GetTopPaymentsUseCase,
    private val ramadanTimeUseCase: RamadanTimeUseCase,
    private val testGroupUseCase: TestGroupUseCase,
    private val mixPanelUseCase: MixPanelUseCase,
    private val prayTimeUseCase: PrayTimeUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(HomeUIState())
    /**
     * Kept outside the UI state; it only counts swipes between full reloads and is never shown.
     */
    private var currentRefreshCount = 0
    private val _searchTextState = MutableStateFlow("")
    private val searchTextState: StateFlow<String> = _searchTextState.asStateFlow()
    private val _cardState = MutableStateFlow(CardUIState())
    private val _ramadanTimeState = MutableStateFlow(RamadanTimeUiState())

    @OptIn(FlowPreview::class)
    fun onEventDispatcher(intent: HomeIntent) {
        when (intent) {
            is HomeIntent.LoadFavorites -> loadFavorites()
            is HomeIntent.LoadMyHome -> loadMyHome()
            is HomeIntent.LoadBanner -> {
                loadBanners()
                loadIbodatSectionBanner()
            }
            is HomeIntent.LoadCards -> loadCards()
            is HomeIntent.ShowCardModal -> _uiState.update { it.copy(isShowModal = true) }
            is HomeIntent.ChangeTotalBalance -> changeTotalBalance(intent.status)
            is HomeIntent.ChangeCardTotalBalance -> changeCardToTotalBalance(intent.cardData)
            is HomeIntent.UpdateWallets -> updateWallet()
            is HomeIntent.BalanceStatus -> loadBalanceStatus()
            is HomeIntent.UploadFavorites -> {
                viewModelScope.launch {
                    homeUseCase.uploadFavorites() }
            }
            is HomeIntent.ContactQuery -> {
                _searchTextState.value = intent.query
                // debounce passes a query on only after it has been unchanged for 200 ms, so fast
                // typing runs one contact search.
                searchTextState
                    .debounce(200)
                    .onEach { value ->
                        homeUseCase.getContactsByQuery(value)
                    .onEach { contacts -> _uiState.update { it.copy(contacts = contacts) } }
                    .launchIn(viewModelScope)
            }
                    .launchIn(viewModelScope)
            }
            is HomeIntent.PhoneNumber -> _uiState.update { it.copy(phoneNumber = intent.phone) }
            is HomeIntent.ShowContactModal -> _uiState.update { it.copy(isContactShowed = true) }
            is HomeIntent.LoadPrayTime -> loadPrayTime()
            is HomeIntent.SwipeRefresh -> _uiState.update { it.copy(isRefreshing = intent.isRefreshing) }
            is HomeIntent.CloseModals -> _uiState.update { it.copy(isShowModal = false, isContactShowed = false) }
            is HomeIntent.ClearCache -> clearCache()
            is HomeIntent.ChangeWidget -> {
                viewModelScope.launch { homeUseCase.changeMainItemVisibility(intent.mainScreenItem) }
            }
            is HomeIntent.StartShimmer -> _uiState.update { it.copy(showShimmer = intent.isShow) }
            is HomeIntent.CountRefreshUpdate -> {
                // A non-zero count is stored one higher than sent and zero stays zero, so 2
                // becomes 3 and 0 stays 0.
                _uiState.update { it.copy(refreshCount = if (intent.count != 0) intent.count + 1 else intent.count) }
            }
            is HomeIntent.SwipeRefreshCount -> {
                // The counter cycles 1, 2, 3: swipes one and two only refresh cards, wallets and
                // profile, and swipe three reloads app data, clears the cache and resets to 0, so
                // the full reload comes on every third swipe.
                currentRefreshCount += 1
                _uiState.update { it.copy(isRefreshing = true) }
                when (currentRefreshCount) {
                    1 -> {
                        onEventDispatcher(HomeIntent.UpdateCardStatusAndBalance)
                        onEventDispatcher(HomeIntent.UpdateWallets)
                        onEventDispatcher(HomeIntent.UpdateProfile)
                    }
                    2 -> {
                        onEventDispatcher(HomeIntent.UpdateCardStatusAndBalance)
                        onEventDispatcher(HomeIntent.UpdateWallets)
                        onEventDispatcher(HomeIntent.UpdateProfile)
                    }
                    3 -> {
                        loadAppData()
                        onEventDispatcher(HomeIntent.ClearCache)
                        currentRefreshCount = 0
                    }
                }
            }
            is HomeIntent.GetNotificationCount -> {
                // The stored count is turned into a string for display.
                _uiState.update { it.copy(notificationCount = configRepository.getNotificationCount().toString()) }
            }
            is HomeIntent.SaveNotificationCount -> {
                // The count is saved before the UI shows it, so the UI and storage show the same
                // value.
                homeUseCase.saveNotificationCount(intent.count)
                _uiState.update { it.copy(notificationCount = intent.count.toString()) }
            }

            is HomeIntent.UpdateCardStatusAndBalance -> {
                viewModelScope.launch {
                    homeUseCase.updateCardStatusAndBalance()
                }
            }

            is HomeIntent.UpdateProfile -> loadProfile()
            is HomeIntent.LoadMainUI -> loadMainUI()
            is HomeIntent.LoadTopPayments -> {
                topPaymentsUseCase.cachedTopPayments()
                    .onEach { result ->
                        if (result is ResultData.Success) {
                            // Icons of the first three top payments
                            val icons = ArrayList<String>()
                            // Only indices 0 to 2 are kept, and a missing image becomes an empty
                            // string so each icon keeps its payment's slot.
                            result.data.forEachIndexed { index, payload ->
                                if (index <= 2) icons.add(payload.img ?: "")
                            }
                            // With no payments the icon list is empty and the icons already in
                            // state are left as they were.
                            if (icons.isNotEmpty()) {
                                _uiState.update { it.copy(topPaymentIcons = ProviderIconsModel(icons)) }
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
            is HomeIntent.DragDropCards -> {
                val cards = _cardState.value.cards
                    .swap(intent.fromIndex, intent.toIndex)
                    .mapIndexed { index, card -> card.copy(position = index) }
                _cardState.update { it.copy(cards = cards) }
            }
            is HomeIntent.OnDragEnd -> editCardsAndAccounts(_cardState.value.cards)
            is HomeIntent.ChangeNotificationState -> {
                ramadanTimeUseCase.changeNotificationState()
                    .onEach { state ->
                        _ramadanTimeState.update { it.copy(notificationState = state, showRamadan = true) }
                    }
                    .launchIn(viewModelScope)
            }
            is HomeIntent.HideSnackbarState -> _ramadanTimeState.update { it.copy(showRamadan = false) }
            is HomeIntent.ChangeStateButton -> _ramadanTimeState.update { it.copy(switchState = intent.value) }
            is HomeIntent.OpenRamadanTime -> {
                getTodayRamadanTime()
                _ramadanTimeState.update { it.copy(isRamadanTimeOpen = intent.value) }
            }
            is HomeIntent.CheckRamadanTime -> checkRamadanTime()
            is HomeIntent.SwapItemWidget -> {
                // This return leaves onEventDispatcher entirely, so swapping a widget with itself
                // never reaches the use case.
                if (intent.fromItem == intent.toItem) return
                // Both indices must be within activeWidgets; they are resolved against this
                // snapshot, taken before the coroutine starts.
                val activeWidgets = _uiState.value.activeWidgets
                viewModelScope.launch {
                    val fromItem = activeWidgets[intent.fromItem]
                    val toItem = activeWidgets[intent.toItem]
                    homeUseCase.swapMainItem(fromItem, toItem)
                }
            }
            is HomeIntent.UploadWidgets -> { viewModelScope.launch { homeUseCase.uploadWidgets() } }
            is HomeIntent.UpdateSnackBarState -> _uiState.update { it.copy(isSnackBarState = intent.value) }
            is HomeIntent.LoadShopOffers -> loadShopOffersMiniApp(intent.id)
            is HomeIntent.OpenAddCard -> {
                _uiState.update { it.copy(isCardUpdated = intent.value) }
                viewModelScope.launch {
                    // Here the pray time modal opens only for status 2.
                    val showPrayTimeModal = homeUseCase.getPrayTimeStatus() == 2
                    _uiState.update { it.copy(showPrayTimeModal = showPrayTimeModal) }
                }
            }

            is HomeIntent.SendMixPanelEvent -> {
                viewModelScope.launch {
                    val property = MixPanelProperty(intent.eventName.value, intent.key, intent.value)
                    mixPanelUseCase.sendEvent(property)
                }
            }

            is HomeIntent.UpdatePrayTime -> {
                // The pray time modal is closed whichever status is chosen.
                _uiState.update { it.copy(showPrayTimeModal = false) }
                // true is saved as status 1 and false as 2, first in local status, which is
                // written before loadPrayTime runs.
                prayTimeUseCase.setPrayTimeStatus(
                    if (intent.status) 1
                    else 2
                )
                // The config and widget updates run on IO in separate coroutines, so their order
                // against each other and against loadPrayTime is not fixed.
                viewModelScope.launch(Dispatchers.IO) {
                    prayTimeUseCase.changeConfig(if (intent.status) 1 else 2)
                }
                if (intent.status) loadPrayTime()
                viewModelScope.launch(Dispatchers.IO) {
                    appDataUseCase.updatePrayTimeWidget(intent.status)
                    prayTimeUseCase.updatePrayTimeToggles(intent.status)
                }
            }

            is HomeIntent.OpenPrayTimeSetting -> {
              val prayTimeState = homeUseCase.getPrayTimeStatus()
                // Here the modal opens only for status 0, which UpdatePrayTime never writes; it
                // writes 1 or 2.
                _uiState.update { it.copy(showPrayTimeModal = prayTimeState == 0) }
            }

            is HomeIntent.LoadTestGroup -> {
                val testGroup = testGroupUseCase.getTestGroup()
                // Only group A starts on payment_screen; any other value, including an unknown
                // one, gets payment_account_screen.
                val startScreen = if (testGroup == TestGroup.A.name) "payment_screen" else "payment_account_screen"
                _uiState.update { it.copy(paymentScreen = startScreen) }
            }
        }
    }

    /**
     * Days are loaded before today's time is read, and both calls run in order inside this suspend
     * function.
     */
    suspend fun uploadRamadanTime() {
        ramadanTimeUseCase.loadRamadanDays()
        getTodayRamadanTime()
    }
}
