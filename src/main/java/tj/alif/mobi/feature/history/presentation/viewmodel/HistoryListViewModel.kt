/*
 * Keeps the history screen's state: a paged list of history entries, the payment methods offered
 * as a filter, the filter inputs and a success snackbar message. The paginator's onRequest reads
 * the filter fields and the selected payment method each time it fetches a page, so a filter
 * change shows only after a later load. The init block starts collecting snackbar messages and
 * loads the first page. getHistoryAndResetList and getHistoryBySearch restart paging from the
 * initial key, and the search call waits first. UI intents arrive through eventDispatcher, which
 * changes the selected payment method, its index or the dialog flag.
 */
package tj.alif.mobi.feature.history.presentation.viewmodel

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import tj.alif.history.presentation.viewmodel.uistates.HistoryListState
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.paginator.PaginatorImpl
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.domain.usecase.payment.PaymentUseCase
import tj.alif.mobi.feature.history.domain.usecase.HistoryUseCase
import tj.alif.mobi.feature.history.domain.utils.AmountData
import tj.alif.mobi.feature.history.domain.utils.DateData
import tj.alif.mobi.feature.history.domain.utils.FilterModel
import tj.alif.mobi.feature.history.domain.utils.HistoriesRequest
import tj.alif.mobi.feature.history.domain.utils.HistoryFilters
import tj.alif.mobi.feature.history.domain.utils.PaymentType
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.MainUiState
import tj.alif.mobi.feature.history.presentation.viewmodel.uistates.PaymentMethodState
import tj.alif.mobi.feature.tj.history.R

