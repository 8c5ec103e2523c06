/*
 * Drives the PIN-reset screen by checking a phone number through the use case and folding each
 * emitted result into one observed UI state.
 */
package tj.alif.mobi.feature.tj.auth.presentation.screens.resetPin.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.auth.ResetPinPayload
import tj.alif.mobi.domain.usecase.auth.ResetPinUseCase
import tj.alif.mobi.feature.tj.auth.presentation.model.ResetPinUiState

@HiltViewModel
class ResetPinTjViewModel @Inject constructor(
    private val resetPinUseCase: ResetPinUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(ResetPinUiState())
    val uiState: StateFlow<ResetPinUiState> = _uiState

    fun checkIdentification(phone: String) {
        // The loading flag is set before collection starts and cleared on every emission.
        _uiState.value = _uiState.value.copy(loading = true)
        resetPinUseCase.checkIdentification(phone)
            .onEach { resource ->
                _uiState.value = _uiState.value.copy(loading = false)
                // Any emission other than Success, whatever its kind, sets isError, which nothing
                // here clears.
                if (resource is Resource.Success) {
                    // Throws if a Success arrives without a model; the checked phone is written
                    // into it before it becomes options.
                    resource.model!!.phone = phone
                    _uiState.value = _uiState.value.copy(options = resource.model!!)
                } else {
                    _uiState.value = _uiState.value.copy(isError = true)
                }
            }.launchIn(viewModelScope)
    }

    fun signOut() {
        // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { resetPinUseCase.signOut() }
    }
}
