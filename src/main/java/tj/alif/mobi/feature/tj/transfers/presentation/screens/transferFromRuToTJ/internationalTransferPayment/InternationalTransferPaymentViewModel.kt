/*
 * Drives an international transfer payment screen: it loads transfer limits and payment methods,
 * checks amounts and card BINs as the user types, and sends the transfer. Results flow out through
 * three StateFlows: uiState for the form, cardState for the card field, and confirmPaymentState
 * for the transfer outcome and load errors. All user actions enter through onEventDispatcher,
 * which updates uiState and may call setLimit or checkCardBin. setModel has to run before setLimit
 * or transfer, because both dereference the model with !!. Transfer-by-name routes also rely on
 * the gate that setModel picks.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferPayment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.ConfirmPaymentState
import tj.alif.mobi.core.model.payment.Gates
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.feature.tj.transfers.R
import tj.alif.mobi.feature.tj.transfers.domain.internationalTransferPayment.InternationalTransferPaymentUseCase
import tj.alif.mobi.feature.tj.transfers.presentation.intent.InternationalTransferPaymentIntent
import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavModel
import tj.alif.mobi.feature.tj.transfers.presentation.state.Currencies
import tj.alif.mobi.feature.tj.transfers.presentation.state.InternationalTransferPaymentCardState
import tj.alif.mobi.feature.tj.transfers.presentation.state.InternationalTransferPaymentState

@HiltViewModel
class InternationalTransferPaymentViewModel @Inject constructor(
    private val useCase: InternationalTransferPaymentUseCase,
) : ViewModel() {

    /**
     * Sent as the otp field. While it is non-empty, transfer keeps the previous orderId instead of
     * making a new one.
     */
    private var otp: String = ""
    /**
     * Order id of the current transfer. transfer replaces it with a fresh random UUID only when
     * otp is empty.
     */
    private var orderId = ""
    /**
     * Destination gate for transfer-by-name models. setModel sets it first and CurrencySelected
     * changes it; transfer reads its currency, destinationId and gate fields.
     */
    private var gate: Gates? = null

    /**
     * Holds the outcome of transfer and any error from loading payment methods. setDefault clears
     * its flags again.
     */
    private val _confirmPaymentState = MutableStateFlow(ConfirmPaymentState())
    val confirmPaymentState: StateFlow<ConfirmPaymentState> =
        _confirmPaymentState

    /**
     * Limits are requested once when the ViewModel is created. getLimits is public, so it can also
     * be called again later.
     */
    init {
        getLimits()
    }

    /**
     * Form state: the model, the methods, the selected method, the limits, the amount and its
     * validation, and the currencies.
     */
    private val _uiState = MutableStateFlow(InternationalTransferPaymentState())
    val uiState: StateFlow<InternationalTransferPaymentState> =
        _uiState

    /**
     * Card-number field state: the typed value, the loading flag and the BIN-check status shown
     * under the input.
     */
    private val _cardState = MutableStateFlow(InternationalTransferPaymentCardState())
    val cardState: StateFlow<InternationalTransferPaymentCardState> = _cardState

    /**
     * Marks the card field as loading and clears the flag on each emission. On success it turns
     * the selected method into a card method built from the BIN data. Any other result, including
     * Default, disables the card and shows the result message as an error.
     */
    private fun checkCardBin(card: String) {
        _cardState.update {
            it.copy(loading = true)
        }
        useCase.checkBin(card).onEach { result ->
            _cardState.update {
                it.copy(loading = false)
            }
            when (result) {
                is Resource.Success -> {
                    // The typed card number becomes the first field. Account name, number and
                    // balance are copied from the previous selection, so a payment method must
                    // already be selected or the !! throws. Currency, card type, gate, bin and
                    // currencies come from the BIN response.
                    _uiState.value = _uiState.value.copy(
                        selectedPaymentMethod = PaymentMethodProps(
                            card,
                            _uiState.value.selectedPaymentMethod!!.accountName,
                            _uiState.value.selectedPaymentMethod!!.accountNumber,
                            _uiState.value.selectedPaymentMethod!!.balance,
                            result.model!!.currency,
                            false,
                            false,
                            "card",
                            result.model!!.cardType,
                            result.model!!.gate,
                            bin = result.model!!.bin,
                            currencies = result.model!!.currencies,
                        ),
                        cardEnabled = true
                    )
                    _cardState.update {
                        it.copy(cardInputResponseData = InputResponseData(InputStatus.isSuccess.name))
                    }
                }

                else -> {
                    _uiState.value = _uiState.value.copy(
                        cardEnabled = false
                    )
                    _cardState.update {
                        it.copy(cardInputResponseData = InputResponseData(InputStatus.isError.name, result.message))
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Only a Success result changes anything: it stores the limits and recomputes the selected
     * limit. Error and every other result are ignored without any message.
     */
    fun getLimits() {
        useCase.getLimits().onEach { result ->

            when (result) {
                is Resource.Error -> {}
                is Resource.Default -> {}
                is Resource.Success -> {
                    _uiState.update {
                        it.copy(limits = result.model)
                    }
                    // setLimit needs the model to be set, and it sets a limit only once a source
                    // method is selected.
                    setLimit()
                }

                is Resource.SuccessWeb -> {}
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Shows loading until the first emission. Errors go to confirmPaymentState.error, the same
     * channel transfer uses, so one error display covers both.
     */
    fun getMethods(context: Context) {
        _uiState.update {
            it.copy(loading = true)
        }
        useCase.getPaymentMethods(context).onEach { result ->
            _uiState.update {
                it.copy(loading = false)
            }
            when (result) {
                is Resource.Error -> {
                    _confirmPaymentState.update {
                        it.copy(error = result.message.toString())
                    }
                }
                is Resource.Default -> {}
                is Resource.Success -> {
                    // methodsName holds the accountName of each method in order.
                    // ChangeSelectedMethod later matches on these names.
                    _uiState.update {
                        it.copy(
                            paymentMethods = result.model,
                            methodsName = result.model!!.map { it.accountName }
                        )
                    }
                }

                is Resource.SuccessWeb -> {}
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Single entry point for UI intents. Each branch writes uiState or cardState directly, and
     * some also recompute the limit or start a BIN check.
     */
    fun onEventDispatcher(intent: InternationalTransferPaymentIntent) {
        when (intent) {
            is InternationalTransferPaymentIntent.AmountChanged -> {
                // The new amount is saved and the button disabled first. Only the branches below
                // that accept the amount turn it back on.
                _uiState.value = _uiState.value.copy(
                    amount = intent.amount,
                    amountEnabled = false
                )
                // With a limit, min and max are formatted only for the error text. For example,
                // with min 10 and max 5000: "0" clears the error but stays disabled, "5" and
                // "6000" show the range error, and "100" enables the button.
                if (_uiState.value.selectedLimit != null) {
                    val min = Utils.currencyFormatter(
                        intent.context,
                        Utils.removeTailZeros(_uiState.value.selectedLimit!!.minAmount.toString()),
                        _uiState.value.selectedLimit!!.currency
                    )
                    val max = Utils.currencyFormatter(
                        intent.context,
                        Utils.removeTailZeros(_uiState.value.selectedLimit!!.maxAmount.toString()),
                        _uiState.value.selectedLimit!!.currency
                    )
                    when {
                        // A zero amount is not treated as an error; it just leaves the button
                        // disabled.
                        intent.amount.amountToDouble() == 0.0 -> {
                            _uiState.value = _uiState.value.copy(
                                sumInputResponseData = InputResponseData()
                            )
                        }

                        _uiState.value.amount.amountToDouble() < _uiState.value.selectedLimit!!.minAmount -> {
                            _uiState.value = _uiState.value.copy(
                                sumInputResponseData = InputResponseData(
                                    InputStatus.isError.name,
                                    String.format(intent.context.getString(R.string.limit_error, min, max))
                                )
                            )
                        }

                        _uiState.value.amount.amountToDouble() > _uiState.value.selectedLimit!!.maxAmount -> {
                            _uiState.value = _uiState.value.copy(
                                sumInputResponseData = InputResponseData(
                                    InputStatus.isError.name,
                                    String.format(intent.context.getString(R.string.limit_error, min, max))
                                )
                            )
                        }

                        else -> {
                            _uiState.value = _uiState.value.copy(
                                amountEnabled = true,
                                sumInputResponseData = InputResponseData()
                            )
                        }
                    }
                } else {
                    // Without a limit, any positive amount is accepted and zero or less keeps the
                    // button disabled. No error is shown either way.
                    if (intent.amount.amountToDouble() > 0.0) {
                        _uiState.value = _uiState.value.copy(
                            amountEnabled = true,
                            sumInputResponseData = InputResponseData()
                        )
                    } else {
                        _uiState.value = _uiState.value.copy(
                            amountEnabled = false,
                            sumInputResponseData = InputResponseData()
                        )
                    }
                }

            }

            is InternationalTransferPaymentIntent.ChangeSelectedMethod -> {
                // Matches by accountName, so a duplicate name selects the first match and an
                // unknown name leaves the selection null.
                val method =
                    _uiState.value.paymentMethods?.find { method -> method.accountName == intent.name }
                _uiState.value =
                    _uiState.value.copy(
                        selectedPaymentMethod = method,
                    )
                // The limit is computed here only when none exists yet and limits are loaded. Once
                // selectedLimit is set, later method changes in this branch do not recompute it.
                if (_uiState.value.selectedLimit == null && _uiState.value.limits != null) {
                    setLimit()
                }
            }

            is InternationalTransferPaymentIntent.ShowCurrencyBottomSheet -> {
                _uiState.update {
                    it.copy(
                        showCurrencyBottomSheet = intent.show
                    )
                }
            }

            is InternationalTransferPaymentIntent.CurrencySelected -> {
                // Marks the chosen currency in the bottom-sheet list in place. When a
                // transfer-by-name city is present, it also points gate at the city gate with that
                // currency.
                _uiState.value.currenciesBottomSheet?.forEach {
                    if (intent.currency == it.currency) {
                        gate =
                            _uiState.value.model?.transferByFioModel?.city?.gates?.find { gate -> gate.currency == it.currency }
                    }
                    // This runs for every list item, not just the match, so the current gate's
                    // selected flag is rewritten on each pass.
                    gate?.selected = gate?.currency == intent.currency
                    it.selected = it.currency == intent.currency
                }
                // The list was changed in place, so the same reference is stored again. Flipping
                // currencyChanged makes the new state unequal, so the StateFlow, which skips equal
                // values, still emits.
                _uiState.update {
                    it.copy(
                        currenciesBottomSheet = _uiState.value.currenciesBottomSheet,
                        destCurrency = intent.currency,
                        currencyChanged = !_uiState.value.currencyChanged
                    )
                }
                // Recomputed with the default source currency, not the picked destination
                // currency.
                setLimit()
            }

            is InternationalTransferPaymentIntent.SourceCardNumberChange -> {
                _cardState.update {
                    it.copy(
                        sourceCardNumber = intent.textFieldValue
                    )
                }
                // The BIN check runs only when exactly 9 characters remain after replaceSpace, for
                // example "1234 5678 9". Any other length disables the card and clears the field
                // status, including longer numbers typed after a successful check.
                when (intent.textFieldValue.text.replaceSpace().length) {
                    9 -> {
                        checkCardBin(
                            intent.textFieldValue.text.replaceSpace()
                        )
                    }

                    else -> {
                        _uiState.value = _uiState.value.copy(
                            cardEnabled = false
                        )
                        _cardState.update {
                            it.copy(cardInputResponseData = InputResponseData())
                        }
                    }
                }
            }

            is InternationalTransferPaymentIntent.CardEnabled -> {
                _uiState.value = _uiState.value.copy(
                    cardEnabled = intent.enabled
                )
            }
        }
    }

    /**
     * Clears every flag of the transfer outcome (default, error, url, success, openWeb) and the
     * amount error, so an outcome already handled is not seen again.
     */
    fun setDefault() {
        _confirmPaymentState.update {
            it.copy(
                default = false,
                error = "",
                url = "",
                success = false,
                openWeb = false
            )
        }
        _uiState.update {
            it.copy(sumInputResponseData = InputResponseData())
        }
    }

    /**
     * Builds a destination method from the model's account, receive type and gate, with the
     * current destCurrency. LimitHelper.getLimit picks the limit for that pair and the given
     * currency. Nothing changes when no source method is selected.
     */
    fun setLimit(currency: String = uiState.value.sourceCurrency) {
        val walletPhone = PaymentMethodProps(
            uiState.value.model!!.account,
            uiState.value.model!!.account,
            "",
            "",
            uiState.value.destCurrency,
            false,
            false,
            uiState.value.model!!.receiveType,
            "",
            uiState.value.model!!.gate,
            bin = "",
        )
        if (_uiState.value.selectedPaymentMethod != null) {
            _uiState.update {
                it.copy(
                    selectedLimit = LimitHelper.getLimit(
                        _uiState.value.selectedPaymentMethod!!,
                        walletPhone,
                        _uiState.value.limits,
                        currency
                    )
                )
            }
        }
    }

    /**
     * Stores the navigation model and fills the currency list. A transfer-by-name model uses its
     * city's gates: the first selected gate, or else the first gate. Otherwise multiCurrency is
     * used, with its first entry as destination. If neither is present, the currency list is left
     * unchanged.
     */
    fun setModel(model: InternationalTransferNavModel) {

        _uiState.update {
            it.copy(model = model)
        }
        if (model.transferByFioModel != null) {
            // Throws if city is null or the gate list is empty. destCurrency then follows this
            // gate.
            gate =
                model.transferByFioModel!!.city!!.gates.firstOrNull { it.selected }
                    ?: model.transferByFioModel!!.city!!.gates[0]
            _uiState.update {
                it.copy(
                    currenciesBottomSheet = model.transferByFioModel!!.city!!.gates.map { gate -> Currencies(gate.currency) },
                    destCurrency = gate!!.currency
                )
            }
        } else if (model.multiCurrency != null) {
            _uiState.update {
                it.copy(
                    currenciesBottomSheet = model.multiCurrency!!.map { currency -> Currencies(currency) },
                    destCurrency = model.multiCurrency!![0]
                )
            }
        }

    }

    /**
     * Works out the transfer type, builds the JSON request and starts the transfer. The outcome is
     * reported only through confirmPaymentState and the loading flag.
     */
    fun transfer(
        destMethod: PaymentMethodProps,
        amount: String,
        isOwnWallet: Boolean = false,
        currency: Currency = Currency.RUB,
    ) {
        // Transfer type depends on the source and destination methods
        val c2cType = when (_uiState.value.selectedPaymentMethod!!.method) {
            // For a card or empty source, the destination decides: wallet gives "user", unknown
            // gives "phone", and anything else gives "c2c". Any other source always gives "c2c".
            SelectedMethod.CARD.type -> {
                when (destMethod.method) {
                    SelectedMethod.EMPTY.type -> {
                        "c2c"
                    }

                    SelectedMethod.CARD.type -> {
                        "c2c"
                    }

                    SelectedMethod.WALLET.type -> {
                        "user"
                    }

                    SelectedMethod.UNKNOWN.type -> {
                        "phone"
                    }

                    else -> {
                        "c2c"
                    }
                }
            }

            SelectedMethod.EMPTY.type -> {
                when (destMethod.method) {
                    SelectedMethod.EMPTY.type -> {
                        "c2c"
                    }

                    SelectedMethod.CARD.type -> {
                        "c2c"
                    }

                    SelectedMethod.WALLET.type -> {
                        "user"
                    }

                    SelectedMethod.UNKNOWN.type -> {
                        "phone"
                    }

                    else -> {
                        "c2c"
                    }

                }
            }

            else -> {
                "c2c"
            }

        }

        // An empty otp means a new attempt, so it gets a new order id. A non-empty otp reuses the
        // last one.
        if (otp.isEmpty()) {
            orderId =
                UUID.randomUUID().toString()
        }
        // The amount goes through Utils.somoniToDiram before sending. destAccountPhone starts as
        // the model's phone number.
        val body = JSONObject()
            .put("amount", Utils.somoniToDiram(amount))
            .put("comment", "")
            .put("destAccountPhone", _uiState.value.model!!.phoneNumber)
            .put("extraInfo", "")
            .put("orderId", orderId)
            .put("sourceAccount", _uiState.value.selectedPaymentMethod!!.accountId)
            .put("sourceAccountGate", _uiState.value.selectedPaymentMethod!!.gate)
            .put("sourceAccountType", _uiState.value.selectedPaymentMethod!!.method)
            .put("otp", otp)

        // For transfer-by-name, destAccountPhone is overwritten with the recipient's number and
        // the recipient's name parts are added. The route comes from gate, so setModel must have
        // set it, and sourceCurrency comes from the currency argument.
        if (_uiState.value.model?.transferByFioModel != null) {
            body
                .put("destCurrency", gate!!.currency)
                .put("destAccountPhone", _uiState.value.model!!.transferByFioModel!!.number)
                .put("destFirstName", _uiState.value.model!!.transferByFioModel!!.firstName)
                .put("destLastName", _uiState.value.model!!.transferByFioModel!!.lastName)
                .put(
                    "destMiddleName",
                    _uiState.value.model!!.transferByFioModel!!.middleName
                )
                .put("destinationId", gate!!.destinationId)
                .put("mtoGate", gate!!.gate)
                .put("sourceCurrency", currency.code)
        } else {
            // Otherwise the destination method's account, gate and type are sent, together with
            // currencyCode from the argument.
            body
                .put("destAccount", destMethod.accountId)
                .put("destAccountGate", destMethod.gate)
                .put("destAccountType", destMethod.method)
                .put("currencyCode", currency.code)
            // destCurrency is the selected entry of the currency list, or the first entry when
            // none is marked.
            if (_uiState.value.currenciesBottomSheet != null) {

                body
                    .put(
                        "destCurrency",
                        _uiState.value.currenciesBottomSheet!!.find { currencies -> currencies.selected }?.currency
                            ?: _uiState.value.currenciesBottomSheet!![0].currency
                    )
            }
        }

        // Checked in order: "phone" type, then transfer-by-name, then own wallet. For example, a
        // card source to a wallet destination with isOwnWallet set gives "topUpWallet", unless a
        // transfer-by-name model is present.
        val moneyType = if (c2cType == "phone") {
            "phone"
        } else if (_uiState.value.model!!.transferByFioModel != null) {
            "transferByFio"
        } else if (isOwnWallet) {
            "topUpWallet"
        } else {
            "transfer"
        }

        _uiState.update {
            it.copy(loading = true)
        }
        // Every emission clears loading. Error sets the message, Default sets both default and
        // success, Success sets success, and SuccessWeb also passes the payload as a URL to open.
        useCase.transfer(body, moneyType, c2cType).onEach { result ->
            _uiState.update {
                it.copy(loading = false)
            }
            when (result) {
                is Resource.Error -> {
                    _confirmPaymentState.update {
                        it.copy(error = result.message.toString())
                    }
                }

                is Resource.Default -> {
                    _confirmPaymentState.update {
                        it.copy(
                            default = true,
                            success = true
                        )
                    }
                }

                is Resource.Success -> {
                    _confirmPaymentState.update {
                        it.copy(success = true)
                    }
                }

                is Resource.SuccessWeb -> {
                    _confirmPaymentState.update {
                        it.copy(
                            url = result.model!!.payload.toString(),
                            success = true
                        )
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
        // Runs right after the request is launched, before any result arrives, so the event is
        // tracked whatever the outcome.
        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.TRANSFER)
    }
}
