/*
 * Drives an order screen that loads profile, delivery points and identification status together,
 * then splits cities into a delivery list and a pickup list. It keeps a separate city and office
 * selection for each tab in one StateFlow. Both tabs share the same callbacks, which act on
 * whichever tab is active when they run. A derived collector keeps buttonEnabled in step with the
 * active tab's selection, and createOrderData turns that selection into OrderData for orderSalom.
 * getOrderStatus checks for an existing application first and places an order only when none
 * exists.
 */
package tj.alif.mobi.salom.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.salom.IdentificationStatus
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.salom.data.remote.SalomRepository
import tj.alif.mobi.salom.domain.GetProfileInfoUseCase
import tj.alif.mobi.core.model.salom.OrderData

@HiltViewModel
class OrderSalomViewModel @Inject constructor(
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    private val cardsRepository: CardRepository,
    private val salomRepository: SalomRepository,
    private val identificationRepository: SalomRepository,
) : ViewModel() {

    /**
     * Names are filled only for verified profiles; hasIdentificationApplication is true when the
     * identification status is pending or successful.
     */
    data class ProfileInfo(
        val firstName: String?,
        val secondName: String?,
        val phone: String,
        val identificated: Boolean,
        val hasIdentificationApplication: Boolean,
    )

    data class City(
        val id: Int,
        val name: String,
        val hasDelivery: Boolean,
        val offices: List<Office>,
    )

    data class Office(
        val id: Int,
        val fullDisplayName: String,
        val shortDisplayName: String,
        val forDelivery: Boolean,
    )

    /**
     * Selection for one tab; office stays null until one is chosen, which keeps the order button
     * disabled.
     */
    data class TabState(
        val city: City,
        val office: Office? = null,
    )

    enum class OrderSalomTabs {
        DELIVERY, PICKUP_POINTS
    }

    /**
     * Single screen state; every callback updates it by copy, so fields a callback does not touch
     * keep their values.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val error: String? = null,
        val profileInfo: ProfileInfo? = null,
        val orderSuccess: Boolean = false,
        val deliveryData: List<City>? = null,
        val pickupData: List<City>? = null,
        val deliveryTabState: TabState? = null,
        val pickupTabState: TabState? = null,
        val currentActiveTab: OrderSalomTabs = OrderSalomTabs.DELIVERY,
        val buttonEnabled: Boolean = false,
        val hasSalomApplication: Boolean = false,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Clears the loading, error, success and application flags, leaving the loaded data and
     * selections in place.
     */
    fun navigatedToUploadDosc() {
        val activeState = _uiState.value
        _uiState.value = activeState.copy(
            isLoading = false,
            error = null,
            orderSuccess = false,
            hasSalomApplication = false,
        )
    }

    val onTabStateChanged: (OrderSalomTabs) -> Unit = { tab ->
        val state = _uiState.value
        _uiState.value = state.copy(currentActiveTab = tab)
        if (tab == OrderSalomTabs.DELIVERY) {
            // `state` was read before the tab changed. onCitySelected reads _uiState.value again,
            // so it sees the new tab and, if that tab has no state yet, fills it with its first city.
            if (state.deliveryTabState == null) state.deliveryData?.firstOrNull()?.let { onCitySelected(it) }
        } else {
            if (state.pickupTabState == null) state.pickupData?.firstOrNull()?.let { onCitySelected(it) }
        }
    }

    /**
     * Applies to the active tab only and does nothing when that tab already holds an equal City,
     * using data-class equality with offices included. Delivery picks the first office marked
     * forDelivery, so the button can enable at once. Pickup starts with no office until
     * onAddressSelected runs.
     */
    val onCitySelected: (City) -> Unit = onCitySelected@{ city ->
        when (_uiState.value.currentActiveTab) {
            OrderSalomTabs.DELIVERY -> {
                if (_uiState.value.deliveryTabState?.city == city) return@onCitySelected
                val firstDeliveryAddress = city.offices.firstOrNull { it.forDelivery }
                _uiState.value = _uiState.value.copy(
                    deliveryTabState = TabState(city, firstDeliveryAddress)
                )
            }

            OrderSalomTabs.PICKUP_POINTS -> {
                if (_uiState.value.pickupTabState?.city == city) return@onCitySelected
                _uiState.value = _uiState.value.copy(
                    pickupTabState = TabState(city, null)
                )
            }
        }
    }

    /**
     * Acts only on the pickup tab and needs a city already selected there, since pickupTabState!!
     * throws when it is null; on the delivery tab it does nothing.
     */
    val onAddressSelected: (Office) -> Unit = { office ->
        when (_uiState.value.currentActiveTab) {
            OrderSalomTabs.PICKUP_POINTS -> {
                _uiState.value = _uiState.value.copy(
                    pickupTabState = TabState(_uiState.value.pickupTabState!!.city, office)
                )
            }

            else -> {

            }
        }
    }

    /**
     * Sets loading before launching; the order is built from the state read inside the coroutine.
     */
    val orderSalom: () -> Unit = {
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            val result = salomRepository.orderSalom(_uiState.value.createOrderData())
            when {

                // Success means the call succeeded and returned true. A successful false or null
                // result goes to the error branch, with "Server error" because there is no
                // exception.
                result.isSuccess && result.getOrNull() == true -> {
                    _uiState.value = _uiState.value.copy(isLoading = false, orderSuccess = true)
                }

                else -> {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = result.exceptionOrNull()?.localizedMessage ?: "Server error"
                    )
                }
            }
        }
    }

    /**
     * A failure shows the error; otherwise a non-null result marks an existing application and
     * stops there.
     */
    val getOrderStatus: () -> Unit = {
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            val result = salomRepository.salomOrderStatus()
            when {
                result.isFailure -> {

                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = result.exceptionOrNull()?.localizedMessage ?: "Server error"
                    )

                }

                else -> {
                    val data = result.getOrNull()

                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = null,
                        hasSalomApplication = data != null,
                    )

                    // No existing application yet: place a new order
                    if (data == null) {
                        // orderSalom sets isLoading back to true right after the copy above
                        // cleared it.
                        orderSalom()
                    }
                }
            }
        }
    }

    init {
        // Enables the order button once the active tab has both a city and an office
        viewModelScope.launch {
            // Writing buttonEnabled in onEach re-emits _uiState and re-runs map, but the mapped
            // value is unchanged then, so distinctUntilChanged drops it and the loop ends.
            _uiState
                .map { state ->
                    val tabState = when (state.currentActiveTab) {
                        OrderSalomTabs.DELIVERY -> state.deliveryTabState
                        OrderSalomTabs.PICKUP_POINTS -> state.pickupTabState
                    }
                    tabState != null && tabState.office != null
                }
                .distinctUntilChanged { old, new ->
                    old == new
                }
                .onEach { enabled ->
                    val state = _uiState.value
                    _uiState.value = state.copy(buttonEnabled = enabled)
                }
                .collect()
        }
        viewModelScope.launch {
            // combine reruns the block with the latest value of each flow whenever any of them
            // emits, so the state can pass through loading and error several times before it
            // settles.
            combine(
                getProfileInfoUseCase.invoke(),
                cardsRepository.getDeliveryPoints(),
                identificationRepository.getIdentificationStatus(),
            ) { profile, cities, identification ->
                when {
                    // Loading takes priority over errors, and errors over success; any other mix,
                    // such as an Empty result, matches no branch and leaves the state as it is.
                    profile is Resource.Loading ||
                            cities is Resource.Loading ||
                            identification is Resource.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }

                    profile is Resource.Error ||
                            cities is Resource.Error ||
                            identification is Resource.Error -> {
                        // Shows the first non-null message in the order profile, cities,
                        // identification; it may still be null.
                        val error = profile.message ?: cities.message ?: identification.message
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            error = error,
                        )
                    }

                    profile is Resource.Success &&
                            cities is Resource.Success &&
                            identification is Resource.Success -> {
                        // A null list ends this emission with an error; null entries in a non-null
                        // list are dropped.
                        val citiesData = cities.model?.filterNotNull() ?: run {
                            _uiState.value = _uiState.value.copy(
                                isLoading = false,
                                error = "Error, no data"
                            )
                            return@combine
                        }
                        // Every city goes into the pickup list, but only with points whose
                        // isDelivery is exactly false; a null flag keeps a point out of both
                        // lists.
                        val pickupData = citiesData.map {
                            City(
                                id = it.id,
                                name = it.displayName,
                                hasDelivery = it.hasDelivery ?: false,
                                offices = it.deliveryPoints.filter { it.isDelivery == false }
                                    .map {
                                        Office(
                                            it.id,
                                            it.displayName,
                                            it.displayName.split("\n").firstOrNull()
                                                ?: it.displayName,
                                            it.isDelivery ?: false
                                        )
                                    }
                            )
                        }
                        // Only cities with hasDelivery true appear on the delivery tab, and their
                        // offices carry ids only, with empty display names.
                        val dataData = citiesData.filter { it.hasDelivery == true }
                            .map {
                                City(
                                    id = it.id,
                                    name = it.displayName,
                                    hasDelivery = it.hasDelivery ?: false,
                                    offices = it.deliveryPoints.filter { it.isDelivery == true }
                                        .map {
                                            Office(
                                                id = it.id,
                                                fullDisplayName = "",
                                                shortDisplayName = "",
                                                forDelivery = it.isDelivery ?: true
                                            )
                                        }
                                )
                            }
                        val info = ProfileInfo(
                            firstName = if (profile.model!!.verified) {
                                profile.model!!.firstName
                            } else null,
                            secondName = if (profile.model!!.verified) {
                                profile.model!!.lastName
                            } else null,
                            phone = profile.model!!.phone,
                            identificated = profile.model!!.verified,
                            hasIdentificationApplication =
                                identification.model is IdentificationStatus.ApplicationPending ||
                                        identification.model is IdentificationStatus.ApplicationSuccess
                        )
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            error = null,
                            profileInfo = info,
                            deliveryData = dataData,
                            pickupData = pickupData
                        )
                        // Preselects the first delivery city through onCitySelected, which writes
                        // to whichever tab is active at that moment; a later emission with an
                        // equal city is ignored by its equality check.
                        dataData.firstOrNull()?.let { onCitySelected(it) }
                    }
                }
            }.collect()
        }
    }

}

/**
 * Builds the request from the active tab: delivery gives true as the first field and pickup gives
 * false. A missing city or office id becomes -1, so a delivery tab with city 3 and no office gives
 * OrderData(true, 3, -1).
 */
fun OrderSalomViewModel.UiState.createOrderData(): OrderData {
    val (isSelf, city, officeId) = if (currentActiveTab == OrderSalomViewModel.OrderSalomTabs.DELIVERY) {
        Triple(true, deliveryTabState?.city?.id, deliveryTabState?.office?.id)
    } else {
        Triple(false, pickupTabState?.city?.id, pickupTabState?.office?.id)
    }
    return OrderData(isSelf, city ?: -1, officeId ?: -1)
}
