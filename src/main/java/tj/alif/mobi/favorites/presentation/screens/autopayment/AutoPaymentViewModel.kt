/*
 * Holds the auto-payment list screen's state and turns screen intents into updates of two state
 * flows. An Init intent launches coroutines that keep collecting the use case's list flow and
 * snackbar-message flow. Delete, detail and navigation intents then edit the same state object
 * through copy. Deleting sets screenLoader, while loader follows the list load. A successful
 * delete removes the item from the local list instead of reloading it.
 */
package tj.alif.mobi.favorites.presentation.screens.autopayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.favorites.domain.AutoPaymentsUseCase
import tj.alif.mobi.favorites.presentation.model.intent.AutoPaymentsIntent
import tj.alif.mobi.favorites.presentation.model.uiState.AutoPaymentsState

@HiltViewModel
class AutoPaymentViewModel @Inject constructor(private val autoPaymentsUseCase: AutoPaymentsUseCase) : ViewModel() {
    private val _autoPaymentState =
        MutableStateFlow(AutoPaymentsState())

    val autoPaymentsState: StateFlow<AutoPaymentsState> = _autoPaymentState

    private val _successSnackBarMessage: MutableStateFlow<String> = MutableStateFlow("")
    val successSnackBarMessage: StateFlow<String> = _successSnackBarMessage

    /**
     * On Success, the id is filtered out of the current list. If nothing remains, both loaders
     * become EMPTY, otherwise RENDER. Any other result only sets screenLoader back to RENDER and
     * leaves the list as it is. After every emitted result, resetMsg("") is called on the use
     * case.
     */
    private fun deleteAutoPayment(id: Int) {
        viewModelScope.launch {
            _autoPaymentState.update { it.copy(screenLoader = LoaderState.LOADING) }
            autoPaymentsUseCase.deleteAutoPayment(id).collect { result ->
                if (result is Resource.Success) {
                    val newList = _autoPaymentState.value.autoPayments.filter { it.id != id }
                    val state = if (newList.isEmpty()) LoaderState.EMPTY else LoaderState.RENDER
                    _autoPaymentState.update {
                        it.copy(
                            loader = state,
                            screenLoader = state,
                            autoPayments = newList
                        )
                    }
                } else {
                    _autoPaymentState.update { it.copy(screenLoader = LoaderState.RENDER) }
                }
                autoPaymentsUseCase.resetMsg("")
            }
        }
    }

    private fun loadAutoPayments() {
        viewModelScope.launch {
            _autoPaymentState.update { it.copy(loader = LoaderState.LOADING) }
            autoPaymentsUseCase.getAutoPayments().collectLatest { result ->
                when (result) {
                    is Resource.Success -> {
                        // A null model counts as an empty list: null or no items gives EMPTY, and
                        // three items give RENDER.
                        val state = if ((result.model ?: emptyList()).isEmpty()) LoaderState.EMPTY else LoaderState.RENDER

                        _autoPaymentState.update {
                            it.copy(
                                loader = state,
                                autoPayments = result.model ?: emptyList()
                            )
                        }
                    }

                    is Resource.Error -> {
                        // An error with no message keeps the message already in the state.
                        _autoPaymentState.update { it.copy(loader = LoaderState.ERROR, message = result.message ?: it.message) }
                    }

                    is Resource.Loading -> {
                        _autoPaymentState.update { it.copy(loader = LoaderState.LOADING) }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun loadSnackBarMessage() {
        viewModelScope.launch {
            autoPaymentsUseCase.getSnackBarSuccessMessage().collect { message ->
                if (message.isNotEmpty()) {
                    _successSnackBarMessage.update { message }
                }
            }
        }
    }

    /**
     * Each Init dispatch launches two new collecting coroutines, so repeated Init intents leave
     * several collectors writing to the same flows.
     */
    fun eventDispatcher(event: AutoPaymentsIntent) {
        when (event) {
            is AutoPaymentsIntent.Init -> {
                loadAutoPayments()
                loadSnackBarMessage()
            }

            is AutoPaymentsIntent.DeleteAutoPayment -> deleteAutoPayment(event.id)

            is AutoPaymentsIntent.OpenAutoPaymentDetail -> {
                // The chosen item is stored with openBottomSheet so the sheet has the data to
                // show. NavigateTo closes the sheet and stores event.intent in navigation in the
                // same update.
                _autoPaymentState.update {
                    it.copy(
                        openBottomSheet = true,
                        activeAutoPayment = event.data
                    )
                }
            }

            is AutoPaymentsIntent.NavigateTo -> {
                _autoPaymentState.update {
                    it.copy(
                        openBottomSheet = false,
                        navigation = event.intent
                    )
                }
            }

            is AutoPaymentsIntent.OnResetMessage -> {
                // This clears the message by writing the empty string that loadSnackBarMessage
                // itself never emits.
                _successSnackBarMessage.value = ""
            }
        }
    }
}
