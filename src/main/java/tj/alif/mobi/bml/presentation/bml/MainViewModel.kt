/*
 * Holds the state of a payment screen in which the user picks a source account, enters an amount
 * and pays a merchant described by a no-billing payload read from the saved state. Every change
 * goes through `_uiState`, exposed as `uiState`. `eventDispatcher` is the single public entry: it
 * turns each intent into state updates. Amount validation runs in `changeAmount` against limits
 * and balance, and the confirm and pay steps come after it. Account, profile and payment results
 * arrive as flows collected in `viewModelScope`, and each one writes back into the same state.
 */
package tj.alif.mobi.bml.presentation.bml

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.bml.R
import tj.alif.mobi.bml.domain.usecase.BmlUseCase
import tj.alif.mobi.bml.presentation.action.MainIntent
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayRequest
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.payment.nobilling.PayParamsNoBillingRequest
import tj.alif.mobi.core.model.qr.RightType
import tj.alif.mobi.core.model.requisite.common.PaymentConfirmData
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus

@HiltViewModel
class MainViewModel @Inject constructor(
    private val bmlUseCase: BmlUseCase, private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private var lastAmount = ""
    /**
     * Rows for the confirmation modal. The list is reused and cleared on each `Payment` intent, so
     * tapping pay again rebuilds the rows instead of adding to them.
     */
    private val paymentConfirmData = ArrayList<PaymentConfirmData>()
    private val _uiState = MutableStateFlow(MainState())

    init {
        loadPaymentMethods()
        loadProfile()

        // `storeId` falls back to an empty string and `rightType` falls back to POS when the saved
        // state lacks them. `rightType` later picks which accounts `loadPaymentMethods` keeps.
        _uiState.update {
            it.copy(
                storeId = savedStateHandle.get<String>("storeId") ?: "",
                rightType = savedStateHandle.get<RightType>("rightType") ?: RightType.POS,
                noBillingPayload = savedStateHandle.get<NoBillingPayload>("noBilling")
            )
        }
        loadPaymentMethods()

        // Limits load off the main thread. Until `getLimit` returns one for the selected account,
        // `changeAmount` takes its no-limit branch.
        viewModelScope.launch(Dispatchers.IO) {
            bmlUseCase.loadLimits()
        }
    }

    val uiState: StateFlow<MainState>
        get() = _uiState

    /**
     * Checks the order is installment gate, then zero amount, then min and max limit, then card
     * status, then balance, and the first match wins. Example with limit 10 to 1000 and balance
     * 500: amount 5 shows the limit error, 700 shows the no-limit-on-balance error, and 200 clears
     * the error and enables pay.
     */
    private fun changeAmount(amount: String, context: Context, selectedMethod: CardData) {
        val limit = bmlUseCase.getLimit(selectedMethod)

        // A null balance counts as zero, so no positive amount passes the balance check.
        val balance = selectedMethod.balance?.let { Utils.extractNumber(it, '.') } ?: 0.0
        val newAmount = Utils.extractNumber(amount, '.')
        lastAmount = amount
        // For an installment account whose profile status is below 6, every amount check is
        // skipped and pay stays enabled. The `Payment` intent then sends the user through
        // `checkInstallmentState` instead of paying.
        if (uiState.value.selectedMethod?.cardType == "installments" && uiState.value.profileStatus < 6) {
            _uiState.update {
                it.copy(enablePay = true)
            }
            return
        }
        if (limit != null) {
            val minAmountFormatted = Utils.currencyFormatter(
                context,
                Utils.removeTailZeros(limit.minAmount.toString()),
                selectedMethod.currency ?: ""
            )
            val maxAmountFormatted = Utils.currencyFormatter(
                context,
                Utils.removeTailZeros(limit.maxAmount.toString()),
                selectedMethod.currency ?: ""
            )

            // A zero amount only disables pay and leaves `errorText` untouched, so an earlier
            // error message stays visible.
            if (newAmount == 0.0)
                _uiState.update {
                    it.copy(
                        enablePay = false
                    )
                }
            else if (newAmount < limit.minAmount) {
                _uiState.update {
                    it.copy(
                        errorText = InputResponseData(
                            InputStatus.isError.name,
                            String.format(
                                context.getString(
                                    R.string.limit_error,
                                    minAmountFormatted,
                                    maxAmountFormatted
                                )
                            )
                        ), enablePay = false
                    )
                }

            } else if (newAmount > limit.maxAmount) {
                _uiState.update {
                    it.copy(
                        errorText = InputResponseData(
                            InputStatus.isError.name,
                            String.format(
                                context.getString(
                                    R.string.limit_error,
                                    minAmountFormatted,
                                    maxAmountFormatted
                                )
                            )
                        ), enablePay = false
                    )
                }
            } else if (selectedMethod.cardStatus.isNotNullOrEmpty() && selectedMethod.cardStatus != "active") {
                _uiState.update {
                    it.copy(
                        errorText = InputResponseData(InputStatus.isSuccess.name, ""),
                        enablePay = false
                    )
                }

            } else if (newAmount > balance) {
                _uiState.update {
                    it.copy(
                        errorText = InputResponseData(
                            InputStatus.isError.name,
                            context.getString(R.string.salom_has_no_limit)
                        ),
                        enablePay = false
                    )
                }
            } else
                _uiState.update {
                    it.copy(
                        errorText = InputResponseData(InputStatus.isSuccess.name, ""),
                        enablePay = true
                    )
                }
        } else {
            // Without a limit, pay is never enabled here. A positive amount only clears the error.
            if (newAmount <= 0.0) {
                _uiState.update {
                    it.copy(
                        enablePay = false
                    )
                }
            } else {
                _uiState.update {
                    it.copy(
                        errorText = InputResponseData(InputStatus.isSuccess.name, ""),
                        enablePay = false
                    )
                }
            }
        }
    }

    /**
     * Chooses which dialog blocks an installment payment. Statuses -1, 5 and any unlisted value
     * open the conditions screen, 6 opens the identity dialog and 7 opens onboarding. The flags
     * are cleared again by `CloseIntent`.
     */
    private fun checkInstallmentState() {
        when (uiState.value.profileStatus) {
            -1, 5 -> {
                _uiState.update { it.copy(openBmlCondition = true) }
            }

            6 -> {
                _uiState.update { it.copy(openMydIdDialog = true) }
            }

            7 -> {
                _uiState.update { it.copy(openOnBoarding = true) }
            }

            else -> {
                _uiState.update { it.copy(openBmlCondition = true) }
            }
        }
    }

    /**
     * Each emission of the accounts flow replaces `paymentMethods` and clears the loading flag.
     * The account filter reads `rightType` when the emission arrives, not when collection starts.
     */
    private fun loadPaymentMethods() {
        _uiState.update {
            it.copy(loadingPaymentMethods = true)
        }
        bmlUseCase.getCardsAccounts()
            .onEach { accounts ->
                val newAccounts = accounts.toMutableList()
                // POS payments hide installment accounts, BML payments offer only them
                when (uiState.value.rightType) {
                    RightType.POS -> {
                        newAccounts.removeIf { it.cardType == "installments" }
                    }

                    RightType.BML -> {
                        newAccounts.removeIf { it.cardType != "installments" }
                    }

                    else -> Unit
                }

                _uiState.update {
                    it.copy(
                        paymentMethods = newAccounts,
                        loadingPaymentMethods = false
                    )
                }
                // If filtering leaves no accounts, nothing is selected. Otherwise, each emission
                // reselects the first remaining account.
                newAccounts.firstOrNull()?.let { setPaymentMethod(it) }
            }.launchIn(viewModelScope)
    }

    /**
     * When the profile or its `limitsProfileId` is null, the previous status is kept. It starts
     * from `MainState`'s default until a profile arrives.
     */
    private fun loadProfile() {
        bmlUseCase.getProfile().onEach { profile ->
            _uiState.update {
                it.copy(profileStatus = profile?.limitsProfileId ?: uiState.value.profileStatus)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds the request from the current state, not from arguments. Callers must have a selected
     * method and a valid amount in `uiState` before sending `Pay`.
     */
    private fun performPay() {
        val selectedMethod = uiState.value.selectedMethod

        _uiState.update {
            it.copy(loading = true)
        }
        val operationType = uiState.value.storeId
        val publicKey = PayParamsNoBillingRequest(
            operationType
        )
        // uzcard and humouz accounts are sent as the generic card type. Other accounts send their
        // own `cardType`, and a missing method sends an empty string.
        val cardType =
            if (selectedMethod?.cardType == "uzcard" || selectedMethod?.cardType == "humouz") {
                SelectedMethod.CARD.type
            } else
                selectedMethod?.cardType

        // Each call gets a fresh random `orderId`, so two `Pay` intents produce two distinct
        // orders.
        bmlUseCase.payBml(
            NoBillingPayRequest(
                sourceAccount = selectedMethod?.id.toString(),
                sourceAccountType = cardType ?: "",
                sourceAccountGate = selectedMethod?.gate.orEmpty(),
                destAccount = uiState.value.noBillingPayload?.merchantId.toString(),
                destAccountName = "",
                amount = Math.round(Utils.extractNumber(uiState.value.amount, '.') * 100),
                currencyCode = selectedMethod?.currency ?: "",
                orderId = UUID.randomUUID().toString(),
                params = publicKey,
            )
        ).onEach { response ->
            _uiState.update {
                // Every emission ends the loading state. Only `Success` and `Error` change
                // `payStatus`.
                it.copy(loading = false)
            }
            if (response is ResultData.Success) {
                _uiState.update {
                    it.copy(payStatus = true)
                }
            }
            if (response is ResultData.Error) {
                _uiState.update {
                    // The error message is stored as text and shown until `CloseIntent` resets
                    // `error` to empty.
                    it.copy(payStatus = false, error = response.error.message.toString())
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The installment check reads the method selected before this call, because the new one is
     * only stored by the update that follows.
     */
    private fun setPaymentMethod(selectedMethod: CardData) {
        if (uiState.value.selectedMethod?.cardType == "installments" && uiState.value.profileStatus < 6) {
            _uiState.update {
                it.copy(enablePay = true)
            }
        }
        _uiState.update {
            it.copy(
                selectedMethod = selectedMethod
            )
        }
    }

    /**
     * `updateProfile` on the use case runs only after identification succeeds. Any other response
     * is ignored here.
     */
    private fun updateProfile(params: JSONObject) {
        bmlUseCase.identification(params).onEach { response ->
            if (response is ResultData.Success) {
                bmlUseCase.updateProfile()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Routes each UI intent. The `else` branch and the empty `OpenAddCard` and `OpenMyId` branches
     * leave the state untouched.
     */
    fun eventDispatcher(intent: MainIntent) {
        when (intent) {
            is MainIntent.AmountChanged -> {
                // The amount is stored even when no method is selected. Validation only runs once
                // a method exists, and `ChangePaymentMethod` revalidates the stored amount later.
                _uiState.update {
                    it.copy(amount = intent.amount)
                }
                uiState.value.selectedMethod?.let {
                    changeAmount(intent.amount, intent.context, it)
                }
            }

            is MainIntent.ChangePaymentMethod -> {
                _uiState.update {
                    it.copy(selectedMethodIndex = intent.index)
                }
                // Selection is stored before `changeAmount` runs, so the installment gate there
                // sees the new method.
                setPaymentMethod(intent.paymentMethod)
                changeAmount(_uiState.value.amount, intent.context, intent.paymentMethod)
            }

            is MainIntent.CloseIntent -> {
                // Closes every modal and dialog at once and clears the payment error, whatever
                // opened them.
                _uiState.update {
                    it.copy(
                        openBmlCondition = false,
                        openMydIdDialog = false,
                        openOnBoarding = false,
                        confirmModalCard = false,
                        error = ""
                    )
                }
            }

            is MainIntent.OpenAddCard -> {

            }

            is MainIntent.Payment -> {
                // Installment payments never show the confirmation modal. They go through the
                // profile-status dialogs instead.
                if (_uiState.value.selectedMethod?.cardType == "installments") {
                    checkInstallmentState()
                } else {
                    paymentConfirmData.clear()
                    paymentConfirmData.add(
                        PaymentConfirmData(
                            R.string.provider, uiState.value.noBillingPayload?.legalName ?: ""
                        )
                    )
                    // The row shows the card name and balance. A missing balance is shown as "0"
                    // in the account's currency sign.
                    paymentConfirmData.add(
                        PaymentConfirmData(
                            R.string.payment_method,
                            "${uiState.value.selectedMethod?.cardName} (${
                                Utils.removeDiram(
                                    uiState.value.selectedMethod?.balance ?: "0",
                                    Utils.getCurrencySign(
                                        intent.context,
                                        uiState.value.selectedMethod?.currency
                                    )
                                )
                            })"
                        )
                    )
                    _uiState.update {
                        it.copy(
                            confirmModalCard = true,
                            paymentConfirmData = paymentConfirmData
                        )
                    }
                }
            }

            is MainIntent.UpdateCardBalance -> {
                // Only the first uzcard or humouz account is checked. A refresh is requested just
                // when its balance is still null or empty, so a loaded balance is not fetched
                // again.
                val humouz =
                    uiState.value.paymentMethods.find { it.cardType == "humouz" || it.cardType == "uzcard" }
                humouz?.let { card ->
                    if (card.balance.isNullOrEmpty()) {
                        viewModelScope.launch {
                            bmlUseCase.updateCardStatusAndBalance()
                        }
                    }
                }
            }

            is MainIntent.OpenMyId -> {

            }

            is MainIntent.Pay -> {
                // Payment starts only from an explicit `Pay` intent. It normally follows the
                // confirmation opened by `Payment`.
                performPay()
            }

            is MainIntent.UpdateProfile -> {
                updateProfile(intent.params)
            }

            else -> Unit
        }
    }
}
