/*
 * Drives the home screen by collecting flows from many use cases into several state holders: home
 * UI, cards, banners, mini apps, pray time, Ramadan time, main screen items and search text. It
 * also exposes a few LiveData signals for the screen. The init block starts most subscriptions at
 * once and sends a series of HomeIntent values through onEventDispatcher, which is also the public
 * dispatcher for screen actions. Pray and Ramadan countdowns are computed from the device clock,
 * run on CountDownTimer instances held here, and are cancelled in onCleared. Several loaders keep
 * their Job in a field and cancel it before relaunching, so repeated calls do not stack
 * collectors.
 */
package tj.alif.mobi.home.presentation.viewmodels

import android.os.CountDownTimer
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalTime
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.core.common.RamadanTimeData
import tj.alif.mobi.core.common.card.BalanceManageType
import tj.alif.mobi.core.common.extensions.swap
import tj.alif.mobi.core.common.extensions.toTime
import tj.alif.mobi.core.common.extensions.toUzFullPhone
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.sportburns.SportBurnsProgram
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.enums.TestGroup
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.mixpanelproperty.MixPanelProperty
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.praytime.TestModel
import tj.alif.mobi.core.model.provider.ProviderIconsModel
import tj.alif.mobi.core.model.superapp.MiniAppPayload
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
import tj.alif.mobi.home.R
import tj.alif.mobi.home.data.common.PrayTimeResult
import tj.alif.mobi.home.domain.usecases.HomeUseCase
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.BannerUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.CardUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState
import tj.alif.mobi.home.presentation.viewmodels.uistates.MiniAppState
import tj.alif.mobi.home.presentation.viewmodels.uistates.PrayTimeState
import tj.alif.mobi.home.presentation.viewmodels.uistates.RamadanTimeUiState

