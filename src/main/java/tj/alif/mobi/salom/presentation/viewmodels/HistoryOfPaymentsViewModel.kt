/*
 * Holds the state for a paged credit payment history screen and fetches pages through a paginator
 * whose callbacks are the only writers of that state. Each request asks the use case for 12
 * payments at the key the paginator passes in and maps the domain payments to display items. On
 * success the items are appended to the existing list and the new page key is stored. The first
 * page is requested as soon as the view model is created, and the screen asks for more through
 * loadNextPaymentsData.
 */
package tj.alif.mobi.salom.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.credit.CreditsPayment
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.core.ui.utils.asUiText
import tj.alif.mobi.salom.R
import tj.alif.mobi.salom.data.utils.CreditsPaginatorImpl
import tj.alif.mobi.salom.data.utils.Utils
import tj.alif.mobi.salom.domain.GetCreditsPaymentsHistoryUseCase
import tj.alif.mobi.salom.presentation.uistates.HistoryOfPayment
import tj.alif.mobi.salom.presentation.uistates.HistoryOfPaymentUiState
import tj.alif.mobi.salom.presentation.uistates.PaymentDetailItem
import tj.alif.mobi.salom.presentation.uistates.PaymentStatus

@HiltViewModel
class HistoryOfPaymentsViewModel @Inject constructor(
    private val getCreditsPaymentsHistoryUseCase: GetCreditsPaymentsHistoryUseCase,
) : ViewModel() {

    /**
     * Starts in the loading state so the screen shows progress before the first request; its page
     * field is both the paginator's initial key and the base for every next key.
     */
    private val _uiState: MutableState<HistoryOfPaymentUiState> = mutableStateOf(HistoryOfPaymentUiState(isLoading = true))
    val uiState: State<HistoryOfPaymentUiState> = _uiState

    private val paginator: CreditsPaginatorImpl<Int, HistoryOfPayment>

    init {
        // When loading starts any earlier error is cleared, and when it ends the error is kept.
        // The next key is the stored page plus one, so page 3 leads to 4. A page that arrives
        // empty sets endReached, and a failure without a message is shown as Server error.
        paginator = CreditsPaginatorImpl(
            initialKey = _uiState.value.page,
            onLoadUpdated = {
                _uiState.value = _uiState.value.copy(isLoading = it, error = if (it) "" else _uiState.value.error)
                                },
            onRequest = { nextPage ->
                getCreditsPaymentsHistoryUseCase.invoke(page = nextPage, pageSize = 12).fold(
                    onSuccess = { Result.success(mapCreditsPaymentsHistoryToUiModel(it)) },
                    onFailure = { Result.failure(it) }
                )
                        },
            getNextKey = {
                         _uiState.value.page + 1
                         },
            onError = {
                _uiState.value = _uiState.value.copy(error = it?.localizedMessage ?: "Server error")
                      },
            onSuccess = { items , newKey ->
                _uiState.value = _uiState.value.copy(
                    paymentList = _uiState.value.paymentList + items,
                    page = newKey,
                    error = "",
                    endReached = items.isEmpty()
                )
                        }
        )
        loadNextPaymentsData()
    }

    private fun mapCreditsPaymentsHistoryToUiModel(domainPayments: List<CreditsPayment>): List<HistoryOfPayment> {
        val items = domainPayments.map {
            // Status strings other than processed, pending and cancelled map to UNDEFINED.
            HistoryOfPayment(
                year = it.date.year.toString(),
                dateText = it.date.dayOfMonth.asUiText() + " " + Utils.getMonthUiText(it.date.monthValue.toString()),
                amountText = Utils.formattedAmountWithCurrency(it.amount, it.currency),
                remainingAmount = (it.amount - it.details.sumOf { item -> item.amount }).takeIf { am -> am > 0 }?.let {
                    Utils.currencyFormatter(it)
                },
                status = when (it.status) {
                    "processed" -> PaymentStatus.SUCCESS
                    "pending" -> PaymentStatus.PENDING
                    "cancelled" -> PaymentStatus.CANCELLED
                    else -> PaymentStatus.UNDEFINED
                }, details = it.details.map { detail ->
                    PaymentDetailItem(
                        paidTrancheText = UiText.StringResource(R.string.tranche_number, detail.creditNumber),
                        amountText = Utils.formattedAmountWithCurrency(detail.amount, it.currency)
                    )
                }

            )
        }
        return items
    }
    fun loadNextPaymentsData() {
        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

}
