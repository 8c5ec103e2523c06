/*
 * Drives the main screen by turning each MainIntent into a loader that collects a use-case or
 * repository flow in viewModelScope and copies the result into one of several read-only
 * StateFlows. Creating the view model dispatches a fixed batch of intents at once, so all of those
 * collectors run side by side and each one writes only its own fields. Image paths from the
 * backend are turned into full addresses by prefixing base URLs stored in the injected
 * SharedPreferences. A combined watch over cards, card orders and profile state decides when to
 * raise the add-card bottom sheet, and a swipe-refresh counter moves between a light reload and a
 * full reload.
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels

import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.appCardState
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cashBackBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.common.helpers.PreferenceHelper.storiesBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.uiBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletVerifiedStatus
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.provider.getCategoriesAndProviders
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.components.avatars.AvatarType
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.usecase.appData.AppDataUseCaseTj
import tj.alif.mobi.domain.usecase.config.ConfigUseCase
import tj.alif.mobi.domain.usecase.providers.GetCategoriesUseCase
import tj.alif.mobi.domain.usecase.subscription.SubscriptionUseCase
import tj.alif.mobi.feature.tj.cards.domain.usecase.CardsUseCase
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.CardOrderedUiState
import tj.alif.mobi.feature.tj.main.domain.usecase.MainUseCase
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.CardsState
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.CashBacksState
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.CategoriesState
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.MainUiState
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.MiniAppState
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.PhoneConfirmedState
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.StoriesState

/**
 * Hilt injects the use cases, repositories and the default SharedPreferences, which the
 * PreferenceHelper extension properties read and write. Screens read the public StateFlows and
 * send every action through onEventDispatcher; the only other public call is
 * getTransferCategoryByType.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    internal val mainUseCase: MainUseCase,
    private val appDataUseCase: AppDataUseCaseTj,
    internal val configRepository: ConfigRepository,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val categoryUseCase: GetCategoriesUseCase,
    private val configUseCase: ConfigUseCase,
    private val cardAllUseCase: CardsUseCase,
    private val defaultPrefs: SharedPreferences
) : ViewModel() {

    /**
     * Many loaders write different fields of this one state through update, which copies only the
     * fields each loader owns, so concurrent collectors do not overwrite each other's data.
     * uiState returns the same flow object under a read-only type.
     */
    internal val _uiState = MutableStateFlow(MainUiState())
    val uiState: StateFlow<MainUiState> get() = _uiState

    /**
     * Replaced as a whole list on each emission of loadUISections; it is never merged with earlier
     * values.
     */
    private val _mainState: MutableStateFlow<List<MainScreenItem>> = MutableStateFlow(emptyList())
    val mainState: StateFlow<List<MainScreenItem>> get() = _mainState

    /**
     * Two loaders fill this state: loadCategories sets providerList and getLocalTransfersSection
     * sets transfers.
     */
    private val _categoriesState: MutableStateFlow<CategoriesState> = MutableStateFlow(
        CategoriesState()
    )
    val categoriesState: StateFlow<CategoriesState> get() = _categoriesState

    private val _cashBacksState: MutableStateFlow<CashBacksState> =
        MutableStateFlow(CashBacksState())
    val cashBacksState: StateFlow<CashBacksState> get() = _cashBacksState

    private val _storiesState: MutableStateFlow<StoriesState> = MutableStateFlow(StoriesState())
    val storiesState: StateFlow<StoriesState> get() = _storiesState

    private val _cardsState: MutableStateFlow<CardsState> = MutableStateFlow(CardsState())
    val cardsState: StateFlow<CardsState> get() = _cardsState

    private val _cardOrderedUiState: MutableStateFlow<CardOrderedUiState> =
        MutableStateFlow(CardOrderedUiState())
    val cardOrderedUiState: StateFlow<CardOrderedUiState> get() = _cardOrderedUiState

    private val _miniAppsState: MutableStateFlow<MiniAppState> =
        MutableStateFlow(MiniAppState())
    val miniAppState: StateFlow<MiniAppState> get() = _miniAppsState

    /**
     * Starts as Default and stays Default until a plan name matches an AvatarType entry.
     */
    internal val _subscriptionStatus: MutableStateFlow<AvatarType> =
        MutableStateFlow(AvatarType.Default)
    val subscription: StateFlow<AvatarType> get() = _subscriptionStatus

    private val _phoneConfirmedState = MutableStateFlow(PhoneConfirmedState())
    val phoneConfirmed: StateFlow<PhoneConfirmedState> get() = _phoneConfirmedState
    /**
     * Compose state that only shouldNavigateToAddCardScreen sets to true. Only the
     * ResetAddCardBottomSheetState intent sets it back to false.
     */
    var addCardBottomSheetState = mutableStateOf(false)
        private set

    /**
     * Counts swipe refreshes from 0 to 3 and goes back to 0 on the third pull; see
     * swipeToRefreshCount.
     */
    private var currentRefreshCount = 0

    var showOnce = 1

    /**
     * Each dispatch starts its own coroutine or collector and returns at once, so this order only
     * decides which work starts first, not which finishes first. LoadProfile feeds profileData,
     * which the add-card check below reads.
     */
    init {
        onEventDispatcher(MainIntent.LoadProfile)
        onEventDispatcher(MainIntent.GetMiniApps)
        onEventDispatcher(MainIntent.LoadSubscriptionStatus)
        onEventDispatcher(MainIntent.LoadCardsAndAccountsRemote)
        onEventDispatcher(MainIntent.GetWalletBalanceVisibility)
        onEventDispatcher(MainIntent.GetNotificationCount)
        onEventDispatcher(MainIntent.LoadAppData)
        onEventDispatcher(MainIntent.LoadMainUI)
        onEventDispatcher(MainIntent.LoadCurrentBackground)
        onEventDispatcher(MainIntent.LoadCurrentThemeMode)
        onEventDispatcher(MainIntent.GetCardsAndAccounts)
        onEventDispatcher(MainIntent.GetLocalTransfersSection)
        onEventDispatcher(MainIntent.LoadCategories)
        onEventDispatcher(MainIntent.SendFirebaseToken)
        onEventDispatcher(MainIntent.LoadActiveWidgets)
        onEventDispatcher(MainIntent.LoadExistWidgets)
        onEventDispatcher(MainIntent.LoadTopCashBacks)
        onEventDispatcher(MainIntent.LoadCardOrders)
        shouldNavigateToAddCardScreen()
    }

    /**
     * Single entry point for screen actions and internal reloads. Intents with a payload pass
     * their fields to the handler, and any intent without a branch falls into else and does
     * nothing.
     */
    fun onEventDispatcher(intent: MainIntent) {
        when (intent) {
            is MainIntent.ChangeWidget -> changeMainItemVisibility(intent.mainScreenItem)
            MainIntent.LoadRemoteStories -> loadRemoteStories()
            MainIntent.GetLocalStories -> getLocalStories()
            MainIntent.GetNotificationCount -> getNotificationCount()
            MainIntent.GetProfile -> getProfile()
            MainIntent.GetWalletBalanceVisibility -> getWalletBalanceVisibility()
            MainIntent.LoadActiveWidgets -> loadActiveWidgets()
            MainIntent.LoadAppData -> loadAppData()
            MainIntent.LoadCategories -> loadCategories()
            MainIntent.ClearAndLoadCategories -> clearAndGetCategories()
            MainIntent.LoadCurrentBackground -> getCurrentBackground()
            MainIntent.LoadCurrentThemeMode -> getCurrentThemeMode()
            MainIntent.LoadExistWidgets -> loadExistWidgets()
            MainIntent.LoadCardsAndAccountsRemote -> loadCardsRemote()
            MainIntent.GetCardsAndAccounts -> getCardsAndAccounts()
            MainIntent.LoadMainUI -> loadMainUI()
            MainIntent.LoadProfile -> loadProfile()
            MainIntent.UpdateWalletNumber -> phoneConfirmed()
            MainIntent.LoadSubscriptionStatus -> getSubscriptionStatus()
            is MainIntent.SaveNotificationCount -> saveNotificationCount(intent.count)
            MainIntent.SwipeRefreshCount -> swipeToRefreshCount()
            MainIntent.UpdateWallets -> updateWallets()
            MainIntent.UpdateCardStatusAndBalance -> updateCardStatusAndBalance()
            is MainIntent.ChangeWalletBalanceVisibility -> changeWalletBalanceVisibility(intent.visible)
            is MainIntent.SwapItemWidget -> swapMainItem(intent.fromItem, intent.toItem)
            MainIntent.UploadWidgets -> uploadWidgets()
            MainIntent.LoadTopCashBacks -> loadTopCashBacks()
            MainIntent.GetLocalTransfersSection -> getLocalTransfersSection()
            MainIntent.GetMiniApps -> getMiniApps()
            MainIntent.LoadCardOrders -> getOrderedCards()
            MainIntent.SendFirebaseToken -> sendFirebaseToken()
            is MainIntent.ResetAddCardBottomSheetState -> addCardBottomSheetState.value = false
            else -> {}
        }
    }

    /**
     * Example: the first and second pulls refresh only the wallets and the card orders. The third
     * pull sets swipeRefresh, reloads categories after clearing them, reloads app data, card
     * status, profile and mini apps, then resets the counter so the fourth pull acts like the
     * first. swipeRefresh goes back to false when loadAppData next emits.
     */
    private fun swipeToRefreshCount() {
        currentRefreshCount++

        when (currentRefreshCount) {
            1, 2 -> {
                onEventDispatcher(MainIntent.UpdateWallets)
                onEventDispatcher(MainIntent.LoadCardOrders)
            }

            3 -> {
                _uiState.update { it.copy(swipeRefresh = true) }
                onEventDispatcher(MainIntent.ClearAndLoadCategories)
                onEventDispatcher(MainIntent.LoadAppData)
                onEventDispatcher(MainIntent.UpdateCardStatusAndBalance)
                onEventDispatcher(MainIntent.LoadProfile)
                onEventDispatcher(MainIntent.GetMiniApps)
                currentRefreshCount = 0
            }
        }
    }

    /**
     * fromItem and toItem are positions in the activeWidgets list as it is when the call is made,
     * and both must be valid indexes in it. Equal positions return before any coroutine starts.
     */
    private fun swapMainItem(fromItem: Int, toItem: Int) {
        if (fromItem == toItem) return
        val local = _uiState.value.activeWidgets
        viewModelScope.launch {
            mainUseCase.swapMainItem(
                fromItem = local[fromItem],
                toItem = local[toItem]
            )
        }
    }

    private fun changeMainItemVisibility(mainScreenItem: MainScreenItem) {
        viewModelScope.launch {
            mainUseCase.changeMainItemVisibility(mainScreenItem = mainScreenItem)
        }
    }

    /**
     * The argument means visible, but the state stores hidden, so visible = true gives
     * isWalletBalanceHidden = false. The UI state changes before the use case persists the same
     * inverted value.
     */
    private fun changeWalletBalanceVisibility(visibility: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(isWalletBalanceHidden = !visibility) }
            mainUseCase.changeWalletBalanceVisibility(visibility = !visibility)
        }
    }

    /**
     * Maps each Resource state onto StoriesState. Loading and Error leave stories null, while
     * Empty sets an empty list, so the UI can tell "nothing yet" apart from "nothing to show". On
     * Success each iconName is joined straight to storiesBaseUrl with no separator added, and a
     * null model leaves stories null. Any other Resource type is ignored.
     */
    private fun loadRemoteStories() {
        mainUseCase.loadRemoteStories().onEach {
            when (it) {
                is Resource.Loading -> {
                    _storiesState.update { data ->
                        data.copy(
                            isLoading = true,
                            error = "",
                            stories = null
                        )
                    }
                }

                is Resource.Error -> {
                    _storiesState.update { data ->
                        data.copy(
                            isLoading = false,
                            error = it.message.toString(),
                            stories = null
                        )
                    }
                }

                is Resource.Empty -> {
                    _storiesState.update { data ->
                        data.copy(
                            isLoading = false,
                            error = it.message.toString(),
                            stories = emptyList()
                        )
                    }
                }

                is Resource.Success -> {
                    _storiesState.update { data ->
                        data.copy(
                            isLoading = false,
                            error = "",
                            stories = it.model?.map { model ->
                                model.copy(
                                    iconName = defaultPrefs.storiesBaseUrl
                                            + model.iconName
                                )
                            }
                        )
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    private fun loadMainUI() {
        mainUseCase.loadUISections().onEach {
            // emit suspends only until the StateFlow holds the new value, and a StateFlow never
            // waits for its collectors.
            _mainState.emit(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Overwrites only stories and leaves isLoading and error as they were. getLocalStories is
     * called inside the update lambda, so it can run more than once if another writer changes the
     * state at the same moment.
     */
    private fun getLocalStories() {
        viewModelScope.launch {
            _storiesState.update { data ->
                data.copy(
                    stories = mainUseCase.getLocalStories().map { model ->
                        model.copy(
                            iconName = defaultPrefs.storiesBaseUrl
                                    + model.iconName
                        )
                    }
                )
            }
        }
    }

    private fun getNotificationCount() {
        // abs turns a negative stored count into a positive badge, for example -3 shows as "3".
        _uiState.update { it.copy(badgeCount = Math.abs(configRepository.getNotificationCount()).toString()) }
    }

    /**
     * Persists the count first, then shows it exactly as given, without the abs applied in
     * getNotificationCount.
     */
    private fun saveNotificationCount(count: Int) {
        mainUseCase.saveNotificationCount(count)
        _uiState.update { it.copy(badgeCount = (count.toString())) }
    }

    /**
     * Each emission of the profile load dispatches GetProfile, which starts a collection of
     * getProfile that copies the stored profile into the UI state.
     */
    private fun loadProfile() {
        mainUseCase.loadProfile().onEach {
            onEventDispatcher(MainIntent.GetProfile)
        }.launchIn(viewModelScope)
    }

    /**
     * A null profile gives null profileData and an empty phone number, not a null one.
     */
    private fun getProfile() {
        mainUseCase.getProfile().onEach {
            _uiState.update { uiState ->
                uiState.copy(
                    profileData = it?.profileData,
                    phoneNumber = it?.profileData?.phone ?: ""
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Finds the AvatarType entry whose name matches the plan name, ignoring letter case. A null or
     * unknown plan name gives Default. A new value is set for each name the flow emits.
     */
    private fun getSubscriptionStatus() {
        viewModelScope.launch {
            subscriptionUseCase.getPlanName().collect { planName ->
                _subscriptionStatus.value = AvatarType.values()
                    .firstOrNull { it.name.equals(planName, ignoreCase = true) } ?: AvatarType.Default
            }
        }
    }

    /**
     * Same pattern as the stories loader, but Empty has no branch here, so an Empty result leaves
     * the previous cashback state as it is. Each mainScreenPic is prefixed with cashBackBaseUrl.
     */
    private fun loadTopCashBacks() {
        mainUseCase.getTopCashBacks().onEach {
            when (it) {
                is Resource.Error -> {
                    _cashBacksState.update { data ->
                        data.copy(
                            isLoading = false,
                            error = it.message.toString(),
                            cashBacks = null
                        )
                    }
                }

                is Resource.Loading -> {
                    _cashBacksState.update { data ->
                        data.copy(isLoading = true, error = "", cashBacks = null)
                    }
                }

                is Resource.Success -> {
                    _cashBacksState.update { data ->
                        data.copy(
                            isLoading = false,
                            error = "",
                            cashBacks = it.model?.payload?.map { model ->
                                model.copy(
                                    mainScreenPic = defaultPrefs.cashBackBaseUrl
                                            + model.mainScreenPic
                                )
                            }
                        )

                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Starts the remote card load and does not wait for it. No state is set here.
     */
    private fun loadCardsRemote() {
        viewModelScope.launch {
            mainUseCase.loadCardsRemote()
        }
    }

    /**
     * Both loading flags are raised before the flow is collected, and both are cleared on the
     * first emission. Each emission builds two views of the same card list: one with base-URL
     * image paths for the cards state, and one with the raw cards for the wallet and bonus fields.
     */
    private fun getCardsAndAccounts() {
        _cardsState.update { it.copy(cardsLoading = true) }
        _uiState.update { it.copy(walletBalanceLoading = true) }

        mainUseCase.getCards().onEach {
            val data =
                it.map { data ->
                    data.copy(
                        cardDesignImg = defaultPrefs.cardsBaseUrl + data.cardDesignImg,
                        smallCardDesignImg = defaultPrefs.cardsBaseUrl + data.smallCardDesignImg,
                        brandLogoImg = defaultPrefs.cardsBaseUrl + data.brandLogoImg,
                        mainScreenCardBackgroundImg = defaultPrefs.cardsBaseUrl + data.mainScreenCardBackgroundImg,
                        mainScreenCardIcon = defaultPrefs.cardsBaseUrl + data.mainScreenCardIcon
                    )
                }

            // Wallet and bonus come from the raw list `it`, not from the prefixed `data`. Each is
            // the first card whose cardType equals "wallet" or "bonus", or null if there is none.
            _uiState.update { state ->
                state.copy(
                    startShimmer = false,
                    wallet = (it.map { it.toPayload() }
                        .firstOrNull { card -> card.cardType == "wallet" }),
                    bonus = (it.map { it.toPayload() }
                        .firstOrNull { card -> card.cardType == "bonus" }),
                    walletBalanceLoading = false
                )
            }
            // Comparing with false drops cards whose isVirtual is true and also cards whose
            // isVirtual is null. isBalanceHidden is read again from the preferences on each
            // emission.
            _cardsState.update { c ->
                c.copy(
                    cards = data.filter { it.isVirtual == false },
                    isBalanceHidden = defaultPrefs.isShowCardsBalance,
                    cardsLoading = false
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each app-data emission ends the shimmer and any swipe refresh, reloads categories and remote
     * cards, and recomputes the wallet-verified flag. The flag is written to the preferences first
     * and then read back into the UI state.
     */
    private fun loadAppData() {
        appDataUseCase().onEach {
            _uiState.update { op -> op.copy(startShimmer = false, swipeRefresh = false) }
            onEventDispatcher(MainIntent.LoadCategories)
            viewModelScope.launch {
                mainUseCase.loadCardsRemote()
            }
            // A missing or empty phoneConfirmationDate gives false.
            defaultPrefs.walletVerifiedStatus = isSixMonthsPassed(it?.payload?.phoneConfirmationDate)
            _uiState.update { s -> s.copy(walletVerifiedStatus = defaultPrefs.walletVerifiedStatus) }
        }.launchIn(viewModelScope)
    }

    private fun loadExistWidgets() {
        mainUseCase.loadExistWidgets().onEach {
            _uiState.update { base ->
                base.copy(existWidgets = it)
            }
        }.launchIn(viewModelScope)
    }

    private fun loadActiveWidgets() {
        mainUseCase.loadActiveWidgets().onEach {
            _uiState.update { base ->
                base.copy(activeWidgets = it)
            }
        }.launchIn(viewModelScope)
    }

    private fun uploadWidgets() {
        viewModelScope.launch {
            mainUseCase.uploadWidgets()
        }
    }

    private fun getWalletBalanceVisibility() {
        mainUseCase.getWalletBalanceVisibility().onEach { visibility ->
            _uiState.update { it.copy(isWalletBalanceHidden = visibility) }
        }.launchIn(viewModelScope)
    }

    private fun updateCardStatusAndBalance() {
        viewModelScope.launch {
            mainUseCase.updateCardStatusAndBalance()
        }
    }

    /**
     * Expects the exact pattern dd.MM.yyyy HH:mm:ss, in local time. Text in any other form makes
     * LocalDateTime.parse throw inside the calling collector. A time exactly six months old is not
     * after the limit and gives false; one second later gives true. plusMonths moves a day that
     * does not exist in the target month to that month's last day.
     */
    private fun isSixMonthsPassed(dateTimeString: String?): Boolean {
        if (dateTimeString.isNullOrEmpty()) return false
        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
        val inputDateTime = LocalDateTime.parse(dateTimeString, formatter)
        val currentDateTime = LocalDateTime.now()
        return currentDateTime.isAfter(inputDateTime.plusMonths(6))
    }

    /**
     * Only Success results are used. Loading or error results leave the previous providerList in
     * place. Providers and categories are merged by getCategoriesAndProviders into the list the
     * screen shows.
     */
    private fun loadCategories() {
        categoryUseCase.invoke(parent = 0).onEach {
            if (it is ResultData.Success) {
                val result =
                    getCategoriesAndProviders(it.data?.providers, it.data?.categories)
                _categoriesState.update { s -> s.copy(providerList = result) }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The clear runs before a new collection of loadCategories starts. Each call adds one more
     * collector in viewModelScope.
     */
    private fun clearAndGetCategories() {
        mainUseCase.clearCategories()
        loadCategories()
    }

    /**
     * Returns a new LiveData at once and fills it later, on each Success emission. Other results
     * never set a value, so observers may never receive one. The collector lives as long as
     * viewModelScope, and each call starts another one.
     */
    fun getTransferCategoryByType(catType: TransferCategory): MutableLiveData<UiTransferCategoryModel> {
        val response = MutableLiveData<UiTransferCategoryModel>()
        viewModelScope.launch {
            configUseCase.getTransferCategory(catType).collect {
                if (it is Resource.Success) {
                    response.value = it.model
                }
            }
        }
        return response
    }

    private fun getCurrentBackground() {
        mainUseCase.getCurrentBackground().onEach { uIBackgroundResponse ->
            _uiState.update { it.copy(currentUIBackground = uIBackgroundResponse) }
        }.launchIn(viewModelScope)
    }

    private fun getCurrentThemeMode() {
        mainUseCase.getCurrentThemeMode().onEach {
            _uiState.update { base -> base.copy(currentThemeMode = it) }
        }.launchIn(viewModelScope)
    }

    /**
     * walletBalanceLoading is cleared only on Success. Any other result leaves it true until a
     * later Success or a getCards emission clears it.
     */
    private fun updateWallets() {
        _uiState.update { it.copy(walletBalanceLoading = true) }
        mainUseCase.updateWallets().onEach {
            when (it) {
                is ResultData.Success -> {
                    _uiState.update { uiState ->
                        uiState.copy(
                            startShimmer = false,
                            wallet = (it.data?.firstOrNull { card -> card.cardType == "wallet" }),
                            bonus = (it.data?.firstOrNull { card -> card.cardType == "bonus" }),
                            walletBalanceLoading = false
                        )
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A Success with a null or empty model gives an empty mutable list, not null. Every other
     * Resource type, including Empty, sets the error from its message and clears the list.
     */
    private fun getMiniApps() {
        mainUseCase.getMiniApp().onEach {
            when (it) {
                is Resource.Loading ->
                    _miniAppsState.update { state -> state.copy(isLoading = true, error = "", miniApps = null) }

                is Resource.Success ->
                    _miniAppsState.update { state ->
                        state.copy(
                            isLoading = false,
                            error = "",
                            miniApps = if (it.model.isNullOrEmpty()) mutableListOf() else it.model
                        )
                    }

                else ->
                    _miniAppsState.update { state ->
                        state.copy(
                            isLoading = false,
                            error = it.message.toString(),
                            miniApps = null
                        )
                    }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Only the first section's bodies are used. When the section list is present it must not be
     * empty, because first() throws on an empty list. img and homeImg get the uiBaseUrl prefix at
     * the body level and at one level of children. A null item sets transfers to null.
     */
    private fun getLocalTransfersSection() {
        mainUseCase.getLocalTransfersSection().onEach { item ->
            val tab = item?.first()?.bodies?.map {
                it.copy(
                    img = defaultPrefs.uiBaseUrl + it.img,
                    homeImg = defaultPrefs.uiBaseUrl + it.homeImg,
                    child = it.child?.map { childItem ->
                        childItem.copy(
                            img = defaultPrefs.uiBaseUrl + childItem.img,
                            homeImg = defaultPrefs.uiBaseUrl + childItem.homeImg
                        )
                    }
                )
            }
            _categoriesState.update { s ->
                s.copy(transfers = tab)
            }
        }.launchIn(viewModelScope)
    }

    private fun sendFirebaseToken() {
        // Utils.launch is cleared before the work starts, so while it stays false, later
        // dispatches of this intent skip the config sync and the token send.
        if (Utils.launch) {
            Utils.launch = false
            configRepository.syncConfig()
            // The token arrives asynchronously. A failed task or a null result sends nothing, and
            // a result is handed to the one-argument sendFirebaseToken on the IO dispatcher.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) return@OnCompleteListener

                task.result?.let { result ->
                    viewModelScope.launch(Dispatchers.IO) {
                        sendFirebaseToken(result)
                    }
                }
            })
        }
    }

    /**
     * A Success marks the state as confirmed and reloads app data, which recomputes
     * walletVerifiedStatus. On Error the message comes from the model, not from the Resource, and
     * defaults to an empty string.
     */
    private fun phoneConfirmed() {
        configRepository.phoneConfirmation().onEach {
            when (it) {
                is Resource.Loading ->
                    _phoneConfirmedState.update { state -> state.copy(isLoading = true) }

                is Resource.Success -> {
                    _phoneConfirmedState.update { state -> state.copy(isLoading = false, success = true) }
                    onEventDispatcher(MainIntent.LoadAppData)
                }

                is Resource.Error ->
                    _phoneConfirmedState.update { state ->
                        state.copy(
                            isLoading = false,
                            error = it.model?.message ?: ""
                        )
                    }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Loading only raises the flag. Error clears the order list to empty and needs a non-null
     * message, because of the !! on message.
     */
    private fun getOrderedCards() {
        cardAllUseCase.getOrderedCards(isFromCards = true).onEach {
            when (it) {
                is Resource.Loading ->
                    _cardOrderedUiState.update { cardOrderedUiState -> cardOrderedUiState.copy(loading = true) }

                is Resource.Success ->
                    _cardOrderedUiState.update { cardOrderedUiState ->
                        cardOrderedUiState.copy(
                            loading = false,
                            listVisaOrder = it.model
                        )
                    }

                is Resource.Error ->
                    _cardOrderedUiState.update { cardOrderedUiState ->
                        cardOrderedUiState.copy(
                            loading = false,
                            listVisaOrder = emptyList(),
                            error = it.message!!
                        )
                    }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    // Suggests adding a card to unconfirmed users without cards or card orders, at most a limited number of times
    @OptIn(FlowPreview::class)
    private fun shouldNavigateToAddCardScreen() {
        // The block runs again whenever any of the three states changes. The sheet is suggested
        // only when there are no non-virtual cards, no card orders, the profile's limitsProfileId
        // equals P2P_NOT_CONFIRMED_ID, and no suggestion has been made yet. The preference and
        // state changes happen inside this transform, so debounce(300) delays only the downstream
        // Unit, not these side effects.
        combine(
            _cardsState,
            _cardOrderedUiState,
            _uiState
        ) { cards, cardOrders, mainUiState ->
            val checkToNavigate =
                cards.cards.isEmpty() && cardOrders.listVisaOrder.isNullOrEmpty() && mainUiState.profileData?.limitsProfileId == P2P_NOT_CONFIRMED_ID && !mainUiState.alreadySuggestedAddCard

            if (checkToNavigate) {
                // The stored counter goes up only when the sheet is not already open. Example:
                // with the counter at 10 the sheet opens and the counter becomes 11; after that
                // the check fails and the sheet is not raised again.
                if (defaultPrefs.appCardState <= 10) {
                    if (!addCardBottomSheetState.value) {
                        defaultPrefs.appCardState = defaultPrefs.appCardState + 1
                    }
                    addCardBottomSheetState.value = true
                    // Setting alreadySuggestedAddCard triggers this combine once more, and that
                    // run fails the check. So within one view model the sheet is raised at most
                    // once.
                    _uiState.update { it.copy(alreadySuggestedAddCard = true) }
                }
            }
            // Logs the stored counter on every run of the block, whether or not the sheet was
            // raised.
            Log.v("tag", defaultPrefs.appCardState.toString())
        }.debounce(300).launchIn(viewModelScope).start()
    }

    // Maps card data to a payload through a JSON round trip
    private fun CardData.toPayload(): CardPayload =
        GsonBuilder().create().let { gson ->
            val json = gson.toJson(this)
            // A new Gson instance is built on every call. Only CardData fields whose JSON names
            // match CardPayload fields carry over, and the result is copied once more before it is
            // returned.
            gson.fromJson(json, CardPayload::class.java)
        }.copy()

    companion object {
        // Compared with profileData.limitsProfileId in the add-card check.
        private const val P2P_NOT_CONFIRMED_ID = 3
    }
}
