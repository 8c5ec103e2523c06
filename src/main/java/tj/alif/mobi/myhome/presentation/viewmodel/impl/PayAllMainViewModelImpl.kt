/*
 * Drives a screen that pays several favorite services of one home at once. On creation it reads
 * the home id from navigation arguments and starts three independent jobs. Favorites are mapped to
 * PayDto and copied into both uiState and payItemsState, the home record is streamed into uiState,
 * and limits are loaded on the IO dispatcher. Amount edits arrive as intents, are checked against
 * the item's limits, replace that item and refresh the total and pay flag. Each new favorites
 * emission rebuilds the list and drops amounts typed so far.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.myhome.R
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.domain.usecase.MyHomePayUseCase
import tj.alif.mobi.myhome.domain.usecase.MyHomeUseCase
import tj.alif.mobi.myhome.presentation.component.ValidateLimitData
import tj.alif.mobi.myhome.presentation.destinations.PayAllMainScreenDestination
import tj.alif.mobi.myhome.presentation.intent.PayMainIntent
import tj.alif.mobi.myhome.presentation.state.PayAllMainUiState
import tj.alif.mobi.myhome.presentation.viewmodel.PayAllMainViewModel

@HiltViewModel
class PayAllMainViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val myHomeUseCase: MyHomeUseCase,
    private val payUseCase: MyHomePayUseCase,
    private val getProvidersByIdUseCase: GetProvidersByIdUseCase
) : ViewModel(), PayAllMainViewModel {

    /**
     * Single observable screen state; homeData, favorites and the total are written by separate
     * coroutines, each through update with copy so one write does not drop another's fields.
     */
    override val uiState = MutableStateFlow(PayAllMainUiState())

    /**
     * Snapshot list so Compose recomposes when an item is replaced; payItemsState exposes the same
     * instance as a read-only List.
     */
    private val _itemsState = mutableStateListOf<PayDto>()
    override val payItemsState: List<PayDto> = _itemsState

    init {
        val args = PayAllMainScreenDestination.argsFrom(savedStateHandle)
        // Must run before loadFavorites, which reads homeId back from uiState.value.
        uiState.update { it.copy(homeId = args.homeId) }

        loadFavorites()
        myHomeUseCase.getMyHome(args.homeId).onEach { home ->
            uiState.update { it.copy(homeData = home) }
        }.launchIn(viewModelScope)

        // Runs off the main thread; nothing here waits for it or reads a result.
        viewModelScope.launch(Dispatchers.IO) {
            payUseCase.loadLimits(args.homeId)
        }


    }

    private fun loadFavorites() {
        myHomeUseCase.getHomeFavorites(uiState.value.homeId)
            .onEach { result ->
                val list = result.map {
                    // Missing limits fall back to min "500" and max "0". Each emission also gives
                    // every item a new random UUID as its orderId.
                    PayDto(
                        uuid = it.uuid,
                        serviceId = it.serviceId,
                        title = it.title,
                        image = it.img ?: "",
                        cashBackRate = it.cashBackRate ?: "",
                        balance = it.balance.toString(),
                        minLimit = it.minLimit ?: "500",
                        maxLimit = it.maxLimit ?: "0",
                        operationType = it.operationType ?: "",
                        userAmount = it.amount.toLong().round(),
                        payeeAccount = it.payeeAccount,
                        providerFuncPrefix = it.providerFuncPrefix,
                        providerId = it.serviceId.toInt(),
                        providerFields = it.providerFields,
                        favAmount = it.favAmount.toLong().round(),
                        orderId = UUID.randomUUID().toString(),
                        currency = it.currency ?: Currency.UZS.name
                    )
                }
                // favorites keeps the list as emitted; later amount edits change only _itemsState,
                // not this copy.
                uiState.update { it.copy(favorites = list, shimmerLoading = false) }
                _itemsState.clear()
                _itemsState.addAll(list)
            }.launchIn(viewModelScope)
    }

    /**
     * Validates one entered amount, then recomputes the total and pay flag. With minLimit "100"
     * and maxLimit "1000", "250" is valid, "50" and "1500" are not, and an empty string is invalid
     * with amount 0.0.
     */
    private fun validateAmount(index: Int, amount: String) {
        if (index > _itemsState.size) return
        val item = _itemsState[index]
        var total = 0.0
        val formattedAmount = if (amount.isEmpty()) 0.0 else amount.toDouble()
        // With no minimum, any non-empty amount is accepted, even above maxLimit.
        if (item.minLimit.isEmpty() && amount.isNotEmpty()) {
            updateValidStatus(index, item, amount, formattedAmount, true)
        } else if (item.minLimit.isNotEmpty() && amount.isNotEmpty()) {
            val isValid = amount.toDouble() >= item.minLimit.toDouble() &&
                    amount.toDouble() <= item.maxLimit.toDouble()

            updateValidStatus(index, item, amount, formattedAmount, isValid)
        } else if (amount.isEmpty()) {
            updateValidStatus(index, item, amount, formattedAmount, false)
        }

        // Adds the parsed amounts of all items, valid or not; items of 250.0 and 1500.0 give
        // "1750.0" before currency formatting.
        _itemsState.forEach { item ->
            total += item.amount
        }

        // Paying is enabled as soon as at least one item is valid, not only when all are.
        val validCount = _itemsState.count { it.validateLimitData?.isValid == true }
        val isAllValid = validCount > 0

        uiState.update {
            it.copy(payAllAmount = total.toString().toCurrencyFormat(), isPayEnable = isAllValid)
        }
    }

    private fun updateValidStatus(
        index: Int,
        currentItem: PayDto,
        amount: String,
        formattedAmount: Double,
        validAmount: Boolean
    ) {
        // A non-numeric minLimit is shown as 0; maxLimit is parsed and truncated, so "1000.9"
        // becomes 1000.
        val limit = ValidateLimitData(
            R.string.limit_error,
            isValid = validAmount,
            min = currentItem.minLimit.toDoubleOrNull()?.toInt() ?: 0,
            max = currentItem.maxLimit.toDouble().toInt()
        )
        // Raw text goes to amountPay and userAmount, the parsed number to amount; replacing the
        // element by index is what makes observers recompose.
        _itemsState[index] = currentItem.copy(
            amountPay = amount,
            amount = formattedAmount,
            validateLimitData = limit,
            userAmount = amount
        )
    }

    /**
     * Only amount changes are handled; every other intent is ignored.
     */
    override fun eventDispatcher(intent: PayMainIntent) {
        when (intent) {
            is PayMainIntent.AmountChanged -> validateAmount(intent.index, intent.amount)
            else -> {}
        }
    }
}
