package tj.alif.mobi.home.presentation.viewmodels

import android.os.CountDownTimer
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.card.BalanceManageType
import tj.alif.mobi.core.common.extensions.toUzFullPhone
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.usecase.TestGroupUseCase
import tj.alif.mobi.domain.usecase.appData.AppDataUseCase
import tj.alif.mobi.domain.usecase.config.ConfigUseCase
import tj.alif.mobi.domain.usecase.miniapp.MiniAppUseCase
import tj.alif.mobi.domain.usecase.mixpanel.MixPanelUseCase
import tj.alif.mobi.domain.usecase.praytime.PrayTimeUseCase
import tj.alif.mobi.domain.usecase.profile.ProfileUseCase
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.domain.usecase.providers.GetTopPaymentsUseCase
import tj.alif.mobi.domain.usecase.ramadantime.RamadanTimeUseCase
import tj.alif.mobi.home.domain.usecases.HomeUseCase
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.BannerUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.CardUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.MiniAppState
import tj.alif.mobi.home.presentation.viewmodels.uistates.PrayTimeState
import tj.alif.mobi.home.presentation.viewmodels.uistates.RamadanTimeUiState

/**
 * Holds the home screen state. Every load and subscription starts in init inside viewModelScope,
 * so all collections stop when the ViewModel is cleared.
 */
