/*
 * Turns the flows from several use cases (favorites, top payments, homes, providers, banner,
 * cashback status, requisites) into one ProviderUiState and updates it from screen intents. Every
 * result is merged into the shared uiState with update, so the parts can arrive in any order
 * without overwriting each other. Provider listing and provider search share requestJob, so
 * starting either one cancels whichever list request is still running. The init block reads the
 * navigation argument and sets isAddFavorite before load() runs, because loadProviders passes that
 * flag to the provider request.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.args.payment.PaymentArgs
import tj.alif.mobi.core.common.enums.MixPanelEventValues
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.model.enums.TestGroup
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.mixpanelproperty.MixPanelProperty
import tj.alif.mobi.core.model.provider.ProviderIconsModel
import tj.alif.mobi.domain.usecase.TestGroupUseCase
import tj.alif.mobi.domain.usecase.config.ConfigUseCase
import tj.alif.mobi.domain.usecase.mixpanel.MixPanelUseCase
import tj.alif.mobi.domain.usecase.profile.ProfileUseCase
import tj.alif.mobi.uz.payment.domain.usecase.FavoriteUseCase
import tj.alif.mobi.uz.payment.domain.usecase.ProviderUseCase
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentMainScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.ProviderIntent
import tj.alif.mobi.uz.payment.presentation.state.ProviderUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.ProviderMainViewModel

/**
 * Every collector is launched in viewModelScope, so all of them stop when the ViewModel is
 * cleared.
 */
