/*
 * Drives the mobile top-up payment screen: it detects the phone operator, checks the amount,
 * fetches a currency rate and sends the payment. All screen data lives in one PaymentMobileUiState
 * flow, and every handler replaces it with a copy. The payment result goes into a separate
 * ConfirmPaymentState flow. A provider must be in the state, either from updateProvider or from a
 * successful getMobileProvider lookup, before amount changes, getRate, getCommission or
 * payMobileOperator run, because each of them dereferences it with !!. Network results come back
 * as Resource emissions and are collected in viewModelScope, so they stop when the ViewModel is
 * cleared.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.screens.paymentMobile

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.alifservices.presentation.model.ConfirmPaymentState
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.CommissionResult
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.helpers.CommissionsHelper
import tj.alif.mobi.feature.tj.providers.payment_mobile.domain.useCase.AutoDetectNumberUseCase
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.model.PaymentMobileUiState
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.model.intent.PaymentMobileIntent
import tj.alif.mobi.providers.payment_mobile.R
import java.util.UUID

@HiltViewModel
class PaymentMobileViewModel @Inject constructor(private val autoDetectNumberUseCase: AutoDetectNumberUseCase) :
    ViewModel() {


    /**
     * Each update is a read-copy-write on value, not update{}, so two writers running at the same
     * time could overwrite each other's fields.
     */
    private val _uiState =
        MutableStateFlow(PaymentMobileUiState())
    val uiState: StateFlow<PaymentMobileUiState> = _uiState
    /**
     * Holds the outcome of payMobileOperator. success is set to true for errors too, so it marks
     * that the request finished, not that it succeeded.
     */
    private val _confirmPaymentState = MutableStateFlow(ConfirmPaymentState())
    val confirmPaymentState: StateFlow<ConfirmPaymentState> = _confirmPaymentState


    private var otp: String = ""
    /**
     * orderId for the payment request. payMobileOperator creates a new UUID whenever otp is empty,
     * so a request that carries an OTP reuses the previous orderId.
     */
    private var payID: String = ""

    /**
     * Single entry point for UI intents; each branch changes only the fields that intent concerns.
     */
    fun onEventDispatcher(intent: PaymentMobileIntent) {
        when (intent) {

            is PaymentMobileIntent.PhoneTextChanged -> {
                _uiState.value = _uiState.value.copy(
                    phoneNumber = intent.textField,
                )
            }

            is PaymentMobileIntent.AmountTextChanged -> {
                // Picks the first limit entry whose currency matches the provider's currency. It
                // throws if the provider is null or no entry matches.
                val limit =
                    _uiState.value.provider!!.limiting?.firstOrNull { it.currency== _uiState.value.provider!!.currency }!!
                // Installment payments use the Salom limit as the minimum amount
                val salomLimit: Double = if (_uiState.value.selectedMethod?.method == "installments") {
                    _uiState.value.salomLimit
                } else
                    limit.min
                _uiState.value = _uiState.value.copy(
                    amount = intent.textField
                )
                // Example with min 1, max 500, installments selected and salomLimit 10: "5" fails
                // the minimum (10), "600" fails the maximum, and "50" clears the error and enables
                // the button. The error message shows the bound that was crossed.
                when {
                    _uiState.value.amount.text.amountToDouble() < salomLimit -> {
                        _uiState.value = _uiState.value.copy(
                            amountResponseData = InputResponseData(
                                status = InputStatus.isError.name,
                                message =  "${intent.context.getString(R.string.payment_min_limit)} ${
                                    Utils.currencyFormatter(
                                        intent.context,
                                        salomLimit.toString(),
                                        _uiState.value.provider!!.currency!!
                                    )
                                }"
                            ),
                            amountEnable = false
                            )

                    }

                    _uiState.value.amount.text.amountToDouble() > limit.max -> {
                        _uiState.value = _uiState.value.copy(
                            amountResponseData = InputResponseData(
                                status = InputStatus.isError.name,
                                message = "${intent.context.getString(R.string.payment_max_limit)} ${
                                    Utils.currencyFormatter(
                                        intent.context,
                                        limit.max.toString(),
                                        _uiState.value.provider!!.currency!!
                                    )
                                }"
                            ),
                            amountEnable = false
                        )

                    }

                    else -> {
                        _uiState.value = _uiState.value.copy(
                            amountResponseData = InputResponseData()
                        )
                        // The bounds are checked again inclusively, and the text must be
                        // non-empty, so amounts equal to the minimum or the maximum enable the
                        // button.
                        if (_uiState.value.amount.text.isNotEmpty() &&
                            limit.max >= _uiState.value.amount.text.amountToDouble() &&
                            salomLimit <= _uiState.value.amount.text.amountToDouble()
                        ) {
                            _uiState.value = _uiState.value.copy(
                                amountEnable = true
                            )
                        } else
                            _uiState.value = _uiState.value.copy(
                                amountEnable = false
                            )
                    }
                }
            }

            is PaymentMobileIntent.PaymentMethodChanged -> {

                // A rate is fetched only when a method was already selected, the new method is
                // different, and its currency differs from the provider's. In every other case the
                // method is stored and any earlier rate is cleared.
                if (_uiState.value.selectedMethod != null && intent.method != _uiState.value.selectedMethod && _uiState.value.provider?.currency != intent.method.currencyCode){
                    _uiState.value = _uiState.value.copy(
                        selectedMethod = intent.method
                    )
                    getRate()
                }else
                _uiState.value = _uiState.value.copy(
                    selectedMethod = intent.method,
                    currencyRate = null
                )
            }

            is PaymentMobileIntent.ShowConfirmBottomSheet -> {
                _uiState.value = _uiState.value.copy(showConfirmBottomSheet = intent.isShow)
            }

            is PaymentMobileIntent.SalomSelected -> {
                _uiState.value = _uiState.value.copy(salomSelected = intent.selected)

            }

        }
    }

    /**
     * Fast path: if a regex from an earlier lookup exists and matches the number without the +992
     * prefix, the number is accepted with the current provider's title and no network call is
     * made. Otherwise the operator is looked up remotely.
     */
    fun getMobileProvider(phone: String) {

        if (_uiState.value.currentRegex.isNotEmpty()) {
            val phoneNumber = phone.substringAfter("+992")
            if (Regex(_uiState.value.currentRegex).matches(phoneNumber)) {
                _uiState.value = _uiState.value.copy(
                    phoneResponseData = InputResponseData(
                        status = InputStatus.isSuccess.name,
                        message = _uiState.value.provider?.title.toString()
                    ),
                    accountEnable = true,
                )
                return
            }
        }


        _uiState.value = _uiState.value.copy(
            loading = true
        )
        // The request uses the first field's prefix plus the phone text held in state, not the
        // phone argument. Every emission turns loading off before it is handled.
        autoDetectNumberUseCase.getMobileProvider(_uiState.value.provider!!.fields!![0].prefix+_uiState.value.phoneNumber.text)
            .onEach { apiModel ->
                _uiState.value = _uiState.value.copy(
                    loading = false
                )
                when (apiModel) {
                    is Resource.Success -> {
                        // On success the pay button is enabled only if an amount is already
                        // entered; otherwise accountEnable keeps its current value.
                        if (_uiState.value.amount.text.isNotEmpty())
                            _uiState.value = _uiState.value.copy(
                                accountEnable = true
                            )
                        // Stores the detected provider and its first field's regex, so the next
                        // number for the same operator takes the fast path above.
                        _uiState.value = _uiState.value.copy(
                            phoneResponseData = InputResponseData(
                                status = InputStatus.isSuccess.name,
                                message = apiModel.model?.payload?.provider?.title.toString()
                            ),
                            currentRegex = apiModel.model?.payload?.provider?.fields!![0].regex.toString(),
                            provider = apiModel.model?.payload?.provider

                        )
                    }

                    is Resource.Empty -> {
                        // Clearing the regex after a failed or empty lookup forces the next call
                        // to go to the network.
                        _uiState.value = _uiState.value.copy(
                            phoneResponseData = InputResponseData(
                                status = InputStatus.isError.name,
                                message = apiModel.message
                            ),
                            currentRegex = ""
                        )
                    }

                    is Resource.Error -> {
                        _uiState.value = _uiState.value.copy(
                            phoneResponseData = InputResponseData(
                                status = InputStatus.isError.name,
                                message = apiModel.message
                            ),
                            currentRegex = ""
                        )
                    }

                    else -> Unit
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Sends a payment from the selected method to the phone number. It needs a provider and a
     * selected method in the state.
     */
    fun payMobileOperator() {

        if (otp.isEmpty())
            payID = UUID.randomUUID().toString()

        // providerFields holds one entry: the id of the provider's first field paired with the
        // entered phone text.
        val fields = JSONObject()
        val providerFieldsArray = JSONArray()
        fields.put("id", _uiState.value.provider!!.fields?.get(0)?.id)
        fields.put("val", _uiState.value.phoneNumber.text)
        providerFieldsArray.put(fields)

        val jsonObject = JSONObject().apply {

            // The amount text is converted by Utils.somoniToDiram before it is sent.
            val amount = Utils.somoniToDiram(_uiState.value.amount.text)
            put("sourceAccount", _uiState.value.selectedMethod!!.accountId)
            put("sourceAccountType", _uiState.value.selectedMethod!!.method)
            put("sourceAccountGate", _uiState.value.selectedMethod!!.gate)
            put("destAccount", _uiState.value.phoneNumber.text)
            put("destAccountType", "service")
            put("destAccountGate", "")
            put("orderId", payID)
            put("type", "payment")
            put("providerId", _uiState.value.provider!!.id)
            put("amount", amount)
            put("currencyCode", _uiState.value.provider!!.currency)
            put("providerFields", providerFieldsArray)
            put("providerFuncPrefix", "")
            put("otp", otp)
        }
        _uiState.value = _uiState.value.copy(
            loading = true
        )
        // Maps the result into confirmPaymentState. Success only sets success; SuccessWeb also
        // sets the payload as url and sets openWeb; Error stores the message and sets default to
        // false only when the code is 1500.
        autoDetectNumberUseCase.pay(jsonObject).onEach { apiModel ->
            _uiState.value = _uiState.value.copy(
                loading = false
            )
            when (apiModel) {
                is Resource.Success -> {
                    _confirmPaymentState.value = _confirmPaymentState.value.copy(
                        success = true
                    )

                }

                is Resource.SuccessWeb -> {
                    _confirmPaymentState.value = _confirmPaymentState.value.copy(
                        url = apiModel.model!!.payload.toString(),
                        success = true,
                        openWeb = true
                    )

                }

                is Resource.Error -> {
                    _confirmPaymentState.value = _confirmPaymentState.value.copy(
                        default = apiModel.code != 1500,
                        error = apiModel.message.toString(),
                        success = true
                    )
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Copies the provider base URL from the use case into the UI state synchronously.
     */
    fun getBaseUrl() {
        _uiState.value = _uiState.value.copy(
            baseUrl = autoDetectNumberUseCase.getProviderBaseUrl(),
        )
    }

    /**
     * Clears only the error text; success, url and openWeb keep their values.
     */
    fun closeAlert() {
        _confirmPaymentState.value = _confirmPaymentState.value.copy(
            error = ""
        )
    }

    /**
     * Asks for the rate between the selected method's currency and gate and the provider's
     * currency. It requires both the provider and the selected method to be non-null.
     */
    private fun getRate() {

        val jsonObject = JSONObject()
        jsonObject.put("destCurrency", _uiState.value.provider!!.currency)
        jsonObject.put("destGate", "providers")
        jsonObject.put("operationType", "payment")
        // The source country comes from the global SettingsHelper, not from the UI state.
        jsonObject.put("sourceCountry", SettingsHelper.countryId)
        jsonObject.put("sourceCurrency", _uiState.value.selectedMethod!!.currencyCode)
        jsonObject.put("sourceGate", _uiState.value.selectedMethod!!.gate)
        _uiState.value = _uiState.value.copy(
            loading = true
        )
        // Only a successful emission carries the rate; errors and empty results just end loading.
        autoDetectNumberUseCase.getCurrencyRate(jsonObject).onEach {
            when (it) {
                is Resource.Success -> {
                    _uiState.value = _uiState.value.copy(
                        loading = false
                    )
                    _uiState.value = _uiState.value.copy(
                        currencyRate = it.model?.payload
                    )
                }

                is Resource.Error, is Resource.Empty -> {
                    _uiState.value = _uiState.value.copy(
                        loading = false
                    )
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)

    }

    /**
     * Resets the phone field's validation message and disables the pay button, for example after
     * the number is edited.
     */
    fun setDefault() {
        _uiState.value = _uiState.value.copy(
            phoneResponseData = InputResponseData(),
            accountEnable = false
        )
    }

    fun getCommission(context: Context): CommissionResult {
        val commissionResult = CommissionsHelper.providerCommission(
            context, _uiState.value.amount.text.replaceCommaAndSpace().toDouble(),
            _uiState.value.provider!!, _uiState.value.selectedMethod!!
        )
        _uiState.value = _uiState.value.copy(
            commission = commissionResult
        )
        return commissionResult
    }

    /**
     * Sets a provider chosen elsewhere along with its number. Storing the first field's regex lets
     * a later getMobileProvider call accept this number without a network call. It throws if the
     * fields or the regex are null.
     */
    fun updateProvider(provider: ProvidersPayload, phone: String) {
        _uiState.value = _uiState.value.copy(
            phoneNumber = TextFieldValue(phone),
            provider = provider,
            currentRegex = provider.fields!![0].regex!!,
            accountEnable = true
        )
    }



    /**
     * Each emitted value replaces salomLimit atomically through update. AmountTextChanged uses
     * this value as the minimum when the installments method is selected.
     */
    fun getSalomLimit() {
        autoDetectNumberUseCase.getSalomLimit().onEach { d ->
            _uiState.update { state ->
                state.copy(salomLimit = d)
            }
        }.launchIn(viewModelScope)


    }

}
