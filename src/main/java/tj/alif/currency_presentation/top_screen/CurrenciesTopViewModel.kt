/*
 * Keeps the top-currencies list and the selected tab type as Compose state. Construction
 * dispatches GetTopList, which collects the use case's top-currencies flow and writes each
 * emission into the list. OnTabSelected only updates the tab type, and every other event is
 * ignored.
 */
package tj.alif.currency_presentation.top_screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import tj.alif.currency_domain.use_case.CurrenciesUseCase
import tj.alif.currency_domain.use_case.CurrencyTopList
import tj.alif.currency_presentation.CurrencyTopEvent
import tj.alif.mobi.core.model.converter.CurrencyItemDto

@HiltViewModel
class CurrenciesTopViewModel @Inject constructor(
    private val useCase: CurrenciesUseCase
) : ViewModel() {

    val state: MutableState<List<CurrencyItemDto>> = mutableStateOf(CurrencyTopList.defaultList())
    /**
     * Starts as "transfer" until an OnTabSelected event replaces it.
     */
    val type: MutableState<String> = mutableStateOf("transfer")

    init {
        eventDispatcher(CurrencyTopEvent.GetTopList)
    }

    private fun getTopCurrencies() {
        viewModelScope.launch {
            useCase.currencies.getTopCurrencies().collect {
                // For each emission the list is first reset to the default and then replaced at
                // once by the emitted list, so observers end on the emitted list.
                refreshList(CurrencyTopList.defaultList())
                refreshList(it)
            }
        }
    }

    internal fun refreshList(
        list: List<CurrencyItemDto>
    ) {
        state.value = list
    }

    fun eventDispatcher(event: CurrencyTopEvent) {
        when (event) {
            is CurrencyTopEvent.OnTabSelected -> type.value = event.type
            is CurrencyTopEvent.GetTopList -> getTopCurrencies()
            else -> {}
        }
    }
}
