/*
 * Loads the user's transaction limits once, when the view model is created, and exposes them as a
 * read-only state flow. Init starts the load, which first marks the state as loading, then
 * collects the use case's flow in the view model's scope and folds each emission into the state.
 */
package tj.alif.mobi.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.domain.GetLimitsUseCase
import tj.alif.mobi.presentation.viewmodel.uistates.LimitsStates

@HiltViewModel
class LimitsViewModel @Inject constructor(
    private val getLimitsUseCase: GetLimitsUseCase
) : ViewModel() {

    private val _limitsState = MutableStateFlow(LimitsStates())
    val limitsState = _limitsState.asStateFlow()

    init {
        getUserLimits()
    }

    private fun getUserLimits() {
        _limitsState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            getLimitsUseCase.getLimits().collectLatest { result ->
                when (result) {
                    is Resource.Success -> {
                        // A null model gives an empty list and a profile id of -1, which are the
                        // same defaults that LimitsStates starts with.
                        _limitsState.update {
                            it.copy(
                                isLoading = false,
                                result = result.model?.first ?: emptyList(),
                                limitProfileId = result.model?.second ?: -1
                            )
                        }
                    }

                    else -> {
                        // Every non-success result lands here, keeping any previously loaded list;
                        // a null message becomes the fixed fallback text.
                        _limitsState.update {
                            it.copy(
                                isLoading = false,
                                error = result.message ?: "unknown error"
                            )
                        }
                    }
                }
            }
        }
    }
}