@HiltViewModel
class HomeViewModel @Inject constructor(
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

    /**
     * Countdown to the next prayer, replaced by getLeftTime and cancelled in onCleared.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Number of SwipeRefreshCount intents since the last reset; it cycles through 1, 2 and 3, then
     * returns to 0.
     */
    private var currentRefreshCount = 0
    /**
     * Countdown to the next iftar or suhur time, replaced by showRamadanTime and cancelled in
     * onCleared.
     */
    private var ramadanCountDownTime: CountDownTimer? = null
    /**
     * Kept so loadPrayTime can cancel the previous pray time collector before starting a new one.
     */
    private var prayTimeJob: Job? = null
    /**
     * Kept so loadProfile can cancel its previous profile collector; the separate profile
     * subscription in init is not tracked here.
     */
    private var profileJob: Job? = null
    /**
     * Kept so loadAppData, which SwipeRefreshCount calls again on every third swipe, replaces its
     * collector instead of adding a second one.
     */
    private var appDataJob: Job? = null
    /**
     * Every Ramadan collector started by getRamadan and getTodayRamadanTime; getTodayRamadanTime
     * cancels and clears the whole list before launching a fresh set.
     */
    private val ramadanJobs = mutableListOf<Job>()
    /**
     * Long-lived collector of the debounced search text; a new one is created only when none is
     * active.
     */
    private var contactQueryJob: Job? = null
    /**
     * Collector for the latest contacts query, cancelled whenever a newer debounced query arrives.
     */
    private var contactsJob: Job? = null

    /**
     * CountDownTimer runs on a Handler outside viewModelScope, so both timers must be cancelled
     * here; the coroutine collectors end together with the scope.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        ramadanCountDownTime?.cancel()
        super.onCleared()
    }

    /**
     * All writers use update { copy(...) }, which applies each change atomically, so the many
     * concurrent collectors do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(HomeUIState())
    val uiState: StateFlow<HomeUIState> = _uiState

    private var needOpenCard = true

    internal val _prayTimeState = MutableStateFlow(PrayTimeState())
    val prayTimeState: StateFlow<PrayTimeState> = _prayTimeState

    private val _mainState = MutableStateFlow<List<MainScreenItem>>(emptyList())
    val mainState: StateFlow<List<MainScreenItem>> = _mainState

    /**
     * Raw search text; the ContactQuery branch debounces it before querying contacts.
     */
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

    /**
     * Fired by checkRamadanTime during Ramadan, after the pin code event, when the Ramadan bottom
     * sheet has not been shown yet.
     */
    private val _openRamadanTimeBottomSheetLiveData = MutableLiveData<Unit>()
    val openRamadanTimeBottomSheetLiveData: LiveData<Unit> = _openRamadanTimeBottomSheetLiveData

    internal val _ramadanTimeState = MutableStateFlow(RamadanTimeUiState())
    val ramadanTimeState: StateFlow<RamadanTimeUiState> = _ramadanTimeState

    /**
     * Profile id as text, posted by the getProfile collector in init; a null profile or id yields
     * the string "null", because toString is called on a nullable value.
     */
    private val _profile = MutableLiveData<String>()
    val profile: LiveData<String> = _profile

    init {
        // Sets cardsLoading on both card and UI state and starts the card collector before the
        // other loads.
        onEventDispatcher(HomeIntent.LoadCards)
        loadMiniApp()
        // Runs on IO; accountExist holds whatever getCardsAndAccounts returns.
        viewModelScope.launch(Dispatchers.IO) {
            val accountExist = homeUseCase.getCardsAndAccounts()
            _uiState.update { it.copy(accountExist = accountExist) }
        }
        // Collected only for the flow's side effects; the emitted values are discarded.
        profileUseCase.getCashBackStatus().onEach { }.launchIn(viewModelScope)
        // Started for its side effects only; its values are not read here.
        homeUseCase.loadProfile().launchIn(viewModelScope)
        viewModelScope.launch {
            // Each emission of loadRamadanDays re-reads the first value of ramadanDays instead of
            // using the emitted item.
            ramadanTimeUseCase.loadRamadanDays()
                .onEach { _ramadanTimeState.update { it.copy(days = ramadanTimeUseCase.ramadanDays.first()) } }
                .launchIn(viewModelScope)
            // Picks a random accent from colors and stores the provider base URL, turning null
            // into an empty string.
            _uiState.update {
                it.copy(
                    specialDayColor = Color(colors.random()),
                    providerBaseUrl = homeUseCase.getProvidersBaseUrl().orEmpty()
                )
            }
            // needReloadCard is only ever set to true in this class, here, when checkLocalStorage
            // returns true.
            if (homeUseCase.checkLocalStorage()) {
                _uiState.update { it.copy(needReloadCard = true) }
            }
        }
        // Read synchronously during construction, so the onboarding flag is present in the first
        // state the screen observes.
        _uiState.update {
            it.copy(
                showMyHomeOnBoarding = homeUseCase.getMyHomeOnBoarding(),
            )
        }
        homeUseCase.getNewsBanner()
            .onEach { data ->
                _uiState.update {
                    // Every new banner emission reopens the banner by resetting isNewsBannerClosed
                    // to false.
                    it.copy(newsBanner = data, isNewsBannerClosed = false)
                }
            }.launchIn(viewModelScope)
        // Balance changes published on the event bus use the same handlers as the matching
        // intents; DEFAULT is ignored.
        EventBus.balanceManage.onEach { balanceManage ->
            when (balanceManage) {
                is BalanceManageType.ChangeCardTotalBalance -> {
                    changeCardToTotalBalance(balanceManage.cardData)
                }

                is BalanceManageType.ChangeTotalBalance -> {
                    changeTotalBalance(balanceManage.status)
                }

                BalanceManageType.DEFAULT -> {}
            }
        }.launchIn(viewModelScope)

        homeUseCase.loadActiveWidgets()
            .onEach { widgets -> _uiState.update { it.copy(activeWidgets = widgets) } }
            .launchIn(viewModelScope)
        homeUseCase.loadExistWidgets()
            .onEach { widgets -> _uiState.update { it.copy(existWidgets = widgets) } }
            .launchIn(viewModelScope)
        // Starts the app data collector, which rebuilds the sport programs on each emission.
        loadAppData()
        // Fills the requisites entry of the banner state from the config's REQUISITES transfer
        // category.
        configUseCase.getTransferCategory(TransferCategory.REQUISITES)
            .onEach { resourth ->
                _bannerState.update { it.copy(requisite = resourth.model) }
            }
            .launchIn(viewModelScope)
        // Main sections and the notification badge load before the remaining content intents
        // below.
        onEventDispatcher(HomeIntent.LoadMainUI)
        onEventDispatcher(HomeIntent.GetNotificationCount)

        homeUseCase.getCurrentBackground().onEach { model ->
            _uiState.update {
                it.copy(currentUIBackground = model)
            }
        }.launchIn(viewModelScope)
        homeUseCase.getCurrentThemeMode().onEach { themeMode ->
            _uiState.update {
                it.copy(currentThemeMode = themeMode)
            }
        }.launchIn(viewModelScope)

        // The total balance is recomputed by the use case, and each emitted value replaces the one
        // in UI state.
        homeUseCase.calculateTotalBalance().onEach { totalBalance ->
            _uiState.update {
                it.copy(totalBalance = totalBalance)
            }
        }.launchIn(viewModelScope)
        // A second card list, from getCards, is kept in onlyCards, separate from the list that
        // loadCards maintains.
        loadOnlyCards()
        onEventDispatcher(HomeIntent.LoadMyHome)
        onEventDispatcher(HomeIntent.LoadTopPayments)
        onEventDispatcher(HomeIntent.LoadFavorites)
        // LoadBanner also starts the ibodat section load, and LoadPrayTime below also restarts the
        // Ramadan collectors.
        onEventDispatcher(HomeIntent.LoadBanner)
        onEventDispatcher(HomeIntent.BalanceStatus)
        onEventDispatcher(HomeIntent.LoadPrayTime)

        // The first onEach fills the banner auth token, defaulting to an empty string. The second
        // fills profile data, the phone number, the profile id LiveData and the card phone number.
        // The phone goes through toUzFullPhone and is then cut to its last 9 characters.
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
                        phoneNumber = data?.profileData?.phone?.toUzFullPhone()?.takeLast(9) ?: ""
                    )
                }
                _profile.postValue(data?.profileData?.id.toString())
                _cardState.update { it.copy(phoneNumber = data?.profileData?.phone ?: "") }
            }.launchIn(viewModelScope)

        viewModelScope.launch {
            // Reset once for each time this view model is created.
            ramadanTimeUseCase.resetNotificationState()
        }
        // Saves the push token at most once per process, guarded by Utils.launch.
        sendFirebaseToken()
        // Starts listening for pray time setting changes, which reload the sections, pray time and
        // Ramadan data.
        handePrayTimeSettings()
        loadAlifshopOffers()
        // Only true values from the channel reload offers; with receiveAsFlow each sent value goes
        // to just one collector.
        EventBus.updateAlifShopOffers.receiveAsFlow().filter { it }.onEach { loadAlifshopOffers() }.launchIn(viewModelScope)
        // Dispatched last, so paymentRoute is set after every other initial load has started.
        onEventDispatcher(HomeIntent.LoadTestGroup)
    }

    /**
     * Persists whether this card counts towards the total balance; nothing in state changes here
     * directly.
     */
    private fun changeCardToTotalBalance(cardData: CardData) {
        viewModelScope.launch {
            homeUseCase.changeCardTotalBalanceStatus(cardData)
        }
    }

    /**
     * status is inverted: true means the balance should be visible, so isBalanceHidden becomes
     * false. Both states update before the value is persisted, so the UI reacts at once.
     */
    private fun changeTotalBalance(status: Boolean) {
        viewModelScope.launch {
            _cardState.update { it.copy(isBalanceHidden = !status) }
            _uiState.update { it.copy(isBalanceHidden = !status) }
            homeUseCase.changeTotalBalanceStatus(!status)
        }
    }

    /**
     * Outside Ramadan it only records isRamadanTime. During Ramadan it stops until pinCodeEvent is
     * true. It then fires the bottom sheet signal if the sheet has not been shown, or else
     * refreshes today's Ramadan time when the pray time status is 1.
     */
    internal fun checkRamadanTime() {
        viewModelScope.launch {
            _ramadanTimeState.update { it.copy(isRamadanTime = ramadanTimeUseCase.isRamadanTime()) }
            if (ramadanTimeUseCase.isRamadanTime()) {
                if (EventBus.pinCodeEvent.value != true)
                    return@launch
                if (!ramadanTimeUseCase.isRamadanTimeShowed) {
                    _openRamadanTimeBottomSheetLiveData.value = Unit
                } else {
                    if (this@HomeViewModel.getPrayTimeStatus() == 1) {
                        getTodayRamadanTime()
                    }

                }
            }
        }
    }

    /**
     * Runs on IO; the third swipe of the SwipeRefreshCount cycle triggers it through the
     * ClearCache intent.
     */
    private fun clearCache() {
        viewModelScope.launch(Dispatchers.IO) {
            homeUseCase.clearCache()
        }
    }

    /**
     * Persists the card order produced by DragDropCards; OnDragEnd calls it with the current card
     * state.
     */
    private fun editCardsAndAccounts(cards: List<CardData>) {
        homeUseCase
            .editCardsAndAccounts(cards)
            .launchIn(viewModelScope)
    }

    /**
     * Starts a countdown to the prayer described by prayTimeResult and replaces any running timer.
     * Both inputs are seconds since midnight from getTimeData, and a next-day prayer already
     * carries the 24-hour offset. For example, prayTimeSeconds 45000 and systemSecond 43200 give
     * (45000 - 43200) * 1000 = 1,800,000 ms, a 30-minute timer.
     */
    internal fun getLeftTime(
        prayTimePayload: PrayTimePayload,
        prayTimeResult: PrayTimeResult,
        formattedTime: (String) -> Unit
    ) {
        try {
            val prayTimeSecond: Int = prayTimeResult.prayTimeSeconds
            val systemSecond: Int = prayTimeResult.systemSecond
            // The old timer is cancelled first, so two timers never both write leftTime.
            countDownTimer?.cancel()
            // The difference is computed as Int; multiplying by 1000L makes the result Long before
            // any overflow.
            val milliSecond = (prayTimeSecond - systemSecond) * 1000L
            countDownTimer = LeftTimeTimer(
                block = formattedTime,
                model = this@HomeViewModel,
                prayTimePayload = prayTimePayload,
                millisInFuture = milliSecond
            ).apply {
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds four collectors to ramadanJobs that mirror use case flows into Ramadan state; a null
     * dua keeps the previous duaData. Only getTodayRamadanTime calls this, and it clears the list
     * first.
     */
    private fun getRamadan() {
        ramadanJobs += ramadanTimeUseCase.duaData
            .onEach { dua ->
                _ramadanTimeState.update { it.copy(duaData = dua ?: it.duaData) }
            }.launchIn(viewModelScope)
        ramadanJobs += ramadanTimeUseCase.ramadanDays
            .onEach { ramadanDays ->
                _ramadanTimeState.update { it.copy(days = ramadanDays) }
            }.launchIn(viewModelScope)
        ramadanJobs += ramadanTimeUseCase.currentCityName
            .onEach { currentCityName ->
                _ramadanTimeState.update { it.copy(cityName = currentCityName) }
            }.launchIn(viewModelScope)
        ramadanJobs += ramadanTimeUseCase.notificationStateData
            .onEach { notificationStateData ->
                _ramadanTimeState.update { it.copy(ramadanTimeNotificationStateData = notificationStateData) }
            }.launchIn(viewModelScope)

    }

    /**
     * Finds the first prayer whose hour:minute is strictly after the current hour:minute. If all
     * of today's prayers have passed, it wraps to the first prayer of the list. It returns the
     * current and target times in seconds since midnight, plus the prayer's name and original
     * time. The list is assumed to be in time order, and toTime must produce H:MM text. An empty
     * list throws on times[0], and non-numeric parts throw NumberFormatException.
     */
    internal fun getTimeData(prayTimePayload: PrayTimePayload): PrayTimeResult {
        val times = prayTimePayload.times
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        val currentSecond = calendar.get(Calendar.SECOND)

        // Seconds are ignored when comparing: at 12:30:45 a prayer at 12:30 counts as passed, and
        // one at 12:31 as upcoming.
        val selectedIndex = times
            .indexOfFirst { pair ->
                val pairTime = pair.time.toTime()
                val h = pairTime.substringBefore(":").toInt()
                val m = pairTime.substringAfter(":").toInt()
                h > currentHour || (h == currentHour && m > currentMinute)
            }

        val selectedPair: TestModel
        var isNextNamz = false

        if (selectedIndex != -1) {
            selectedPair = times[selectedIndex]
        } else {
            selectedPair = times[0]
            isNextNamz = true
        }

        val copiedPair: TestModel = selectedPair.copy()
        // When every prayer of today has passed, the first one is taken for the next day (hours + 24)
        val updatedSelectedPair: TestModel = if (isNextNamz) {
            val time = copiedPair.time.toTime()
            val parsed = time.substringBefore(":").toInt() + 24
            copiedPair.copy(time = "$parsed:${copiedPair.time.toTime().substringAfter(":")}")
        } else {
            copiedPair.copy(time = copiedPair.time.toTime())
        }

        // For example, 14:05:30 gives 14*3600 + 5*60 + 30 = 50730.
        val currentTime = (currentHour * 60 * 60) + (currentMinute * 60) + (currentSecond)

        // The target has no seconds part; with isNextNamz set, 04:10 becomes 28:10, which gives
        // (28*60 + 10)*60 = 101400.
        val timeToName: Int =
            updatedSelectedPair.let {
                val hoursStr = it.time.substringBefore(":")
                val minutesStr = it.time.substringAfter(":")
                val hours = hoursStr.toInt()
                val minutes = minutesStr.toInt()
                ((hours * 60) + minutes) * 60
            }

        // The name and time come from the unmodified selectedPair, so the 24-hour offset never
        // reaches the displayed time.
        return PrayTimeResult(
            currentTime,
            timeToName,
            selectedPair.name,
            selectedPair.time,
        )
    }

    private fun handePrayTimeSettings() {
        // Each signal reloads the main sections, pray time, Ramadan days and today's Ramadan
        // times; the suspend call is allowed because it runs inside the flow.
        EventBus.prayTimeChannel.receiveAsFlow().onEach {
            onEventDispatcher(HomeIntent.LoadMainUI)
            onEventDispatcher(HomeIntent.LoadPrayTime)
            uploadRamadanTime()
        }.launchIn(viewModelScope)
    }

    /**
     * Sets the loading flag, then fetches the offers in a coroutine. The flag is cleared only when
     * the offers list is non-empty or the whole result is null; a result with an empty offers list
     * leaves alifShopOffersLoading true.
     */
    private fun loadAlifshopOffers() {
        _uiState.update { it.copy(alifShopOffersLoading = true) }
        viewModelScope.launch {
            homeUseCase.getAlifShopOffers().let { alifShopOffers ->
                _uiState.update {
                    it.copy(alifShopOffers = alifShopOffers)
                }
            }
            if (!uiState.value.alifShopOffers?.offers.isNullOrEmpty() || uiState.value.alifShopOffers == null) {
                _uiState.update { it.copy(alifShopOffersLoading = false) }
            }
        }
    }

    /**
     * Each emission clears the update flags and rebuilds sortedSportsProgram from the saved sport
     * settings. A selected program is kept, an unselected one becomes an empty SportBurnsProgram
     * in the same slot, and an empty settings list yields one empty program. For example, [A
     * selected, B not, C selected] becomes [A, empty, C].
     */
    private fun loadAppData() {
        // Cancelled first, because the third swipe refresh calls this again.
        appDataJob?.cancel()
        appDataJob = appDataUseCase.invoke().onEach { appDataModel: AppDataModel ->
            _uiState.update {
                it.copy(
                    loadAppUpdateSate = false,
                    isNeedUpdateApp = false,
                )
            }
            viewModelScope.launch {
                if (!bannerState.value.banners.isNullOrEmpty()) {
                    onEventDispatcher(HomeIntent.NeedToUpdateSportBurnsMode)
                }
                val listOfSelectedModes =
                    homeUseCase.getSportBurnsUserSetting().settablePrograms.toMutableList()
                _uiState.update {
                    // Starts from an emptied copy, so each emission fully replaces the list
                    // instead of appending to it.
                    val sortedSportsProgram = it.sortedSportsProgram.toMutableList()
                    sortedSportsProgram.clear()

                    if (listOfSelectedModes.isNotEmpty()) {
                        listOfSelectedModes.forEach { item ->
                            if (item.selectedForDisplay) {
                                sortedSportsProgram.add(item)
                            } else {
                                sortedSportsProgram.add(SportBurnsProgram())
                            }
                        }
                    } else {
                        sortedSportsProgram.add(SportBurnsProgram())
                    }

                    it.copy(
                        sportBurnsModes = listOfSelectedModes,
                        sortedSportsProgram = sortedSportsProgram,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The emitted value is stored as isBalanceHidden in both card and UI state, so true means
     * hidden, whatever the parameter name says.
     */
    private fun loadBalanceStatus() {
        homeUseCase.isInvisibleTotalBalance()
            .onEach { isVisible ->
                _cardState.update { state ->
                    state.copy(isBalanceHidden = isVisible)
                }
            }.onEach { isVisible ->
                _uiState.update { state ->
                    state.copy(isBalanceHidden = isVisible)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun loadBanners() {
        // The spinner shows only when no banners are in state yet, so a refresh keeps old banners
        // visible.
        _bannerState.update { state ->
            state.copy(
                bannersLoading = state.banners.isEmpty(),
            )
        }
        homeUseCase.loadBanners()
            .onEach { banners ->
                val (prayBanners, otherBanners) = banners.partition { it.uiSection == "ibodat" }
                _prayTimeState.update { state ->
                    state.copy(
                        ibodatSection = prayBanners,
                    )
                }
                _bannerState.update { state ->
                    state.copy(
                        banners = otherBanners,
                        isBannersEmpty = otherBanners.isEmpty(),
                        bannersLoading = false,
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Public refresh of the profile and pray time; each loader cancels its own previous job first.
     */
    fun load() {
        loadProfile()
        loadPrayTime()
    }

    /**
     * Sets loading, restarts the Ramadan collectors, then replaces the pray time collector. On
     * success it stores the payload, computes the next prayer with getTimeData, shows its title
     * and time, and starts the countdown that writes leftTime. On failure it clears the payload
     * and the loading flag.
     */
    private fun loadPrayTime() {
        _prayTimeState.update { it.copy(prayTimeLoading = true) }
        getTodayRamadanTime()
        prayTimeJob?.cancel()
        prayTimeJob = homeUseCase.getTodayPrayTime().onEach { ptp ->
            ptp.onSuccess { prayTimePayload ->
                _prayTimeState.update {
                    it.copy(
                        prayTimeLoading = false,
                        prayTimePayload = prayTimePayload
                    )

                }
                val timeData = getTimeData(prayTimePayload)
                _prayTimeState.update {
                    it.copy(
                        prayTimeTitle = timeData.title,
                        prayTime = timeData.time.toTime()
                    )
                }
                getLeftTime(prayTimePayload, timeData) { time ->
                    _prayTimeState.update { it.copy(leftTime = time) }
                }
            }
            ptp.onFailure {
                _prayTimeState.update { it.copy(prayTimeLoading = false, prayTimePayload = null) }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Unlike the profile subscription in init, this writes the 9-character phone tail into
     * myPhoneNumber rather than phoneNumber.
     */
    private fun loadProfile() {
        profileJob?.cancel()
        profileJob = homeUseCase.getProfile().onEach {
            val number =it?.profileData?.phone?.toUzFullPhone()?.takeLast(9)?:""
            _uiState.update { state ->
                state.copy(
                    profileData = it?.profileData,
                    myPhoneNumber = number
                )
            }
            _cardState.update { state -> state.copy(phoneNumber = it?.profileData?.phone ?: "") }
        }.launchIn(viewModelScope)
    }

    /**
     * Only Success results set miniAppPayload; error and empty results leave the previous payload
     * in place.
     */
    private fun loadShopOffersMiniApp(appId:String){
        miniAppUseCase.getCachedMiniAppById(appId).onEach { miniApp ->
            if (miniApp is ResultData.Success) {
                val miniAppData = miniApp.data
                _uiState.update { state ->
                    state.copy(miniAppPayload = miniAppData)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun sendFirebaseToken() {
        // Utils.launch works as a process-wide once flag. It is cleared before the token request,
        // so later view models skip this step even if the request fails.
        if(Utils.launch){
            Utils.launch = false
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                val token = task.result
                // Only a successful, non-null token is saved, on IO.
                token?.let {
                    viewModelScope.launch(Dispatchers.IO) {
                        configRepository.saveNotification(token)
                    }
                }
            }
        }
    }

    /**
     * Uses only the first entry. Iftar is chosen when the data is for today, suhur has passed and
     * iftar is still ahead; otherwise suhur is chosen. The chosen time and string resource are
     * published and a RamadanCountDownTimer is started. The times must parse with LocalTime.parse,
     * and the date must end in a numeric day. Any exception, including one from an empty list, is
     * printed and the update is skipped.
     */
    internal fun showRamadanTime(ramadanTimeData: ArrayList<RamadanTimeData?>) {
        try {
            val data = ramadanTimeData[0]
            data ?: return
            val timeNow = Calendar.getInstance()
            val hour = timeNow.get(Calendar.HOUR_OF_DAY)
            val minute = timeNow.get(Calendar.MINUTE)
            val seconds = timeNow.get(Calendar.SECOND)
            val todayInt = timeNow.get(Calendar.DAY_OF_MONTH)
            val iftar = LocalDate.now().atTime(LocalTime.parse(data.iftar))
            val sukur = LocalDate.now().atTime(LocalTime.parse(data.suhur))
            // Day of month taken from the part after the date's last hyphen; it is compared only
            // with today's day of month.
            val rmd = data.date.split("-").last().toInt()
            // Iftar is still ahead, suhur has already passed and the data is for today
            val isIftor = (iftar.hour > hour || iftar.hour == hour && iftar.minute > minute) &&
                    (sukur.hour < hour || sukur.hour == hour && sukur.minute <= minute) &&
                    rmd == todayInt
            val time = if (isIftor) data.iftar else data.suhur
            val nextTime = if (isIftor) iftar else sukur
            val text =
                if (isIftor) R.string.ramadan_time_iftor else R.string.ramadan_time_suhur

            _ramadanTimeState.update { state ->
                state.copy(time = time, type = text)
            }

            // When the data is not for today, the target moves 24 hours ahead. For example, at
            // 20:00:00 with suhur at 04:30, ((4+24)*60 + 30)*60*1000 - 72000*1000 = 30,600,000 ms,
            // which is 8.5 hours.
            val rt = if (rmd == todayInt) 0 else 24
            val sec =
                (((hour * 60 + minute) * 60) + seconds).toLong()
            val rt2 =
                ((nextTime.hour + rt) * 60 + nextTime.minute) * 60.toLong() * 1000 - sec * 1000
            // The previous Ramadan timer is cancelled before a new one is created, so only one
            // runs.
            ramadanCountDownTime?.cancel()
            ramadanCountDownTime = RamadanCountDownTimer(
                this@HomeViewModel,
                isIftor, rmd, todayInt, sukur,
                hour, minute, ramadanTimeData, rt2
            )
            ramadanCountDownTime?.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun updateWallet() {
        homeUseCase.updateWallets().launchIn(viewModelScope)
    }

    /**
     * Reads the status held by the Ramadan use case; checkRamadanTime compares it with 1.
     */
    fun getPrayTimeStatus(): Int = ramadanTimeUseCase.prayTimeStatus

    /**
     * Cancels every Ramadan collector and starts a fresh set. Repeated calls from loadPrayTime,
     * checkRamadanTime, OpenRamadanTime and uploadRamadanTime therefore never duplicate
     * collectors. Each two-day emission drops nulls and goes to showRamadanTime, which restarts
     * the countdown.
     */
    fun getTodayRamadanTime() {
        ramadanJobs.forEach { it.cancel() }
        ramadanJobs.clear()
        getRamadan()
        ramadanJobs += ramadanTimeUseCase.todayRamadanTimeTwoDay.onEach { rmdTwoDay ->
            _ramadanTimeState.update { state ->
                state.copy(
                    currentRamadanTime = rmdTwoDay.filterNotNull()
                )
            }
            showRamadanTime(_ramadanTimeState.value.currentRamadanTime as ArrayList<RamadanTimeData?>)
        }.launchIn(viewModelScope)

        ramadanJobs += ramadanTimeUseCase.todayRamadanTime.onEach { rmd ->
            _ramadanTimeState.update { state ->
                state.copy(
                    currentRamadanDay = rmd
                )
            }
        }.launchIn(viewModelScope)
    }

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
            HomeIntent.MoveInstallment, HomeIntent.OpenAllFavorites, HomeIntent.NeedToUpdateSportBurnsMode -> Unit
            is HomeIntent.ShowCardModal -> _uiState.update { it.copy(showCardModal = true) }
            is HomeIntent.ChangeTotalBalance -> changeTotalBalance(intent.status)
            is HomeIntent.ChangeCardTotalBalance -> intent.cardData?.let { changeCardToTotalBalance(it) }
            is HomeIntent.UpdateWallets -> updateWallet()
            is HomeIntent.BalanceStatus -> loadBalanceStatus()
            is HomeIntent.UploadFavorites -> {
                viewModelScope.launch {
                    homeUseCase.uploadFavorites() }
            }
            is HomeIntent.ContactQuery -> {
                // The text is stored on every call, but the debounced collector is created only
                // once; later text reaches it through searchTextState. With debounce(200), typing
                // a, ab and abc within 200 ms sends one query, for abc.
                _searchTextState.value = intent.query.orEmpty()
                if (contactQueryJob?.isActive != true) {
                    contactQueryJob = searchTextState
                        .debounce(200)
                        .onEach { value ->
                            contactsJob?.cancel()
                            // Each debounced value cancels the previous contacts collector, so
                            // only the latest query writes contactsCursor.
                            contactsJob = homeUseCase.getContactsByQuery(value)
                        .onEach { contacts -> _uiState.update { it.copy(contactsCursor = contacts) } }
                        .launchIn(viewModelScope)
                }
                        .launchIn(viewModelScope)
                }
            }
            is HomeIntent.PhoneNumber -> _uiState.update { it.copy(phoneNumber = intent.phone.orEmpty()) }
            is HomeIntent.ShowContactModal -> _uiState.update { it.copy(openBottomSheet = true) }
            is HomeIntent.LoadPrayTime -> loadPrayTime()
            is HomeIntent.SwipeRefresh -> _uiState.update { it.copy(swipeRefresh = intent.isRefreshing) }
            is HomeIntent.CloseModals -> _uiState.update { it.copy(showCardModal = false, openBottomSheet = false) }
            is HomeIntent.ClearCache -> clearCache()
            is HomeIntent.ChangeWidget -> {
                viewModelScope.launch { homeUseCase.changeMainItemVisibility(intent.mainScreenItem) }
            }
            is HomeIntent.StartShimmer -> _uiState.update { it.copy(startShimmer = intent.isShow) }
            is HomeIntent.CountRefreshUpdate -> {
                // A non-zero count is stored plus one, and zero stays zero; for example, 2 becomes
                // 3.
                _uiState.update { it.copy(countRefresh = if (intent.count != 0) intent.count + 1 else intent.count) }
            }
            is HomeIntent.SwipeRefreshCount -> {
                // Three-step cycle that shows the refresh indicator on every swipe. The first and
                // second swipes refresh cards, wallets and profile. The third reloads app data,
                // clears the cache and resets the counter, so the fourth swipe starts again at
                // step 1.
                currentRefreshCount += 1
                _uiState.update { it.copy(swipeRefresh = true) }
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
                // Read synchronously from the config repository and shown as text.
                _uiState.update { it.copy(badgeCount = configRepository.getNotificationCount().toString()) }
            }
            is HomeIntent.SaveNotificationCount -> {
                // Persists the count and shows it at once, without waiting for a reload.
                homeUseCase.saveNotificationCount(intent.count)
                _uiState.update { it.copy(badgeCount = intent.count.toString()) }
            }

            is HomeIntent.UpdateCardStatusAndBalance -> {
                viewModelScope.launch {
                    homeUseCase.updateCardStatusAndBalance()
                }
            }

            is HomeIntent.UpdateProfile -> loadProfile()
            is HomeIntent.LoadMainUI -> loadMainUI()
            is HomeIntent.LoadTopPayments -> {
                // Takes only the icons of the first three entries (indices 0 to 2), turning a null
                // image into an empty string. The state is left untouched for a non-success result
                // or an empty list.
                topPaymentsUseCase.cachedTopPayments()
                    .onEach { result ->
                        if (result is ResultData.Success) {
                            // Icons of the first three top payments
                            val icons = ArrayList<String>()
                            result.data.forEachIndexed { index, payload ->
                                if (index <= 2) icons.add(payload.img ?: "")
                            }
                            if (icons.isNotEmpty()) {
                                _uiState.update { it.copy(topPaymentsIcons = ProviderIconsModel(icons)) }
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
            is HomeIntent.DragDropCards -> {
                // Applies the swap extension with the two indices, then renumbers positionOrder
                // from list positions. The new order is persisted only when OnDragEnd arrives.
                val cards = _cardState.value.cards
                    .swap(intent.fromIndex, intent.toIndex)
                    .mapIndexed { index, card -> card.copy(positionOrder = index) }
                _cardState.update { it.copy(cards = cards) }
            }
            is HomeIntent.OnDragEnd -> editCardsAndAccounts(_cardState.value.cards)
            is HomeIntent.ChangeNotificationState -> {
                // Every notification state change also raises the snackbar flag, which
                // HideSnackbarState clears.
                ramadanTimeUseCase.changeNotificationState()
                    .onEach { state ->
                        _ramadanTimeState.update { it.copy(ramadanTimeNotificationStateData = state, showSnackbarState = true) }
                    }
                    .launchIn(viewModelScope)
            }
            is HomeIntent.HideSnackbarState -> _ramadanTimeState.update { it.copy(showSnackbarState = false) }
            is HomeIntent.ChangeStateButton -> _ramadanTimeState.update { it.copy(noitificationButtonEnabled = intent.value) }
            is HomeIntent.OpenRamadanTime -> {
                getTodayRamadanTime()
                _ramadanTimeState.update { it.copy(openRamadanTime = intent.value) }
            }
            is HomeIntent.CheckRamadanTime -> checkRamadanTime()
            is HomeIntent.SwapItemWidget -> {
                // Equal indices return early; otherwise both indices are resolved against
                // activeWidgets as read now, before the coroutine runs.
                if (intent.fromItem == intent.toItem) return
                val activeWidgets = _uiState.value.activeWidgets
                viewModelScope.launch {
                    val fromItem = activeWidgets[intent.fromItem]
                    val toItem = activeWidgets[intent.toItem]
                    homeUseCase.swapMainItem(fromItem, toItem)
                }
            }
            is HomeIntent.UploadWidgets -> { viewModelScope.launch { homeUseCase.uploadWidgets() } }
            is HomeIntent.UpdateSnackBarState -> _uiState.update { it.copy(snackBarState = intent.value) }
            is HomeIntent.LoadShopOffers -> loadShopOffersMiniApp(intent.id)
            is HomeIntent.OpenAddCard -> {
                _uiState.update { it.copy(openAddCard = intent.value) }
                viewModelScope.launch {
                    // The welcome pray time flag is set only when the stored status equals 2.
                    val showPrayTimeModal = homeUseCase.getPrayTimeStatus() == 2
                    _uiState.update { it.copy(isShowWelcomePrayTime = showPrayTimeModal) }
                }
            }

            is HomeIntent.SendMixPanelEvent -> {
                viewModelScope.launch {
                    // Builds the event from the type's value, the action and the value, then sends
                    // it off the caller's path.
                    val property = MixPanelProperty(intent.type.value, intent.action, intent.value)
                    mixPanelUseCase.sendEvent(property)
                }
            }

            is HomeIntent.UpdatePrayTime -> {
                // Hides the welcome prompt and sets the status in memory right away: 1 for true, 2
                // for false. It then persists the status on IO, reloads pray time only when
                // enabled, and updates the widget and toggles on IO.
                _uiState.update { it.copy(isShowWelcomePrayTime = false) }
                prayTimeUseCase.prayTimeStatus = (
                    if (intent.status) 1
                    else 2
                )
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
              // The welcome flag is shown only when the stored status is 0.
              val prayTimeState = homeUseCase.getPrayTimeStatus()
                _uiState.update { it.copy(isShowWelcomePrayTime = prayTimeState == 0) }
            }

            is HomeIntent.LoadTestGroup -> {
                val testGroup = testGroupUseCase.getTestGroup()
                // Group A opens payment_screen; any other value, including an unknown one, opens
                // payment_account_screen.
                val startScreen = if (testGroup == TestGroup.A.name) "payment_screen" else "payment_account_screen"
                _uiState.update { it.copy(paymentRoute = startScreen) }
            }
        }
    }

    /**
     * Starts another loadRamadanDays collector in viewModelScope without waiting for it; the job
     * is not kept, so it runs until the scope ends. It then restarts today's Ramadan collectors.
     */
    suspend fun uploadRamadanTime() {
        ramadanTimeUseCase.loadRamadanDays().launchIn(viewModelScope)
        getTodayRamadanTime()
    }

    private fun loadIbodatSectionBanner() {
            viewModelScope.launch {
                    // Runs the ibodat section load for its side effects; banners already split by
                    // uiSection fill ibodatSection in loadBanners.
                    homeUseCase.loadIbodatSection()
            }
    }

    private fun loadMainUI() {
            // emit on a MutableStateFlow does not suspend, and an equal consecutive list is
            // skipped by StateFlow equality.
            homeUseCase.loadUISections()
                    .onEach { _mainState.emit(it) }
                    .launchIn(viewModelScope)
    }

    private fun loadFavorites() {
            // The loading flag is shown only when no favorites are in state yet, so a reload keeps
            // the old list visible.
            _uiState.update { it.copy(favLoading = it.favorites.isEmpty()) }
            homeUseCase.loadFavorites()
                    .onEach { data: List<FavoriteData> ->
                            _uiState.update {
                                    it.copy(
                                            favLoading = false,
                                            favorites = data
                                    )
                            }
                    }
                    .launchIn(viewModelScope)
    }

    private fun loadCards() {
            // Sets loading on both states. Each emission then copies the cards into both, clears
            // loading and ends any swipe refresh. A card with isVirtual null counts as
            // non-virtual, since only true is excluded from the emptiness check.
            _cardState.update { it.copy(cardsLoading = true) }
            _uiState.update { it.copy(cardsLoading = true) }
            homeUseCase.loadCards()
                    .onEach { data: List<CardData> ->
                            // Empty when every card is either virtual or an installments card
                            val isEmpty = data.none { it.isVirtual != true && it.cardType != "installments" }
                            _cardState.update {
                                    it.copy(
                                            cards = data,
                                            cardsLoading = false,
                                            isCardsEmpty = isEmpty
                                    )
                            }
                            // Ends the pull-to-refresh started by SwipeRefreshCount whenever any
                            // card emission arrives.
                            _uiState.update { it.copy(swipeRefresh = false) }
                            _uiState.update {
                                    val isEmpty = data.none { it.isVirtual != true && it.cardType != "installments" }
                                    it.copy(
                                            cards = data,
                                            cardsLoading = false,
                                            isCardsEmpty = isEmpty
                                    )
                            }
                    }
                    .launchIn(viewModelScope)
    }

    private fun loadOnlyCards() {
            homeUseCase.getCards()
                    .onEach { cards: List<CardData> ->
                            _uiState.update { it.copy(onlyCards = cards) }
                    }
                    .launchIn(viewModelScope)
    }

    /**
     * Removes the app whose id equals the result of getTasbehId before publishing the list.
     */
    private suspend fun loadApplications(apps: List<MiniAppPayload>) {
        val tasbehId = homeUseCase.getTasbehId()
        _miniAppState.update { it.copy(miniApps = apps.filter { app -> app.id != tasbehId }) }
    }

    /**
     * Each result is handled in its own coroutine because loadApplications suspends. Empty keeps
     * isLoading true, and Error clears it and stores the message or an empty string. Success with
     * null data clears loading without changing the list.
     */
    private fun loadMiniApp() {
            _miniAppState.update { it.copy(isLoading = true) }
            miniAppUseCase.getMiniApp()
                    .onEach { data: ResultData<List<MiniAppPayload>> ->
                            viewModelScope.launch {
                                    when (data) {
                                            is ResultData.Error -> {
                                                    _miniAppState.update {
                                                            it.copy(isLoading = false, error = data.error.message.orEmpty())
                                                    }
                                            }
                                            is ResultData.Empty -> {
                                                    _miniAppState.update { it.copy(isLoading = true) }
                                            }
                                            is ResultData.Success -> {
                                                    data.data?.let { loadApplications(it) }
                                                    _miniAppState.update { it.copy(isLoading = false) }
                                            }
                                    }
                            }
                    }.launchIn(viewModelScope)
    }

    private fun loadMyHome() {
            // The loading flag is shown only when myHomeData is still empty; each emission then
            // stores the homes and records whether the list is empty.
            _uiState.update { it.copy(myHomeLoading = it.myHomeData.isEmpty()) }
            homeUseCase.getMyHomes()
                    .onEach { homes: List<FavoriteCategoryPayload> ->
                            _uiState.update {
                                    it.copy(
                                            myHomeLoading = false,
                                            myHomeData = homes,
                                            isMyHomeEmpty = homes.isEmpty()
                                    )
                            }
                    }
                    .launchIn(viewModelScope)
    }
}
