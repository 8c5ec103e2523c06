/*
 * Holds the receipt-download state: an auth token read at creation, a transaction id with a
 * receipt URL built from it, and a download status. eventDispatcher takes intents, and each intent
 * changes only its own fields of the single uiState flow.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.feature.uz.history.domain.usecases.HistoryUseCase
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.DownloadReceiptViewModel
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents.DownloadReceiptIntent
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.DownloadReceiptUiState

@HiltViewModel
class DownloadReceiptViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val historyUseCase: HistoryUseCase
) : ViewModel(), DownloadReceiptViewModel {
    override val uiState: MutableStateFlow<DownloadReceiptUiState> = MutableStateFlow(
        DownloadReceiptUiState()
    )

    /**
     * The token is read once, when the ViewModel is created. Later changes to
     * historyUseCase.getAuthToken() do not reach this state.
     */
    init {
        uiState.update {
            it.copy(
                authToken = historyUseCase.getAuthToken()
            )
        }
    }

    /**
     * Each intent goes through update, which copies the current state. Fields the intent does not
     * touch, including authToken, keep their values.
     */
    override fun eventDispatcher(intent: DownloadReceiptIntent) {
        when (intent) {
            is DownloadReceiptIntent.SetTransactionId -> {
                // The id and the URL are written in one copy, so the URL always holds the id it
                // was built from. A second SetTransactionId replaces both.
                uiState.update {
                    it.copy(
                        transactionId = intent.id,
                        url = "https://api.payments.example/api/app/v1/receipt/${intent.id}?fileType=png"
                    )
                }
            }

            is DownloadReceiptIntent.UpdateDownloadState -> {
                // The status is stored exactly as given, and the transaction id and URL are left
                // alone. Status updates can therefore come before or after the id is set.
                uiState.update { it.copy(downloadStatus = intent.state) }
            }
        }
    }

}
