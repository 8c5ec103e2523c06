/*
 * Drives a final payment screen that pays a batch of saved items in one go, taking them and the
 * home data from navigation arguments. Init fills the item list, starts loading provider details
 * and payment methods, and computes the totals. `uiState` is the shared output: later steps read
 * `sumOfPayment`, `selectedPaymentMethod` and `enable` that earlier steps wrote, so the calls run
 * in a set order. A pay intent pays items one by one: each result from `useCase.pay` either starts
 * the next payment, stops on a specific code, or ends the batch with a status.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.data.model.payment.MyHomePayType
import tj.alif.mobi.myhome.domain.usecase.MyHomePayUseCase
import tj.alif.mobi.myhome.presentation.destinations.PayFinalScreenDestination
import tj.alif.mobi.myhome.presentation.intent.PayAllIntent
import tj.alif.mobi.myhome.presentation.state.PayFinalUiState
import tj.alif.mobi.myhome.presentation.viewmodel.PayFinalViewModel

@HiltViewModel
class PayFinalViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val useCase: MyHomePayUseCase,
    private val getProvidersByIdUseCase: GetProvidersByIdUseCase
) : ViewModel(), PayFinalViewModel {

    override val uiState: MutableStateFlow<PayFinalUiState> =
        MutableStateFlow(PayFinalUiState())

    private val _payItemsState: SnapshotStateList<PayDto> = mutableStateListOf()
    /**
     * A read-only view of the same snapshot list, so edits to `_payItemsState` show through it and
     * trigger recomposition.
     */
    override val payItemsState: List<PayDto> = _payItemsState
    private val payItems = ArrayList<PayDto>()
    private var totalAmount = ""

    /**
     * Set to true once any item is paid and never reset, so the batch reports SUCCESS if at least
     * one payment got through.
     */
    private var success = false

    /**
     * Running sum of `favAmount` for the items that were paid, taken as whole integers.
     */
    private var successTotal = 0

    init {
        val args = PayFinalScreenDestination.argsFrom(savedStateHandle)
        uiState.update { it.copy(homeData = args.homeData) }

        Log.d("TEST21", args.payItems.toString())
        // Without item arguments the list stays empty, so the sum is 0 and the button text is
        // turned off.
        args.payItems?.let {
            _payItemsState.addAll(it)
            uiState.update { state -> state.copy(payFavoriteItems = it) }
            loadProviderData(it)
        }

        loadPaymentMethod()
        // This must run after `addAll`, because it sums `payItemsState`.
        calculateSumOfPayment()
    }

    /**
     * Example: two items with amounts 100 and 50 and cashback rates "2" and "x" give a sum of
     * 150.0 and cashback of 2/100*100 + 0 = 2.0.
     */
    private fun calculateSumOfPayment() {
        var summ = 0.0
        payItemsState.forEach {
            summ += it.amount
        }

        var cashbackPay = 0.0
        payItemsState.forEach {
            cashbackPay += (it.cashBackRate.toDoubleOrNull() ?: 0.0) / 100 * it.amount
        }

        uiState.update {
            it.copy(
                sumOfPayment = summ,
                amountForDisPlay = summ.toString().toCurrencyFormat(),
                isBtnTextAvailable = summ > 0.0,
                cashBackReturnAmount = cashbackPay.toString().toCurrencyFormat()
            )
        }
    }

    /**
     * Example: a balance of "120" with `sumOfPayment` 150 sets `enable` to false. A missing or
     * empty balance counts as 0.0, and an empty item list always disables the button.
     */
    private fun checkAmountForPay() {
        val currentBalance =
            if (uiState.value.selectedPaymentMethod?.balance.isNullOrEmpty()) 0.0
            else uiState.value.selectedPaymentMethod?.balance!!.toDouble()

        val needAmount = currentBalance >= uiState.value.sumOfPayment
        uiState.update { it.copy(enable = needAmount && _payItemsState.isNotEmpty()) }
    }

    private fun loadPaymentMethod() {
        // Only the first emission that arrives while no method is selected fills the state. Later
        // emissions are ignored once a method is chosen, and so is the loading flag.
        useCase.loadPaymentMethods().onEach {
            val paymentsList = it.toMutableList()
            paymentsList.removeIf { p -> p.method == "installments" }
            if (uiState.value.selectedPaymentMethod == null) {
                uiState.update {
                    it.copy(
                        paymentMethodLoading = false,
                        paymentMethods = paymentsList,
                        selectedPaymentMethod = paymentsList.firstOrNull()
                    )
                }

                // Must come before `updateRemovable`, which reads the `enable` value computed
                // here.
                checkAmountForPay()
                updateRemovable()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Starts one collector per item. The shared list therefore grows in the order results arrive,
     * not the order of the items, and each success publishes a fresh copy. Null data is skipped.
     */
    private fun loadProviderData(items: List<PayDto>) {
        val list = arrayListOf<ProviderPayloadModel>()
        items.forEach { dto ->
            getProvidersByIdUseCase(dto.providerId).onEach { data ->
                if (data is ResultData.Success) {
                    list.add(data.data ?: return@onEach)
                    uiState.update { it.copy(providers = list.toList()) }
                }
            }.launchIn(viewModelScope)
        }
    }

    private fun removeItem(item: PayDto) {
        _payItemsState.remove(item)
        // The sum is recalculated before the balance check, because the check compares against
        // `sumOfPayment`.
        calculateSumOfPayment()
        checkAmountForPay()

        uiState.update {
            it.copy(
                payFavoriteItems = payItemsState
            )
        }
    }

    /**
     * Pays `favorites.first()`, and after a result that allows continuing it removes that item and
     * calls itself with the shorter list. The empty list is the end case that publishes the final
     * result. The list is changed in place.
     */
    private fun startPay(
        favorites: ArrayList<PayDto>,
        providers: List<ProviderPayloadModel>
    ) {
        uiState.update { it.copy(payLoading = true) }
        if (favorites.isEmpty()) {
            uiState.update { it.copy(payLoading = false) }
            // Uses the paid total when something succeeded; otherwise falls back to the previous
            // `totalAmount`. Either value goes through the same `Utils` conversion and formatting.
            totalAmount = if (successTotal > 0) {
                Utils.currencyFormatter(
                    Utils.diramToSomoni2(successTotal.toString())
                )
            } else
                Utils.currencyFormatter(Utils.diramToSomoni2(totalAmount))

            val transactionStatus = if (success)
                TransactionStatus.SUCCESS
            else
                TransactionStatus.FAILED

            uiState.update {
                it.copy(
                    confirmUiState = it.confirmUiState.copy(transactionStatus = transactionStatus)
                )
            }
            uiState.update { state ->
                state.copy(
                    payFavoriteItems = favorites,
                    payResult = MyHomePayType.SUCCESS
                )
            }
        } else {
            val payData = favorites.first()
            // This assumes a payment method is already selected.
            val paymentMethod = uiState.value.selectedPaymentMethod!!

            useCase.pay(paymentMethod, payData, "").onEach {
                // Payments are made one after another; the next one starts once the current one is done
                if (it?.code in listOf(200, 202, 203)) {
                    success = true
                    // Adds to the total only for these result codes; the other paths never add to
                    // it.
                    successTotal += payData.favAmount.toInt()

                    favorites.removeFirst()
                    startPay(favorites, providers)
                } else if (it?.code == 201) {
                    // Confirmation by OTP is required
                    uiState.update {
                        // Stops the chain with the current item still first in the list, and
                        // `payLoading` stays true while confirmation is pending.
                        it.copy(
                            payFavoriteItems = favorites,
                            payResult = MyHomePayType.OTP
                        )
                    }
                } else if (it?.code == 400) {

                    uiState.update {
                        it.copy(
                            payLoading = false,
                            payResult = MyHomePayType.ERROR
                        )
                    }

                } else if (it?.code == 1574) {
                    uiState.update {
                        it.copy(
                            payLoading = false,
                            payResult = MyHomePayType.MY_ID
                        )
                    }
                } else {
                    // Any other code, including a null response, skips the item without marking
                    // success and moves on to the next one.
                    favorites.removeFirst()
                    startPay(favorites, providers)
                }
            }.launchIn(viewModelScope)
        }
    }

    private fun updatePaymentMethod(index: Int) {
        uiState.update {
            it.copy(
                selectedMethodIndex = index,
                selectedPaymentMethod = it.paymentMethods.getOrNull(index)
            )
        }

        checkAmountForPay()
        updateRemovable()
    }

    /**
     * When paying is enabled, items are locked from removal. Each element is replaced with a copy
     * so the snapshot list notices the change.
     */
    private fun updateRemovable() {
        val enable = uiState.value.enable
        for (i in 0..payItemsState.size - 1) {
            _payItemsState.set(i, payItemsState[i].copy(canRemove = !enable))
        }
    }

    override fun eventDispatcher(intent: PayAllIntent) {
        when (intent) {
            is PayAllIntent.ChangePaymentMethod -> updatePaymentMethod(intent.index)
            is PayAllIntent.RemoveItem -> removeItem(intent.item)
            // Passes a copy, because `startPay` removes items from the list it receives and must
            // not change the list held in state.
            PayAllIntent.Pay -> startPay(
                ArrayList(uiState.value.payFavoriteItems),
                uiState.value.providers
            )

            PayAllIntent.CloseIntent -> {
                // Clears the result and loading flag so the screen returns to its idle state.
                uiState.update { it.copy(payLoading = false, payResult = MyHomePayType.DEFAULT) }
            }
        }
    }
}
