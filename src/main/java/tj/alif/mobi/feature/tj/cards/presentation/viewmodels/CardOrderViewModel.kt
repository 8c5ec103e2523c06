/*
 * Backs a multi-step ordering screen: it loads visa prices, delivery cities, payment info,
 * currency rates, payment methods and the user's profile, and it submits a secret key, OTP
 * requests and the payment. Most remote results are exposed as StateFlows of UIState, which is
 * rebuilt whole on each Loading, Success or Error emission. Form input lives in Compose
 * mutableStateOf fields, which the OrderEvents reducers update. postSecretKey reads visaOrderID
 * from paymentState, so getOrderInfo has to succeed before the key is posted. Several loaders
 * return early once their data is present, so repeated calls from recomposition do not refetch.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.darkMode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.uiImagesBaseUrl
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.AbilityPayload
import tj.alif.mobi.core.model.card.Cities
import tj.alif.mobi.core.model.card.OTPState
import tj.alif.mobi.core.model.card.OrderEvents
import tj.alif.mobi.core.model.card.OrderInfo
import tj.alif.mobi.core.model.card.PaymentInfo
import tj.alif.mobi.core.model.card.SecretKey
import tj.alif.mobi.core.model.card.VisaInfo
import tj.alif.mobi.core.model.config.CurrencyRates
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.payment.PaymentRepository
import tj.alif.mobi.domain.repository.ProfileRepository
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.feature.tj.cards.domain.usecase.CardOrderUseCase

@HiltViewModel
class CardOrderViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val paymentRepository: PaymentRepository,
    private val cardOrderUseCase: CardOrderUseCase,
    private val configRepository: ConfigRepository,
    private val providersByIdUseCase: GetProvidersByIdUseCase,
    private val preference: SharedPreferences,
) : ViewModel() {

    /**
     * Collects on viewModelScope's default dispatcher, unlike most other loaders here, which run
     * on IO. Each emission replaces the whole state, so a Loading emission drops any earlier
     * error.
     */
    fun getVisaInfo() {
        // Only loaded data stops a refetch; after an Error, data is still null, so a later call
        // retries.
        if (_priceState.value.data != null) return
        cardOrderUseCase.getVisaPrices().onEach {
            when (it) {
                is Resource.Success -> {
                    // Null entries are removed from the list, and a null model leaves data null.
                    _priceState.value = UIState(
                        data = it.model?.filterNotNull()
                    )
                }

                is Resource.Error -> {
                    _priceState.value = UIState(
                        error = it.message.toString()
                    )
                }

                is Resource.Loading -> {
                    _priceState.value = UIState(
                        isLoading = true
                    )
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    private val _priceState = MutableStateFlow(UIState<List<VisaInfo>>())
    val priceState: StateFlow<UIState<List<VisaInfo>>> get() = _priceState

    /**
     * Holds only a loaded flag; the city list itself is kept in cities, and the derived selection
     * is kept in the delivery fields below.
     */
    val _citiesState = MutableStateFlow(UIState<Boolean>())
    val citiesState: StateFlow<UIState<Boolean>> get() = _citiesState

    private val _providerState = MutableStateFlow<ProviderPayloadModel?>(null)
    val providerState: StateFlow<ProviderPayloadModel?> get() = _providerState

    /**
     * Falls back to an empty string when the preference has no value.
     */
    fun carBasedUrl(): String {
        return preference.uiImagesBaseUrl ?: ""
    }

    fun darkMode(): Int {
        return preference.darkMode
    }

    /**
     * Only Success updates providerState, so errors and loading leave the previous provider in
     * place. The cast throws if data is of another type.
     */
    fun getProviderByID(id: Int) {
        providersByIdUseCase(id).onEach {
            if (it is ResultData.Success) {
                _providerState.value = it.data as ProviderPayloadModel
            }
        }.launchIn(viewModelScope)
    }

    private val _currencyState = MutableStateFlow(UIState<CurrencyRates>())
    val currencyState: StateFlow<UIState<CurrencyRates>> get() = _currencyState

    /**
     * A response with code 200 counts as success; anything else becomes an error. A null response
     * gives the error text "null", because toString on a null String? returns "null".
     */
    fun getCurrency(from: String, to: String = "tjs") {
        viewModelScope.launch(IO) {
            _currencyState.value = UIState(isLoading = true)
            val it = configRepository.getCurrencyRate(from, to)
            if (it?.code == 200) {
                _currencyState.value = UIState(
                    data = it.payload
                )
            } else {
                _currencyState.value = UIState(
                    error = it?.message.toString()
                )
            }
        }
    }

    val _paymentState = MutableStateFlow(UIState<PaymentInfo>())
    val paymentState: StateFlow<UIState<PaymentInfo>> get() = _paymentState

    /**
     * Fetches only while no payment info is held; RemovePaymentData clears data so the next call
     * fetches again. isButtonEnabled ends up true only on Success.
     */
    fun getOrderInfo(orderInfo: OrderInfo?) {
        if (_paymentState.value.data == null) {
            viewModelScope.launch(IO) {
                // launchIn(this) makes collection a child of the IO coroutine, so that coroutine
                // completes only after the flow finishes.
                cardOrderUseCase.getPaymentInfo(orderInfo).onEach {
                    when (it) {
                        is Resource.Success -> {
                            isButtonEnabled.value = true
                            _paymentState.value = UIState(
                                data = it.model
                            )
                        }

                        is Resource.Error -> {
                            isButtonEnabled.value = false
                            _paymentState.value = UIState(
                                isLoading = false, error = it.message.toString()
                            )
                        }

                        is Resource.Loading -> {
                            isButtonEnabled.value = false
                            _paymentState.value = UIState(
                                isLoading = true
                            )
                        }
                        else -> {}
                    }

                }.launchIn(this)
            }
        }

    }

    private val _payState = MutableStateFlow(UIState<Boolean>())
    val payState: StateFlow<UIState<Boolean>> get() = _payState

    fun pay(jsonObject: JSONObject) {
        viewModelScope.launch(IO) {
            _payState.value = UIState(isLoading = true)
            val data = paymentRepository.payment(jsonObject)
            // Both 200 and 202 count as a successful payment; any other code, or a null response,
            // produces an error state.
            if (data?.code == 200 || data?.code == 202) {
                _payState.value = UIState(data = true)
            } else {
                _payState.value = UIState(error = data?.message.toString())
            }
        }
    }

    /**
     * Declared var because the ClearAbility reducer replaces both this flow and ability.
     * Collectors already subscribed to the earlier flow keep receiving from it, whereas
     * abilityClear resets data in place.
     */
    internal var _ability = MutableStateFlow(UIState<AbilityPayload>())
    var ability: StateFlow<UIState<AbilityPayload>> = _ability

    fun getVisaAbility(visaType: String) {
        // Set synchronously before the coroutine starts, so the screen shows loading at once.
        _ability.value = UIState(isLoading = true)
        viewModelScope.launch(IO) {
            cardOrderUseCase.getVisaAbility(visaType).onEach {
                when (it) {
                    is Resource.Error -> {
                        _ability.value = UIState(false, it.message.toString())
                    }

                    is Resource.Success -> {
                        _ability.value = UIState(false, data = it.model)
                    }

                    else -> {
                        // Loading falls into this branch too, so a Loading emission turns the
                        // indicator off instead of on.
                        _ability.value = UIState(isLoading = false)
                    }
                }
            }.launchIn(this)
        }
    }

    private val _secretKeyState = MutableStateFlow(UIState<Boolean>())
    val secretKeyState: StateFlow<UIState<Boolean>> get() = _secretKeyState
    /**
     * Once the key has been accepted (data == true), further calls do nothing. The key is built
     * from the current visaOrderID, which is null if payment info has not been loaded, the typed
     * secret and the chosen question.
     */
    fun postSecretKey() {
        if (_secretKeyState.value.data == true) return
        val code = _paymentState.value.data
        val key = SecretKey(code?.visaOrderID, secretKey.value, secretKeyType.value)
        viewModelScope.launch(IO) {
            cardOrderUseCase.postSecretKey(key).onEach {
                when (it) {
                    is Resource.Success -> {
                        _secretKeyState.value = UIState(data = true)
                    }

                    is Resource.Error -> {
                        _secretKeyState.value = UIState(error = it.message.toString())
                    }

                    is Resource.Loading -> {
                        _secretKeyState.value = UIState(isLoading = true)
                    }
                    else -> {}
                }
            }.launchIn(this)
        }
    }

    private val _otpState = MutableStateFlow(UIState<OTPState>())
    val otpState: StateFlow<UIState<OTPState>> get() = _otpState

    /**
     * Sends the current pinCode. The OTPState result also drives the countdown fields declared
     * below.
     */
    fun getOtp() {
        viewModelScope.launch(IO) {
            cardOrderUseCase.requestOtp(pinCode.value).onEach {
                when (it) {
                    is Resource.Loading -> {
                        _otpState.value = UIState(isLoading = true)
                    }

                    is Resource.Error -> {
                        _otpState.value = UIState(error = it.message.toString())
                    }

                    is Resource.Success -> {
                        _otpState.value = UIState(data = it.model)
                        @Suppress("KotlinConstantConditions") when (val model = it.model) {
                            is OTPState.Requested -> {
                                // A new request stores the phone number the code went to, restarts
                                // ticks at 60 and clears the message.
                                numberState.value = model.phone
                                ticks.value = 60
                                errorState.value = ""
                            }

                            is OTPState.Reached -> {
                                // The Reached and CodeError states both stop the countdown at 0
                                // and show the message from the server.
                                ticks.value = 0
                                errorState.value = model.message
                            }

                            is OTPState.CodeError -> {
                                ticks.value = 0
                                errorState.value = model.message
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }.launchIn(this)
        }
    }

    /**
     * Filled by getPhone, which skips the profile load while this is non-empty.
     */
    val phone = mutableStateOf("")
    val isUserVerified = mutableStateOf(false)
    /**
     * Starts true; getOrderInfo disables it while payment info is loading or after an error.
     */
    var isButtonEnabled = mutableStateOf(true)

    val username = mutableStateOf("")
    val surname = mutableStateOf("")
    val secretKey = mutableStateOf("")
    var pinCode = mutableStateOf("")

    /**
     * The five secret-question prompts offered for the key; the first one is the default.
     */
    val keyOptions = listOf(
        "Имя вашей первой школьной учительницы",
        "Как звали вашего первого питомца?",
        "Кем вы мечтали стать в детстве?",
        "Имя вашего лучшего друга детства",
        "Название любимого города"
    )
    val secretKeyType = mutableStateOf(keyOptions.first())
    val isNameError = mutableStateOf(false)
    val isSurnameError = mutableStateOf(false)
    val isSecretKeyError = mutableStateOf(false)

    /**
     * Routes each listed event type to its matching reduce overload.
     */
    fun obtainEvent(event: OrderEvents) {
        when (event) {
            is OrderEvents.SelectCity -> reduce(event)
            is OrderEvents.SelectDeliveryPoint -> reduce(event)
            is OrderEvents.SetName -> reduce(event)
            is OrderEvents.SetSurname -> reduce(event)
            is OrderEvents.SetSecretKey -> reduce(event)
            is OrderEvents.SelectKeyType -> reduce(event)
            is OrderEvents.RemovePaymentData -> reduce(event)
            is OrderEvents.ClearAbility -> reduce(event)
        }
    }

    /**
     * Keeps isLoading and error and clears only data on the flow that collectors already hold.
     */
    fun abilityClear() {
        _ability.update { it.copy(data = null) }
    }

    /**
     * Clearing data reopens the guard in getOrderInfo, so payment info is fetched again on the
     * next call.
     */
    private fun reduce(event: OrderEvents.RemovePaymentData) {
        _paymentState.value = _paymentState.value.copy(data = null)
    }

    private fun reduce(event: OrderEvents.ClearAbility) {
        _ability = MutableStateFlow(UIState())
        ability = _ability
    }

    private fun reduce(event: OrderEvents.SelectKeyType) {
        secretKeyType.value = event.keyType
    }

    /**
     * The error flag tracks emptiness only, so a value of spaces is not flagged; the name and
     * secret-key reducers follow the same rule.
     */
    private fun reduce(event: OrderEvents.SetSurname) {
        surname.value = event.surname
        isSurnameError.value = event.surname.isEmpty()
    }

    private fun reduce(event: OrderEvents.SetName) {
        username.value = event.name
        isNameError.value = event.name.isEmpty()
    }

    private fun reduce(event: OrderEvents.SetSecretKey) {
        secretKey.value = event.secretKey
        isSecretKeyError.value = event.secretKey.isEmpty()
    }

    /**
     * Rebuilds the delivery choice from the named city. For example, with points [id 4 not
     * delivery, id 9 delivery], pickup picks 4 and non-pickup picks 9. If the name is unknown or
     * the city has no points, the list and selectedPoint become empty, and the id falls back to 1
     * for pickup or 7 otherwise.
     */
    private fun reduce(event: OrderEvents.SelectCity) {
        selectedCity.value = event.displayName
        val city = cities.find { it.displayName == event.displayName }
        deliveryPoint.value = city?.deliveryPoints ?: emptyList()
        selectedPoint.value = deliveryPoint.value.firstOrNull()?.displayName ?: ""
        deliveryPointID.value = if (isPickup.value) {
            deliveryPoint.value.firstOrNull()?.id ?: 1 //без доставки (самовывоз)
        } else {
            deliveryPoint.value.firstOrNull { it.isDelivery == true }?.id ?: deliveryPoint.value.firstOrNull()?.id ?: 7
        }
    }

    /**
     * An id that is not in the current city's points is ignored, so the previous selection stays.
     */
    private fun reduce(event: OrderEvents.SelectDeliveryPoint) {
        val deliveryPoint = deliveryPoint.value.firstOrNull { it.id == event.id }
        if (deliveryPoint != null) {
            selectedPoint.value = deliveryPoint.displayName
            deliveryPointID.value = deliveryPoint.id
        }
    }

    /**
     * A plain list, not observable state. Compose does not recompose when it changes; screens
     * learn of a load through citiesState.
     */
    var cities = emptyList<Cities>()
    val selectedCity = mutableStateOf("")
    val deliveryPoint = mutableStateOf(emptyList<Cities.DeliveryPoint>())
    val selectedPoint = mutableStateOf("")
    val deliveryPointID = mutableStateOf(1)
    val isPickup = mutableStateOf(true)

    /**
     * Skips the fetch once cities have loaded. On Success the first city is selected before data
     * is set to true, so observers of citiesState find the delivery fields already filled.
     */
    fun getCities() {
        if (_citiesState.value.data != null) return
        viewModelScope.launch(IO) {
            cardOrderUseCase.getDeliveryPoints().onEach {
                when (it) {
                    is Resource.Success -> {
                        cities = it.model?.filterNotNull() ?: emptyList()
                        if (cities.isNotEmpty()) {
                            // Calls reduce directly, so the usual SelectCity path runs, including
                            // the pickup-dependent choice of id.
                            reduce(OrderEvents.SelectCity(cities[0].displayName))
                        }
                        _citiesState.value = UIState(data = true)
                    }

                    is Resource.Error -> {
                        _citiesState.value = UIState(error = it.message.toString())
                    }

                    is Resource.Loading -> {
                        _citiesState.value = UIState(isLoading = true)
                    }
                    else -> {}
                }
            }.launchIn(this)
        }
    }

    /**
     * Skips the load when phone is already set. Null emissions are ignored. A profile with
     * limitsProfileId 3 is marked unverified and its names are not copied. Any other profile is
     * marked verified, and its first and last names prefill the form, overwriting edits on each
     * later emission.
     */
    fun getPhone() {
        if (phone.value.isNotEmpty()) return
        profileRepository.getProfile().onEach {
            if (it != null) {
                phone.value = it.profileData?.phone ?: ""
                if (it.profileData?.limitsProfileId == 3) {
                    isUserVerified.value = false
                } else {
                    isUserVerified.value = true
                    username.value = it.profileData?.firstName ?: ""
                    surname.value = it.profileData?.lastName ?: ""
                }
            }
        }.launchIn(viewModelScope)
    }

    val paymentMethodsState =
        mutableStateOf(PaymentMethodsState())

    /**
     * The guard holds only while the list is non-empty, so an empty or failed response lets the
     * next call fetch again. Wallet entries come before cards in the combined list.
     */
    fun getPaymentMethods() {
        if (paymentMethodsState.value.paymentMethods.isNotEmpty()) return
        viewModelScope.launch(IO) {
            val data = paymentRepository.getPaymentMethod()
            val wallet = data?.payload?.wallet ?: emptyList()
            val cards = data?.payload?.card ?: emptyList()
            paymentMethodsState.value = PaymentMethodsState(paymentMethods = wallet + cards)
        }
    }

    /**
     * Written by getOtp: the number the code was sent to, the countdown value and the last OTP
     * message.
     */
    val numberState = mutableStateOf("")
    var ticks = mutableStateOf(60)
    var errorState = mutableStateOf("")

    /**
     * Kotlin runs property initializers and init blocks in declaration order. Because this block
     * comes last, phone and the other fields getPhone touches are already initialized when it
     * runs.
     */
    init {
        getPhone()
    }
}
