/*
 * Loads the benefit conditions and documents from the repository and exposes them to the UI as one
 * SalomBenefitState flow. Creating the view model starts the load through eventDispatcher. The two
 * repository flows are combined, and each pair of latest values becomes one state update. The icon
 * base URL is read from preferences once, at construction, and is used to build each condition's
 * icon path.
 */
package tj.alif.mobi.salom.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.salomConditionBaseUrl
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.salom.OpenSalomConditionsModel
import tj.alif.mobi.core.model.salom.OpenSalomDocsModel
import tj.alif.mobi.salom.data.remote.SalomRepository
import tj.alif.mobi.salom.presentation.intents.SalomBenefitIntent
import tj.alif.mobi.salom.presentation.uistates.SalomBenefitState

@HiltViewModel
class SalomBenefitsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val salomRepository: SalomRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(value = SalomBenefitState())
    val uiState: StateFlow<SalomBenefitState> = _uiState.asStateFlow()

    private val defaultPrefs: SharedPreferences = PreferenceHelper.defaultPreference(context = context)
    /**
     * Read once when the view model is created; if the preference is missing, it falls back to an
     * empty string and icons keep the path the server sent.
     */
    val iconUrl = defaultPrefs.salomConditionBaseUrl ?: ""

    init {
        // Starts the load at creation, so the screen gets data without sending any intent itself.
        eventDispatcher(intent = SalomBenefitIntent.GetOpenSalomConditionsAndDocs)
    }

    fun eventDispatcher(intent: SalomBenefitIntent) {
        when (intent) {
            SalomBenefitIntent.GetOpenSalomConditionsAndDocs -> getSalomConditionsAndDocs()
        }
    }

    /**
     * Each call launches its own collector; calling it twice leaves two collectors writing to the
     * same state.
     */
    private fun getSalomConditionsAndDocs() {
        viewModelScope.launch {
            // combine waits until both flows have emitted, then runs again on every new emission
            // from either one. Error is checked first, so one failed request wins over a success
            // or a loading state in the other.
            combine(
                flow = salomRepository.getOpenSalomConditions(),
                flow2 = salomRepository.getOpenSalomDocs()
            ) { conditions: Resource<OpenSalomConditionsModel>, docs: Resource<OpenSalomDocsModel> ->
                if (conditions is Resource.Error || docs is Resource.Error) {
                    // The conditions list is cleared, but salomDocs keeps whatever value it had
                    // before.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = conditions.message ?: docs.message,
                            salomConditions = emptyList()
                        )
                    }
                } else if (conditions is Resource.Success && docs is Resource.Success) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = null,
                            // Condition icons come as relative paths and are prefixed with the base URL
                            salomConditions = conditions.model?.payload?.map { model ->
                                model.copy(icon = "$iconUrl${model.icon}")
                            } ?: emptyList(),
                            salomDocs = docs.model?.payload ?: emptyList()
                        )
                    }
                } else if (conditions is Resource.Loading || docs is Resource.Loading) {
                    // Only the flag changes, so lists and any error from an earlier emission stay
                    // visible while loading.
                    _uiState.update {
                        it.copy(isLoading = true)
                    }
                }
            }.collect()
        }
    }
}
