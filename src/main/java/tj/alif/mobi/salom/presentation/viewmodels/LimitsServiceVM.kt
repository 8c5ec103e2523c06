/*
 * Loads the limits once when the view model is created and exposes the result as Compose state.
 * Every Resource emission replaces the whole state, so Loading drops limits shown earlier and
 * Error keeps only the message. Empty leaves the limits null, and any other Resource type leaves
 * the state unchanged.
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
import kotlinx.coroutines.flow.collectLatest
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.salom.domain.LimitsServiceUseCase
import tj.alif.mobi.salom.presentation.uistates.LimitsServiceState

@HiltViewModel
class LimitsServiceVM @Inject constructor(
    private val limitsServiceUseCase: LimitsServiceUseCase
) : ViewModel() {

    private val _state: MutableState<LimitsServiceState> = mutableStateOf(LimitsServiceState())
    val state: State<LimitsServiceState> = _state

    init {
        getSalomLimits()
    }

    private fun getSalomLimits() {
        viewModelScope.launch {
            // collectLatest cancels the handling of an older emission when a newer one arrives,
            // and the collection lasts as long as viewModelScope.
            limitsServiceUseCase().collectLatest { resource ->
                when (resource) {
                    is Resource.Empty -> _state.value = LimitsServiceState(salomLimits = null)
                    is Resource.Loading -> _state.value = LimitsServiceState(isLoading = true)
                    is Resource.Error -> _state.value = LimitsServiceState(error = resource.message)
                    is Resource.Success -> _state.value = LimitsServiceState(salomLimits = resource.model)
                    else -> Unit
                }
            }
        }
    }

}
