/*
 * Drives a screen that sends money from one of the user's cards to a destination payment method
 * taken from the navigation arguments, converting between two currency amounts with a stored rate.
 * On creation it reads the arguments, derives the source method, and starts collecting limits,
 * commissions and remittance cards, each of which writes into one MutableStateFlow of UI state.
 * The screen sends intents to onEventDispatcher, which updates that state. Amount intents
 * recompute the opposite amount and then validate the first amount against the limit. Transfer
 * intents build a JSON request whose response code decides between a MyId sheet, a web page or an
 * error dialog.
 */
package tj.alif.mobi.remittance.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.RoundingMode
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.replaceComma
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.extensions.roundCurrencyWithParams
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.config.TransactionTypePayload
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.toPaymentMethodProps
import tj.alif.mobi.core.ui.helpers.CommissionsHelper
import tj.alif.mobi.core.ui.helpers.CurrencyHelper
import tj.alif.mobi.core.ui.helpers.CurrencyOperation
import tj.alif.mobi.domain.usecase.transfer.LimitAndCommissionUseCase
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase
import tj.alif.mobi.remittance.R
import tj.alif.mobi.remittance.presentation.destinations.LocalFinalRemittanceScreenDestination
import tj.alif.mobi.remittance.presentation.viewmodels.intents.LocalFinalRemittanceIntent
import tj.alif.mobi.remittance.presentation.viewmodels.uistates.LocalFinalRemittanceUIState

