/*
 * Drives a currency converter screen by keeping one immutable state object in a StateFlow and
 * replacing it with a modified copy on every change. On creation it collects the converter list
 * from the currencies use case. On success it fills in the default from and to currencies, their
 * flags, the matching rate and the available list. UI events then look up a rate with selectRate
 * and recompute the converted and unit amounts with calculateConvertedAmount, always reading the
 * current state snapshot first. A separate transfer event toggles a transfer category that is
 * loaded from the config use case.
 */
package tj.alif.currency_presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tj.alif.currency_domain.use_case.CurrenciesUseCase
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.extensions.convertToDouble
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.converter.CurrencyListItem
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.domain.usecase.config.ConfigUseCase

@HiltViewModel
class CurrenciesViewModel @Inject constructor(
    internal  val useCase: CurrenciesUseCase,
    private val configUseCase: ConfigUseCase
) : ViewModel() {
    /**
     * Only this class writes the backing flow. Each write replaces the whole state through copy,
     * so collectors of state receive a new value rather than a mutated one.
     */
    private val _state = MutableStateFlow(CurrencyConvertorState())
    val state: StateFlow<CurrencyConvertorState> get() = _state

    init {
        // The list request starts at construction, before any UI event can arrive.
        getConvertorList()

    }

    private fun getConvertorList() {
        viewModelScope.launch {
            // The collect keeps running for every emission. Each Success resets the from and to
            // currencies to the use case defaults, replacing whatever pair is in state at that
            // moment. Loading and other results leave the state unchanged.
            useCase.convertor.getCurrencyConvertor().collect { result ->
                when (result) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        // A null model leaves the state untouched. The rate lookup uses the
                        // currencyType already in state, so a type chosen before the list arrives
                        // is kept.
                        result.model?.let { list ->
                            val selected = useCase.convertor.selectRate(
                                state.value.currencyType,
                                useCase.convertor.fromDefaultCurrency().first,
                                useCase.convertor.toDefaultCurrency().first
                            )
                            // The rate's unitPerSellCurrency is passed back through the converter
                            // with the same rate to build the unit amount text shown for that
                            // pair.
                            val unitAmount = selected.unitPerSellCurrency.toDouble()
                            _state.value = state.value.copy(
                                currencyFrom = useCase.convertor.fromDefaultCurrency().first,
                                fromFlag = useCase.convertor.fromDefaultCurrency().second,
                                currencyTo = useCase.convertor.toDefaultCurrency().first,
                                toFlag = useCase.convertor.toDefaultCurrency().second,
                                rate = selected,
                                availableCurrencies = list,
                                unitAmount = getUnitAmount(unitAmount, selected)
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
    /**
     * Every branch that changes or reuses a rate refreshes unitAmount through this call, so the
     * unit text always comes from the same formula as the converted amount.
     */
    internal fun getUnitAmount(amount: Double, rate: CurrencyListItem): String{
        return useCase.convertor.calculateConvertedAmount(amount, rate)
    }
    fun onUIEvent(event: CurrencyConvertorEvent) {
        when (event) {
            is CurrencyConvertorEvent.TabChanged -> {
                _state.value = state.value.copy(tab = event.tab)
            }
            // The old pair is read before the copy and then swapped. For example, USD to TJS
            // becomes TJS to USD. The rate is looked up for the new direction, and the typed
            // amount is reconverted with it.
            CurrencyConvertorEvent.OnReplace -> {
                val currencyType = state.value.currencyType
                val from = state.value.currencyTo
                val to = state.value.currencyFrom
                val item = useCase.convertor.selectRate(currencyType, from, to)
                val unitAmount = item.unitPerSellCurrency.toDouble()

                _state.value = state.value.copy(
                    convertedAmount = useCase.convertor.calculateConvertedAmount(state.value.amount.amountToDouble(), item),
                    currencyFrom = state.value.currencyTo,
                    fromFlag = state.value.toFlag,
                    currencyTo = state.value.currencyFrom,
                    toFlag = state.value.fromFlag,
                    rate = item,
                    unitAmount = getUnitAmount(unitAmount, item)
                )
            }

            // Only the sheet is hidden here. isTo keeps its last value.
            CurrencyConvertorEvent.ModalClosed -> {
                _state.value = state.value.copy(showBottomSheet = false)
            }

            // showBottomSheet opens the currency picker, and isTo marks the target side as the one to edit.
            is CurrencyConvertorEvent.OnConvertTo -> {
                // No new rate is looked up. The unit amount is recomputed from the rate already in
                // state before the picker opens.
                val unitAmount = state.value.rate.unitPerSellCurrency.toDouble()
                _state.value = state.value.copy(isTo = true, showBottomSheet = true,  unitAmount = getUnitAmount(unitAmount, state.value.rate))

            }

            is CurrencyConvertorEvent.OnConvertFrom -> {
                val unitAmount = state.value.rate.unitPerSellCurrency.toDouble()
                _state.value = state.value.copy(isTo = false, showBottomSheet = true, unitAmount = getUnitAmount(unitAmount, state.value.rate))
            }

            is CurrencyConvertorEvent.OnSelectCurrencyType -> {
                // This branch stores the new type in state. The OnConvertorSelectType branch below
                // recomputes the rate and amounts without storing it, so later lookups in other
                // branches still use the stored type.
                val item = useCase.convertor.selectRate(
                    event.type,
                    state.value.currencyFrom,
                    state.value.currencyTo
                )
                val unitAmount = item.unitPerSellCurrency.toDouble()
                _state.value = state.value.copy(
                    currencyType = event.type,
                    rate = item,
                    convertedAmount = useCase.convertor.calculateConvertedAmount(
                        state.value.amount.amountToDouble(),
                        item
                    ),
                    unitAmount = getUnitAmount(unitAmount, item)
                )
            }
            is CurrencyConvertorEvent.OnConvertorSelectType -> {
                val amount = state.value.amount.amountToDouble()
                // The rate is chosen with event.type, but currencyType in state stays as it was.
                val item = useCase.convertor.selectRate(
                    event.type,
                    state.value.currencyFrom,
                    state.value.currencyTo
                )
                val unitAmount = item.unitPerSellCurrency.toDouble()
                _state.value = state.value.copy(
                    rate = item,
                    convertedAmount = useCase.convertor.calculateConvertedAmount(amount, item),
                    unitAmount = getUnitAmount(unitAmount, item)
                )
            }

            is CurrencyConvertorEvent.OnAmountChanged -> {
                // Only the amount and converted amount change. The stored rate is reused, and
                // unitAmount is left as it was, because the rate did not change.
                _state.value = state.value.copy(
                    amount = event.amount,
                    convertedAmount = useCase.convertor.calculateConvertedAmount(
                        event.amount.amountToDouble(),
                        state.value.rate
                    )
                )
            }

            is CurrencyConvertorEvent.OnCountryCurrencySelected -> {
                // isTo decides which side the picked currency replaces. The lookup pairs the new
                // code with the current code on the other side. For example, with isTo true and
                // from USD, picking RUB looks up the USD to RUB rate.
                val rate = if (state.value.isTo)
                    useCase.convertor.selectRate(
                        state.value.currencyType,
                        state.value.currencyFrom,
                        event.country.currencyCode
                    ) else useCase.convertor.selectRate(
                    state.value.currencyType,
                    event.country.currencyCode,
                    state.value.currencyTo
                )
                // This branch parses the amount text with convertToDouble, while the other
                // branches use amountToDouble.
                val amount = state.value.amount.convertToDouble()
                val unitAmount = rate.unitPerSellCurrency.toDouble()
                // Setting showBottomSheet to false closes the picker, and isTo is written back
                // unchanged. Only the side chosen by isTo gets the new code and flag.
                _state.value = state.value.copy(
                    rate = rate,
                    convertedAmount = useCase.convertor.calculateConvertedAmount(amount, rate),
                    currencyTo = if (state.value.isTo) event.country.currencyCode else state.value.currencyTo,
                    toFlag = if (state.value.isTo) event.country.countryFlag else state.value.toFlag,
                    currencyFrom = if (!state.value.isTo) event.country.currencyCode else state.value.currencyFrom,
                    fromFlag = if (!state.value.isTo) event.country.countryFlag else state.value.fromFlag,
                    isTo = state.value.isTo,
                    showBottomSheet = false,
                    unitAmount = getUnitAmount(unitAmount, rate)
                )
            }

            // This branch works as a toggle. If a model is present, it is cleared. Otherwise a new
            // collection is launched, and the model from a Success result is stored. Loading and
            // other results change nothing.
            CurrencyConvertorEvent.OnTransferClicked -> {
                if (state.value.transferCategoryModel != null) _state.value =
                    state.value.copy(transferCategoryModel = null)
                else {
                    viewModelScope.launch {
                        configUseCase.getTransferCategory(TransferCategory.TRANSFER_TO_ABROAD)
                            .collect { result ->
                                when (result) {
                                    is Resource.Loading -> Unit
                                    is Resource.Success -> {
                                        _state.value =
                                            state.value.copy(transferCategoryModel = result.model)
                                    }

                                    else -> {}
                                }
                            }
                    }
                }

            }
        }
    }

}
