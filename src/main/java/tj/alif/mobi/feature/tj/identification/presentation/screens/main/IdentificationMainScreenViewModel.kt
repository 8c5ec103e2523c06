/*
 * Fetches the identification UI config once, when the view model is built, and exposes it through
 * uiState. loadUiData first publishes a loading state. It then asks ConfigRepository for app data
 * on the IO dispatcher. Finally it replaces the whole state with either an error or the first
 * identification body plus the UI base URL.
 */
package tj.alif.mobi.feature.tj.identification.presentation.screens.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.appdata.UiBodiesModel
import tj.alif.mobi.domain.data.config.ConfigRepository

@HiltViewModel
internal class IdentificationMainScreenViewModel @Inject constructor(
    private val configRepository: ConfigRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(MainScreenUiState())
    val uiState: StateFlow<MainScreenUiState> = _uiState

    data class MainScreenUiState(
        val isLoading: Boolean = false,
        val uiData: UiBodiesModel? = null,
        val error: String? = null,
        val baseUrl: String = ""
    )

    init {
        loadUiData()
    }

    private fun loadUiData(country: String = SettingsHelper.countryCode) {
        _uiState.value = MainScreenUiState(isLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            val resource = configRepository.getAppData(country)
            // A null resource, a code other than 200 or a null payload each end in an error state.
            // Its error stays null when the message is null.
            if (resource == null || resource.code != 200 || resource.payload == null) {
                _uiState.value = MainScreenUiState(error = resource?.message)
                return@launch
            }

            // A null ui, a null identification list or an empty list leaves uiData null, and no
            // error is set.
            val payloadData = resource.payload!!.ui?.identification?.firstOrNull()
            val baseUrl = configRepository.getUIBaseUrl()
            _uiState.value = MainScreenUiState(
                isLoading = false,
                uiData = payloadData,
                baseUrl = baseUrl
            )
        }
    }
}
