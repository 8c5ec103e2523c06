/*
 * Holds the state of a document-upload screen and adds each file to its list once the upload
 * succeeds. onNewFile starts a coroutine in viewModelScope, sets isLoading, then collects the
 * repository's upload flow and writes every change into one UiState that observers read through
 * uiState.
 */
package tj.alif.mobi.salom.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.salom.OrderData
import tj.alif.mobi.salom.data.remote.SalomRepository

@HiltViewModel
class SendDocumentsViewModel @Inject constructor(
    private val salomRepository: SalomRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Clears only error; copy keeps every other field as it is.
     */
    private val onErrorShown: () -> Unit = {
        _uiState.value = _uiState.value.copy(error = null)
    }

    /**
     * A failed upload leaves files unchanged and stores its message. Any other Resource emission
     * changes nothing, so isLoading stays true until Success or Error arrives.
     */
    val onNewFile: (File) -> Unit = { file ->
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            salomRepository.uploadFileForSalomLimit(file).collectLatest {
                if (it is Resource.Success) {
                    _uiState.value = _uiState.value.copy(isLoading = false, files = _uiState.value.files + file)

                } else if (it is Resource.Error) {
                    _uiState.value = _uiState.value.copy(isLoading = false, error = it.message)
                }
            }
        }
    }

    /**
     * Each change builds a new instance with copy, so the StateFlow sees a new value.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val error: String? = null,
        val permissionGranted: Boolean = false,
        val fromOrderSalom: Boolean = false,
        val files: List<File> = listOf(),
        val orderData: OrderData? = null,
        val success: Boolean = false,
    )
}