@HiltViewModel
class ProviderViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val favoriteUseCase: FavoriteUseCase,
    private val providerUseCase: ProviderUseCase,
    private val testGroupUseCase: TestGroupUseCase,
    private val profileUseCase: ProfileUseCase,
    private val configUseCase: ConfigUseCase,
    private val mixPanelUseCase: MixPanelUseCase
) : ViewModel(), ProviderMainViewModel {

    /**
     * Every field is changed through update with copy, which applies each change to the latest
     * state even when several flows emit close together.
     */
    override val uiState = MutableStateFlow(ProviderUiState())

    /**
     * Holds the query for the debounced search pipeline, kept apart from the searchText field
     * shown in uiState.
     */
    private val searchText = MutableStateFlow("")
    /**
     * The running provider list or search collection, kept so the next request can cancel it and
     * an older, slower result cannot overwrite a newer one.
     */
    private var requestJob: Job? = null

    init {
        // The argument is compared by enum name, so a value matching neither PAYMENT nor
        // ADD_FAVORITE leaves the action type and isAddFavorite unchanged.
        val args = PaymentMainScreenDestination.argsFrom(savedStateHandle)
        val type = args.args

        // Only group "A" routes to payment_screen. Any other group, including an unknown one, gets
        // payment_account_screen.
        val group = testGroupUseCase.getTestGroup()
        uiState.update {
            it.copy(
                testGroup = group,
                paymentRoute = if (group == TestGroup.A.name) {
                    "payment_screen"
                } else {
                    "payment_account_screen"
                }
            )
        }
        if (type == ProviderActionType.PAYMENT.name) {
            uiState.update {
                it.copy(
                    providerActionType = ProviderActionType.PAYMENT
                )
            }
        } else if (type == ProviderActionType.ADD_FAVORITE.name) {
            uiState.update {
                it.copy(
                    providerActionType = ProviderActionType.ADD_FAVORITE,
                    isAddFavorite = true
                )
            }
        }

        // Stays subscribed, so each later emission of the requisites category replaces the
        // requisite model.
        configUseCase.getTransferCategory(TransferCategory.REQUISITES).onEach { resources ->
            uiState.update {
                it.copy(
                    requisite = resources.model
                )
            }
        }.launchIn(viewModelScope)

        // Runs after the action type is set, because loadProviders reads isAddFavorite when it
        // builds its request.
        load()
    }

    private fun initSearch() {
        // Waits until typing has paused for 300 ms. Because StateFlow skips a value equal to the
        // current one, typing back to the same text does not search again.
        searchText.debounce(300).onEach {
            // A query of one or two characters starts no request, so the list shown before stays
            // in place.
            if (it.isNotEmpty() && it.length > 2) {
                searchProvider()
            }
            // Clearing the query reloads the full provider list in place of the search results.
            if (it.isEmpty()) {
                loadProviders()
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Every loader starts its own collector at once, so results arrive independently and not in
     * this order.
     */
    private fun load() {
        loadCashBackStatus()
        loadTopPayments()
        loadFavorites()
        loadMyHome()
        // Runs before initSearch, and the empty starting query reaches the debounced collector
        // too, so on first load loadProviders can run a second time and cancel the first request.
        loadProviders()
        initSearch()
        loadBannerUrl()
    }

    private fun loadBannerUrl() {
        providerUseCase.getBannerUrl().onEach { bannerUrl ->
            uiState.update {
                it.copy(
                    uiImageUrl = bannerUrl
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun loadCashBackStatus() {
        profileUseCase.getCashBackStatus().onEach { status ->
            uiState.update {
                it.copy(
                    isRandomCashBack = status
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun loadFavorites() {
        favoriteUseCase.getFavorites().onEach { providers ->
            uiState.update {
                it.copy(
                    favorites = providers,
                    loadingFavorites = false
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun loadMyHome() {
        favoriteUseCase.getMyHomes().onEach { providers ->
            uiState.update {
                it.copy(
                    myHome = providers,
                    loadingMyHome = false
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun loadProviders() {
        // Cancels any search still running so its late result cannot replace this list.
        requestJob?.cancel()
        // The first argument is always 0 here, and isAddFavorite comes from the state set in init.
        requestJob = providerUseCase.getProviders(0, uiState.value.isAddFavorite)
            .onEach { providers ->
                uiState.update {
                    it.copy(
                        providers = providers,
                        loadingProvides = false
                    )
                }
            }.launchIn(viewModelScope)
    }

    private fun loadTopPayments() {
        favoriteUseCase.getTopPayments().onEach { providers ->
            uiState.update {
                it.copy(
                    loadingFavorites = false
                )
            }
            // With an empty list, only the loading flag is cleared, so topPayments and its icons
            // keep their earlier values.
            if (providers.isNotEmpty()) {
                // Icons are taken from the first three top payments only
                val array = arrayListOf<String>()
                // For five providers, the icons come from indices 0, 1 and 2. A provider with a
                // null img adds an empty string, so the icon stays in its position.
                providers.forEachIndexed { index, model ->
                    if (index <= 2) array.add(model.img ?: "")
                }
                uiState.update {
                    it.copy(
                        topPayments = providers,
                        topPaymentsIcons = ProviderIconsModel(array),
                        loadingFavorites = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun searchProvider() {
        // The loading flag is raised before the old job is cancelled. It is cleared only by a
        // Success or Error result.
        uiState.update { it.copy(loadingProvides = true) }
        // Cancelling here drops a pending full-list load or an earlier search.
        requestJob?.cancel()
        requestJob = providerUseCase.searchProvider(searchText.value).onEach { resultData ->
            if (resultData is ResultData.Success) {
                val data = resultData.data
                uiState.update {
                    it.copy(
                        loadingProvides = false,
                        providers = data
                    )
                }
            }
            // On an error the list is emptied instead of keeping stale results. Results of any
            // other kind change nothing, and loading stays true.
            if (resultData is ResultData.Error) {
                uiState.update {
                    it.copy(
                        loadingProvides = false,
                        providers = emptyList()
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    override fun eventDispatcher(intent: ProviderIntent) {
        when (intent) {
            is ProviderIntent.Search -> {
                // The visible text and the isSearch flag update at once, while the request itself
                // waits for the debounce on the searchText flow.
                uiState.update {
                    it.copy(
                        isSearch = intent.name.isNotEmpty(),
                        searchText = intent.name
                    )
                }
                // emit on a MutableStateFlow does not suspend, so this launch only gives it a
                // coroutine to run in.
                viewModelScope.launch {
                    searchText.emit(intent.name)
                }
            }
            // Calling load() again starts another set of collectors alongside those started in
            // init.
            ProviderIntent.Load -> load()
            // Resets args to an empty string after the screen has consumed it.
            ProviderIntent.ClearArgs -> uiState.update { it.copy(args = "") }
            is ProviderIntent.SetArgs -> {
                // Builds a reflective Moshi adapter with KotlinJsonAdapterFactory on every SetArgs
                // intent.
                val moshi: JsonAdapter<PaymentArgs> = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(PaymentArgs::class.java)
                // Only the id comes from the intent, and the other two fields are serialized as
                // empty strings.
                val args = moshi.toJson(PaymentArgs(intent.id, "", ""))
                uiState.update {
                    it.copy(
                        args = args
                    )
                }
            }
            // Each analytics intent sends a PROVIDER_SELECTED event whose "method" property names
            // where the provider was picked, here the favorites list.
            ProviderIntent.SendMixPanelEventForFavorites -> {
                viewModelScope.launch {
                    val event = MixPanelProperty(
                        MixPanelEvents.PROVIDER_SELECTED.value, "method", MixPanelEventValues.PAYMENT_FAVORITE.value
                    )

                    mixPanelUseCase.sendEvent(event)
                }
            }

            // The same event with the my-home source value.
            ProviderIntent.SendMixPanelEventForMyHome -> {
                viewModelScope.launch {
                    val event = MixPanelProperty(
                        MixPanelEvents.PROVIDER_SELECTED.value,
                        "method",
                        MixPanelEventValues.PAYMENT_MY_HOME.value
                    )

                    mixPanelUseCase.sendEvent(event)
                }
            }

            // The same event with the categories source value.
            ProviderIntent.SendMixpanelEventForCategory -> {
                viewModelScope.launch {
                    val event = MixPanelProperty(
                        MixPanelEvents.PROVIDER_SELECTED.value,
                        "method",
                        MixPanelEventValues.PAYMENT_CATEGORIES.value
                    )

                    mixPanelUseCase.sendEvent(event)
                }
            }

            // The same event with the search source value, sent in its own coroutine so the caller
            // is not blocked.
            ProviderIntent.SendMixpanelEventForSearch -> {
                viewModelScope.launch {
                    val event = MixPanelProperty(
                        MixPanelEvents.PROVIDER_SELECTED.value,
                        "method",
                        MixPanelEventValues.PAYMENT_SEARCH.value
                    )

                    mixPanelUseCase.sendEvent(event)
                }
            }
        }
    }
}
