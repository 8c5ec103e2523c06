/*
 * Drives a screen that asks the repository whether the user has Salom and, only when the answer is
 * false, loads the status of a pending order. Both results go into one UiState held in a
 * StateFlow. initCall starts a collector that watches that state, then calls start, whose answer
 * is what triggers the collector.
 */
package tj.alif.mobi.salom.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tj.alif.mobi.salom.data.enums.TipsPopUpReason
import tj.alif.mobi.salom.data.remote.SalomRepository
import tj.alif.mobi.salom.data.remote.setTipsPopUpReason

@HiltViewModel
class SalomContainerViewModel @Inject constructor(private val salomRepository: SalomRepository) : ViewModel() {
    /**
     * Every update copies the current value, so fields not named in a copy keep their last value.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    init {
        initCall()
    }

    fun initCall() {
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            // Whenever the user turns out to have no Salom, load the status of a pending order
            _uiState
                .map { it.hasSalom }
                .filterNotNull()
                .distinctUntilChanged()
                .filter { it.not() }
                .collectLatest {
                    // start clears isLoading in the same update that sets hasSalom to false, so
                    // loading is switched back on here for the order lookup.
                    _uiState.value = _uiState.value.copy(isLoading = true)

                    salomRepository
                        .salomOrderStatus()
                        .onFailure { exception ->
                            _uiState.value =
                                _uiState.value.copy(isLoading = false, error = exception.localizedMessage)
                        }
                        .onSuccess {
                            if (it != null)
                                setTipsPopUpReason(TipsPopUpReason.IN_ORDER)
                            // hasSalomApplication is true exactly when the order status is
                            // non-null.
                            _uiState.value = _uiState.value.copy(isLoading = false, error = null, hasSalomApplication = it != null)
                        }
                }
        }

        // A StateFlow replays its current value, so the collector sees hasSalom even if start
        // finishes first.
        start()
    }

    fun start() {
        viewModelScope.launch {
            val (hasSalom, ex) = salomRepository.hasSalom()
            // Success needs both no exception and a non-null value; on error hasSalom stays as it
            // was, so the collector is not triggered, and "Server error" covers a null value with
            // no exception.
            if (ex == null && hasSalom != null)
                _uiState.value = _uiState.value.copy(isLoading = false, error = null, hasSalom = hasSalom)
            else
                _uiState.value = _uiState.value.copy(isLoading = false, error = ex?.localizedMessage ?: "Server error")
        }
    }

    /**
     * The nullable Booleans stay null until their lookup succeeds.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val error: String? = null,
        val hasSalom: Boolean? = null,
        val hasSalomApplication: Boolean? = null
    )
}