@HiltViewModel
class HistoryListViewModel @Inject constructor(
    private val historyUseCase: HistoryUseCase,
    private val paymentUseCase: PaymentUseCase,
) : ViewModel() {
    /*Block: Filter by api data (transfer type, payment)*/
    private var _uiState = MutableStateFlow(MainUiState())
    /**
     * The selected payment method's accountId goes into every history request, and a null
     * selection sends a null accountId.
     */
    val uiState = _uiState.asStateFlow()
    /*Endblock: Filter by api data (transfer type, payment)*/

    /*Block: Histories list*/
    private val _historyState = mutableStateOf(HistoryListState())
    /**
     * Compose state holding every page loaded so far, plus the loading flag, error text,
     * endReached and the key of the last loaded element.
     */
    val historyState: State<HistoryListState> = _historyState
    /*Endblock: Histories list*/

    /*Block: Payment method */
    private var _paymentMethodState = MutableStateFlow(PaymentMethodState())
    val paymentMethodState = _paymentMethodState.asStateFlow()
    /*Endblock: Payment method */


    /*Block: Filters */
    var listFilter by mutableStateOf(HistoryFilters().getFilterList())
    /**
     * Plain Compose state with no shown readers in this class; the screen reads and writes it
     * directly.
     */
    var filterWithContent by mutableStateOf(FilterModel())
    var isFiltersSelected by mutableStateOf(false)
    var fetchMore by mutableStateOf(false)
    /*Endblock: Filters */

    /*Block: Snackbar*/
    private val _successSnackBarMessage = mutableStateOf("")
    val successSnackBarMessage: State<String> = _successSnackBarMessage
    /*Endblock: Snackbar*/

    /*Block: Filters request data*/
    var searchDescription by mutableStateOf("")
    /**
     * Read by onRequest on each page fetch, together with the other request fields below, so a
     * change here shows only after a later load.
     */
    var transactionType by mutableStateOf("")
    var amountData by mutableStateOf(AmountData())
    var paymentType by mutableStateOf(PaymentType())
    var destAccountTypeSelectedIndex by mutableStateOf(0)
    var dateData by mutableStateOf(DateData())
    /*Endblock: Filters request data*/


    private fun getPaymentMethods(includedMethods: List<String>, context: Context) {
        viewModelScope.launch {
            paymentUseCase.getPaymentMethods(context, includedMethods).onEach { response ->
                if (response is Resource.Success) {
                    // Builds a new list on every success, so a repeated load replaces the previous
                    // payment methods instead of adding to them.
                    val models = mutableListOf<PaymentMethodProps>()
                    // Inserts an "all methods" entry with an empty accountId at index 0, so real
                    // methods start at index 1. For example, two methods in the response give
                    // three entries.
                    models.add(
                        0,
                        PaymentMethodProps(
                            accountId = "",
                            accountName = context.getString(R.string.history_all_methods),
                            balance = "",
                            currencyCode = Currency.NOCODE.code,
                            image = ""
                        )
                    )
                    // A null model leaves only the "all methods" entry in the list.
                    response.model?.forEach { model -> models.add(model) }
                    _paymentMethodState.update { state ->
                        state.copy(
                            isLoading = false,
                            error = "",
                            paymentMethods = models
                        )
                    }
                } else if (response is Resource.Loading) {
                    _paymentMethodState.update { state -> state.copy(isLoading = true) }
                } else if (response is Resource.Error) {
                    // On error the list becomes null rather than empty, and the message is stored
                    // as text.
                    _paymentMethodState.update { state ->
                        state.copy(
                            isLoading = false,
                            error = response.message.toString(),
                            paymentMethods = null
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }
    }


    private fun loadSnackBarMessage() {
        viewModelScope.launch {
            // Empty messages are skipped, so the last shown message stays in state. A non-empty
            // message is copied first and then cleared in the use case through resetMsg.
            historyUseCase.getSnackBarSuccessMessage().collectLatest { message ->
                if (message.isNotEmpty()) {
                    _successSnackBarMessage.value = message
                    historyUseCase.resetMsg()
                }
            }
        }
    }

    /**
     * Only four intent kinds change state here; every other intent falls to the empty else branch.
     */
    fun eventDispatcher(intent: EventIntent) {
        when (intent) {
            is EventIntent.LoadPaymentMethods -> getPaymentMethods(intent.includedMethods, intent.context)
            is EventIntent.SelectPaymentMethod -> _uiState.update { it.copy(selectedPaymentMethod = intent.paymentMethod) }
            is EventIntent.SelectPaymentMethodIndex -> _uiState.update { it.copy(selectedPaymentMethodIndex = intent.paymentMethodIndex) }
            is EventIntent.OpenDialog -> _historyState.value = _historyState.value.copy(openDialog = intent.isOpen)
            // The detail sheet's intents are handled by HistoryDetailViewModel.
            else -> {}
        }
    }



    /**
     * Pages are keyed by the date of the last loaded item, and the empty initial key asks for the
     * first page. onSuccess appends each page to the current histories, and endReached turns true
     * once a page comes back empty. When the error message is null, the "Server error" fallback is
     * shown.
     */
    private val paginator = PaginatorImpl<String, HistoryPayload>(
        initialKey = "",
        onError = { errorMessage ->
            _historyState.value = _historyState.value.copy(
                error = errorMessage ?: "Server error",
                isLoading = false
            )
        },
        onLoadUpdated = { isLoading ->
            _historyState.value = _historyState.value.copy(
                isLoading = isLoading
            )
        },
        onRequest = { key ->
            historyUseCase.historyList(
                HistoriesRequest(
                    operationType = paymentType.operationType,
                    destAccountType = paymentType.destAccountType,
                    lastElementDate = key,
                    description = searchDescription,
                    dateFrom = dateData.dateFrom,
                    dateTo = dateData.dateTo,
                    accountId = _uiState.value.selectedPaymentMethod?.accountId,
                    transactionType = transactionType,
                    amountFrom = amountData.amountFrom,
                    amountTo = amountData.amountTo,
                )
            )
        },
        getNextKey = { items -> items.last().date },
        onSuccess = { items, newKey ->
            _historyState.value = _historyState.value.copy(
                error = null,
                histories = _historyState.value.histories + items,
                endReached = items.isEmpty(),
                lastElementDate = newKey,
            )

        }
    )

    // Runs after the paginator is set up, since both calls start work that uses it
    init {
        loadSnackBarMessage()
        getHistoryList()
    }

    /**
     * Runs in its own coroutine, so the caller returns before the reset has happened.
     */
    private fun resetHistoryList() {
        viewModelScope.launch {
            paginator.reset()
            _historyState.value.histories = emptyList()
        }
    }

    /**
     * Launches the reset before the load, and the load then asks for the page after whatever key
     * the paginator holds at that moment.
     */
    fun getHistoryAndResetList() {
        resetHistoryList()
        getHistoryList()
    }

    /**
     * Holds the pending debounced search so that a newer call can cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Each call cancels the previous one, so only the last call in a burst reaches the server. For
     * example, three calls made 200 ms apart send one request 500 ms after the last call.
     */
    fun getHistoryBySearch() {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            run {
                // The delay is where the cancelled search stops, before it resets or fetches
                // anything.
                delay(500)
                paginator.reset()
                _historyState.value.histories = emptyList()
                // Loads the first page with the current searchDescription and other filter values.
                paginator.loadNextItems()
            }
        }
    }

    /**
     * Fetches the page after the paginator's current key, and init uses the same call for the
     * first page.
     */
    fun getHistoryList() {
        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

}