class HomeViewModel(
    private val homeUseCase: HomeUseCase,
    private val appDataUseCase: AppDataUseCase,
    private val providersByIdUseCase: GetProvidersByIdUseCase,
    private val configRepository: ConfigRepository,
    private val topPaymentsUseCase: GetTopPaymentsUseCase,
    private val configUseCase: ConfigUseCase,
    private val miniAppUseCase: MiniAppUseCase,
    private val ramadanTimeUseCase: RamadanTimeUseCase,
    private val testGroupUseCase: TestGroupUseCase,
    private val mixPanelUseCase: MixPanelUseCase,
    private val profileUseCase: ProfileUseCase,
    private val prayTimeUseCase: PrayTimeUseCase
) : ViewModel() {

    private var countDownTimer: CountDownTimer? = null
    private var currentRefreshCount = 0
    private var ramadanCountDownTime: CountDownTimer? = null

    private val _uiState = MutableStateFlow(HomeUIState())
    val uiState: StateFlow<HomeUIState> = _uiState

    private var needOpenCard = true

    private val _prayTimeState = MutableStateFlow(PrayTimeState())
    val prayTimeState: StateFlow<PrayTimeState> = _prayTimeState

    private val _mainState = MutableStateFlow<List<MainScreenItem>>(emptyList())
    val mainState: StateFlow<List<MainScreenItem>> = _mainState

    private val _searchTextState = MutableStateFlow("")
    val searchTextState: StateFlow<String> = _searchTextState.asStateFlow()

    // Candidate colors, one of which is picked at random for the special-day accent
    private val colors: List<Long> = listOf(
        0xFFF1B355,
        0xFF5C81C9,
        0xFF50A687,
        0xFFF25E55,
        0xFFA550A6,
        0xFF56CDF2,
    )

    private val _cardState = MutableStateFlow(CardUIState())
    val cardState: StateFlow<CardUIState> = _cardState

    private val _bannerState = MutableStateFlow(BannerUIState())
    val bannerState: StateFlow<BannerUIState> = _bannerState

    private val _progressLiveData = MutableLiveData<Boolean>()
    val progressLiveData: LiveData<Boolean> = _progressLiveData

    private val _errorLiveData = MutableLiveData<String>()
    val errorLiveData: LiveData<String> = _errorLiveData

    private val _miniAppState = MutableStateFlow(MiniAppState())
    val miniAppState: MutableStateFlow<MiniAppState> = _miniAppState

    private val _openAddCardLiveData = MutableLiveData<Unit>()
    val openAddCardLiveData: LiveData<Unit> = _openAddCardLiveData

    private val _openRamadanTimeBottomSheetLiveData = MutableLiveData<Unit>()
    val openRamadanTimeBottomSheetLiveData: LiveData<Unit> = _openRamadanTimeBottomSheetLiveData

    private val _ramadanTimeState = MutableStateFlow(RamadanTimeUiState())
    val ramadanTimeState: StateFlow<RamadanTimeUiState> = _ramadanTimeState

    private val _profile = MutableLiveData<String>()
    val profile: LiveData<String> = _profile

    init {
        onEventDispatcher(HomeIntent.LoadCards)
        loadMiniApp()
        // MutableStateFlow.update applies its change atomically, so writing from the IO dispatcher
        // here does not lose concurrent updates from other collectors.
        viewModelScope.launch(Dispatchers.IO) {
            val accountExist = homeUseCase.getCardsAndAccounts()
            _uiState.update { it.copy(accountExist = accountExist) }
        }
        // Collected only so the flow runs for the ViewModel's lifetime; its values are not stored
        // here.
        profileUseCase.getCashBackStatus().onEach { }.launchIn(viewModelScope)
        homeUseCase.loadProfile().launchIn(viewModelScope)
        viewModelScope.launch {
            // launchIn starts a separate collection in viewModelScope and returns at once, so the
            // update below is not held back waiting on ramadan days.
            ramadanTimeUseCase.loadRamadanDays()
                .onEach { days -> _ramadanTimeState.update { it.copy(ramadanDays = days) } }
                .launchIn(viewModelScope)
            _uiState.update {
                it.copy(
                    specialDayColor = Color(colors.random()),
                    mainBaseUrl = homeUseCase.getProvidersBaseUrl()
                )
            }
            // A true result marks the cards for reload in the UI state; false leaves the flag
            // unchanged.
            if (homeUseCase.checkLocalStorage()) {
                _uiState.update { it.copy(needReloadCard = true) }
            }
        }
        _uiState.update {
            it.copy(
                myHomeOnBoarding = homeUseCase.getMyHomeOnBoarding(),
            )
        }
        homeUseCase.getNewsBanner()
            .onEach { data ->
                _uiState.update {
                    // Every new banner emission reopens the banner by resetting the closed flag,
                    // even if the user closed the previous one.
                    it.copy(notificationBanner = data, isNewsBannerClosed = false)
                }
            }.launchIn(viewModelScope)
        EventBus.balanceManage.onEach { balanceManage ->
            when (balanceManage) {
                is BalanceManageType.ChangeCardTotalBalance -> {
                    changeCardToTotalBalance(balanceManage.cardData)
                }

                is BalanceManageType.ChangeTotalBalance -> {
                    changeTotalBalance(balanceManage.status)
                }

                // DEFAULT carries no balance change and is ignored.
                BalanceManageType.DEFAULT -> {}
            }
        }.launchIn(viewModelScope)

        homeUseCase.loadActiveWidgets()
            .onEach { widgets -> _uiState.update { it.copy(favorites = widgets) } }
            .launchIn(viewModelScope)
        homeUseCase.loadExistWidgets()
            .onEach { widgets -> _uiState.update { it.copy(myHomeWidgets = widgets) } }
            .launchIn(viewModelScope)
        loadAppData()
        configUseCase.getTransferCategory(TransferCategory.REQUISITES)
            .onEach { resourth ->
                _bannerState.update { it.copy(requisites = resourth.model) }
            }
            .launchIn(viewModelScope)
        onEventDispatcher(HomeIntent.LoadMainUI)
        onEventDispatcher(HomeIntent.GetNotificationCount)

        homeUseCase.getCurrentBackground().onEach { model ->
            _uiState.update {
                it.copy(currentThemeBackground = model)
            }
        }.launchIn(viewModelScope)
        homeUseCase.getCurrentThemeMode().onEach { themeMode ->
            _uiState.update {
                it.copy(currentMode = themeMode)
            }
        }.launchIn(viewModelScope)

        homeUseCase.calculateTotalBalance().onEach { totalBalance ->
            _uiState.update {
                it.copy(totalBalance = totalBalance)
            }
        }.launchIn(viewModelScope)
        loadOnlyCards()
        onEventDispatcher(HomeIntent.LoadMyHome)
        onEventDispatcher(HomeIntent.LoadTopPayments)
        onEventDispatcher(HomeIntent.LoadFavorites)
        onEventDispatcher(HomeIntent.LoadBanner)
        onEventDispatcher(HomeIntent.BalanceStatus)
        onEventDispatcher(HomeIntent.LoadPrayTime)

        homeUseCase.getProfile()
            .onEach { data ->
                _bannerState.update {
                    it.copy(
                        authToken = data?.profileData?.authToken ?: ""
                    )
                }
            }
            .onEach { data ->
                _uiState.update {
                    it.copy(
                        profileData = data?.profileData,
                        phone = data?.profileData?.phone?.toUzFullPhone()?.takeLast(9) ?: ""
                    )
                }
                // toString on a nullable id yields the text "null" when the profile or its id is
                // absent, so observers must expect that value.
                _profile.postValue(data?.profileData?.id.toString())
                _cardState.update { it.copy(phone = data?.profileData?.phone ?: "") }
            }.launchIn(viewModelScope)

        // Run in its own coroutine so the suspend call does not block the rest of init.
        viewModelScope.launch {
            ramadanTimeUseCase.resetNotificationState()
        }
        sendFirebaseToken()
        handePrayTimeSettings()
        loadAlifshopOffers()
        // Only true signals trigger a reload; false ones are dropped.
        EventBus.updateAlifShopOffers.receiveAsFlow().filter { it }.onEach { loadAlifshopOffers() }.launchIn(viewModelScope)
        onEventDispatcher(HomeIntent.LoadTestGroup)
    }
}