@HiltViewModel
class LocalFinalRemittanceViewModel @Inject constructor(
    private val transferUseCase: TransferUseCase,
    private val limitAndCommissionUseCase: LimitAndCommissionUseCase,
    private val myIdUseCase: MyIdUseCase,
    private val savedStateHandle: SavedStateHandle
): ViewModel() {

    /**
     * Every handler writes here with update and copy, and uiState exposes the same flow read-only
     * to the screen.
     */
    private val _uiState = MutableStateFlow(LocalFinalRemittanceUIState())
    val uiState: StateFlow<LocalFinalRemittanceUIState> = _uiState

    init {
        // argsFrom reads the navigation arguments, and a null destMethod leaves destPaymentMethod
        // null.
        LocalFinalRemittanceScreenDestination.argsFrom(savedStateHandle).apply {
            _uiState.update {
                it.copy(
                    destPaymentMethod = destMethod?.toPaymentMethodProps(),
                    currencyRate = currencyRate
                )
            }
        }

        // The source is a RUB card on the unisoft gate, derived from the destination method
        _uiState.update {
            // Requires destPaymentMethod from the previous step: with a null destMethod argument
            // the !! throws while the view model is being created.
            it.copy(
                sourcePaymentMethod = _uiState.value.destPaymentMethod!!.copy(
                    currencyCode = Currency.RUB.code,
                    method = "card",
                    gate = "unisoft"
                )
            )
        }

        // No value from this flow is written into the UI state here, and launchIn ties its
        // collection to the view model's lifetime.
        limitAndCommissionUseCase.findLimit().launchIn(viewModelScope)

        // Null responses or payloads are skipped, so earlier commissions stay in state.
        limitAndCommissionUseCase.findCommission().onEach {
            it?.payload?.let { data ->
                _uiState.update { ui ->
                    ui.copy(
                        commissions = data
                    )
                }
                // Runs as a second update so findCommission sees the commissions just stored. It
                // takes the first commission of the matched entry, and first() throws if that list
                // is empty. The currency falls back to RUB when the source method has none.
                _uiState.update { ui ->
                    ui.copy(
                        findCommission = findCommission(
                            commission = data,
                            destMethod = _uiState.value.destPaymentMethod,
                            sourceMethod = _uiState.value.sourcePaymentMethod,
                            currencyCode = _uiState.value.sourcePaymentMethod?.currencyCode ?: Currency.RUB.code
                        )?.commissions?.first()
                    )
                }
            }
        }.launchIn(viewModelScope)

        // Started last, after both methods are in state; the cards only fill remittanceCard and
        // selectedCard.
        getCardsRemittance()
    }

    fun onEventDispatcher(intent: LocalFinalRemittanceIntent) {
        when(intent) {
            is LocalFinalRemittanceIntent.ChangeFirstAmount -> {
                val amount = intent.amount
                // Allows up to 7 integer digits and an optional point with up to two decimals. For
                // example, "1234567.89" passes and "12345678" fails. The empty string also
                // matches, and a leading "." is rejected by the extra check.
                val pattern = Regex("^[0-9]{0,7}([.][0-9]{0,2})?$")
                if (amount.matches(pattern) && !amount.startsWith(".")) {
                    // Multiplies the typed amount by moneyTransferBuyValue, using "0" when no rate
                    // is loaded. For example, 100 at rate 0.12 gives 12 before rounding to two
                    // places half-up.
                    val amountSecondCurrency = CurrencyHelper.convert(
                        amount = Utils.extractNumber(amount, '.'),
                        rate = Utils.extractNumber(_uiState.value.currencyRate?.moneyTransferBuyValue ?: "0", '.'),
                        unitSell = 0.0,
                        currencyOperation = CurrencyOperation.MULTIPLY
                    )
                        .roundCurrencyWithParams(2, RoundingMode.HALF_UP)
                        .replaceComma()

                    // After replaceSpace, the converted value must fit 9 integer digits and two
                    // decimals. Otherwise neither amount is stored and the keystroke is dropped.
                    val amountSecondCurrencyPattern = Regex("^[0-9]{0,9}([.][0-9]{0,2})?$")
                    if (amountSecondCurrency.replaceSpace().matches(amountSecondCurrencyPattern)) {
                        _uiState.update {
                            it.copy(
                                amountFirstCurrency = amount,
                                amountSecondCurrency = amountSecondCurrency
                            )
                        }
                        // Validation uses the text exactly as typed in the first field.
                        amountFirstChanged(amount, intent.context)
                    }
                }
            }
            is LocalFinalRemittanceIntent.ChangeSecondAmount -> {
                val amount = intent.amount
                // The second field allows 9 integer digits, two more than the first.
                val pattern = Regex("^[0-9]{0,9}([.][0-9]{0,2})?$")
                if (amount.matches(pattern) && !amount.startsWith(".")) {
                    // Divides by the same rate to go back to the first currency. For example, 12
                    // at rate 0.12 gives 100.
                    val amountFirstCurrency = CurrencyHelper.convert(
                        amount = Utils.extractNumber(amount, '.'),
                        rate = Utils.extractNumber(_uiState.value.currencyRate?.moneyTransferBuyValue ?: "0", '.'),
                        unitSell = 0.0,
                        currencyOperation = CurrencyOperation.DIVIDE
                    )
                        .roundCurrencyWithParams(2, RoundingMode.HALF_UP)
                        .replaceComma()
                    val amountFirstCurrencyPattern = Regex("^[0-9]{0,7}([.][0-9]{0,2})?$")
                    if (amountFirstCurrency.replaceSpace().matches(amountFirstCurrencyPattern)) {
                        _uiState.update {
                            it.copy(
                                amountFirstCurrency = amountFirstCurrency,
                                amountSecondCurrency = amount
                            )
                        }
                        // Validation always runs on the first-currency amount, because the limits
                        // and commission are checked in the source currency.
                        amountFirstChanged(_uiState.value.amountFirstCurrency, intent.context)
                    }
                }
            }
            is LocalFinalRemittanceIntent.ChangeFocus -> {
                // showKeyboard is toggled rather than set, so every focus change flips it.
                _uiState.update {
                    it.copy(
                        amountFirstFocus = intent.value,
                        showKeyboard = !it.showKeyboard
                    )
                }
            }
            is LocalFinalRemittanceIntent.ChangeSelectedCard -> {
                // Picking a card also flips the keyboard flag.
                _uiState.update {
                    it.copy(
                        selectedCard = intent.card,
                        showKeyboard = !it.showKeyboard
                    )
                }
            }
            LocalFinalRemittanceIntent.ChangeFocusKeyboard -> {
                _uiState.update {
                    it.copy(
                        showKeyboard = !it.showKeyboard
                    )
                }
            }
            is LocalFinalRemittanceIntent.OpenMyIdBottomSheet -> {
                _uiState.update {
                    it.copy(
                        openMyIdBottomSheet = intent.value
                    )
                }
            }
            // With selectedCard cleared, the request is sent with an empty sourceAccount.
            LocalFinalRemittanceIntent.AddCard -> {
                _uiState.update {
                    it.copy(
                        selectedCard = null
                    )
                }
                transferC2C()
            }
            LocalFinalRemittanceIntent.TransferC2C -> {
                transferC2C()
            }
            is LocalFinalRemittanceIntent.ChangeMessageMyId -> {
                _uiState.update {
                    it.copy(
                        myIdMessage = intent.value
                    )
                }
            }
            is LocalFinalRemittanceIntent.OpenWebViewAddCard -> {
                _uiState.update {
                    it.copy(
                        openWebScreen = intent.value
                    )
                }
            }
            is LocalFinalRemittanceIntent.OpenErrorDialog -> {
                _uiState.update {
                    it.copy(
                        openErrorDialog = intent.value
                    )
                }
            }
        }
    }

    /**
     * Computes resultCommission and sets nextButtonEnabled and amountFirstError from the limit
     * that getLimit returns for the current source and destination methods.
     */
    private fun amountFirstChanged(amount: String, context: Context) {
        // An empty input or a lone "." clears the commission and the error and disables
        // the next button.
        if (amount.isNotEmpty() && amount != ".") {
            // Stays 0.0 when commissions or either method is missing, which sends control to the
            // final else branch below.
            var amountFirstCurrency = 0.0

            // commission
            val commission = if (_uiState.value.commissions != null && _uiState.value.sourcePaymentMethod != null && _uiState.value.destPaymentMethod != null) {
                // Parses the text with '.' as the decimal separator.
                amountFirstCurrency = Utils.extractNumber(amount, '.')
                _uiState.update {
                    it.copy(
                        resultCommission = CommissionsHelper.getCommission(
                            context,
                            _uiState.value.sourcePaymentMethod!!,
                            _uiState.value.commissions,
                            _uiState.value.destPaymentMethod!!,
                            amountFirstCurrency,
                            _uiState.value.sourcePaymentMethod!!.currencyCode
                        )
                    )
                }
                // The getLimit result becomes the value of the if expression, and its minAmount
                // and maxAmount bound the amount.
                limitAndCommissionUseCase.getLimit(
                    sourcePaymentProps = _uiState.value.sourcePaymentMethod!!,
                    destPaymentProps = _uiState.value.destPaymentMethod!!
                )
            } else null
            if (commission != null && _uiState.value.sourcePaymentMethod != null) {
                val minAmount = Utils.removeTailZeros(commission.minAmount.toString())
                val minAmountText = Utils.currencyFormatter(context, minAmount, _uiState.value.sourcePaymentMethod!!.currencyCode)
                val maxAmount = Utils.removeTailZeros(commission.maxAmount.toString())
                val maxAmountText = Utils.currencyFormatter(context, maxAmount, _uiState.value.sourcePaymentMethod!!.currencyCode)
                // The zero check comes first and disables the button without an error. For
                // example, with min 10 and max 5000, an amount of 5 or 6000 shows the same min–max
                // message, while 100 enables the button and clears the error.
                when {
                    amountFirstCurrency == 0.0 -> {
                        _uiState.update { it.copy(nextButtonEnabled = false) }
                    }
                    amountFirstCurrency < commission.minAmount -> {
                        _uiState.update { it.copy(nextButtonEnabled = false, amountFirstError = String.format(context.getString(R.string.limit_error, minAmountText, maxAmountText))) }
                    }
                    amountFirstCurrency > commission.maxAmount -> {
                        _uiState.update { it.copy(nextButtonEnabled = false, amountFirstError = String.format(context.getString(R.string.limit_error, minAmountText, maxAmountText))) }
                    }
                    else -> {
                        _uiState.update { it.copy(nextButtonEnabled = true, amountFirstError = "") }
                    }
                }
            } else {
                // Reached when data is missing, so the amount is still 0.0, or when getLimit
                // returned null. Either way the button stays disabled, and the error is cleared
                // only if a positive amount was parsed.
                if (amountFirstCurrency <= 0.0) {
                    _uiState.update { it.copy(nextButtonEnabled = false) }
                } else _uiState.update { it.copy(nextButtonEnabled = false, amountFirstError = "") }
            }

        } else {
            _uiState.update {
                it.copy(
                    resultCommission = null,
                    amountFirstError = "",
                    nextButtonEnabled = false
                )
            }
        }
    }

    /**
     * Linear search that returns the first entry whose six method, gate and method-type fields
     * equal the given methods and whose currency matches case-insensitively. Because of the safe
     * calls, a null method matches only entries whose corresponding fields are null. It returns
     * null when nothing matches.
     */
    private fun findCommission(commission: List<TransactionTypePayload>, destMethod: PaymentMethodProps?, sourceMethod: PaymentMethodProps?, currencyCode: String?): TransactionTypePayload? {
        for (com in commission) {
            if (sourceMethod?.method == com.sourceAccountType &&
                sourceMethod?.gate == com.sourceAccountGate &&
                destMethod?.method == com.destAccountType &&
                destMethod?.gate == com.destAccountGate &&
                sourceMethod?.accountMethodType == com.sourceAccountMethodType &&
                destMethod?.accountMethodType == com.destAccountMethodType &&
                currencyCode.equals(com.currency, true)
            ) {
                return com
            }
        }
        return null
    }

    /**
     * An empty list is ignored, keeping earlier cards. Each non-empty emission resets the
     * selection to the first card, replacing any card the user picked.
     */
    private fun getCardsRemittance() {
        transferUseCase.getCardsRemittance().onEach {
            if (it.isNotEmpty())
                _uiState.update { ui ->
                    ui.copy(
                        remittanceCard = it,
                        selectedCard = it.first()
                    )
                }
        }.launchIn(viewModelScope)
    }

    private fun transferC2C() {
        // loading is set before the request and cleared on each response emission.
        _uiState.update { it.copy(loading = true) }
        val map = JSONObject()
        // The source side is fixed to a unisoft card, matching the source method built in init.
        // Missing values are sent as empty strings.
        map.put("sourceAccount", _uiState.value.selectedCard?.id ?: "")
        map.put("sourceAccountType", "card")
        map.put("sourceAccountGate", "unisoft")
        map.put("destAccount", _uiState.value.destPaymentMethod?.accountId ?: "")
        map.put("destAccountType", _uiState.value.destPaymentMethod?.method ?: "")
        map.put("destAccountGate", _uiState.value.destPaymentMethod?.gate ?: "")
        // The first-currency amount text is converted by somoniToDiram before sending.
        map.put("amount", Utils.somoniToDiram(_uiState.value.amountFirstCurrency))
        map.put("currencyCode", _uiState.value.sourcePaymentMethod?.currencyCode ?: "")
        // A new random orderId is made on every call, so each tap sends a distinct order.
        map.put("orderId", UUID.randomUUID().toString())

        transferUseCase.transferC2C(map)
            .onEach {data ->
                _uiState.update { it.copy(loading = false) }
                // Code 1574 opens the MyId sheet. Codes 200 and 203 treat the payload as the URL
                // for the web screen. Any other code shows the server message in the error dialog,
                // with missing fields replaced by empty strings.
                when(data.code) {
                    1574 -> {
                        _uiState.update {
                            it.copy(
                                openMyIdBottomSheet = true
                            )
                        }
                    }
                    203, 200 -> {
                        _uiState.update {
                            it.copy(
                                urlWebPage = data.payload ?: "",
                                openWebScreen = true
                            )
                        }
                    }
                    else -> {
                        _uiState.update {
                            it.copy(
                                errorMessage = data.message ?: "",
                                openErrorDialog = true
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }
}
