/*
 * Loads the current order status once when the view model is created and publishes it as a single
 * UiState through a StateFlow. The repository's status text is split into icon name, title and
 * description, and the history list is reduced to one title per entry. On failure, only the error
 * message and the loading flag change.
 */
package tj.alif.mobi.salom.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.salom.SalomOrder
import tj.alif.mobi.salom.data.remote.SalomRepository

/**
 * ViewModel для экрана статуса заказа, использует StateFlow
 */
@HiltViewModel
class StatusViewModel @Inject constructor(
    private val salomRepository: SalomRepository
) : ViewModel() {

    /**
     * Starts in the loading state, so the screen shows progress until the coroutine in init writes
     * its first result.
     */
    private val _uiState = MutableStateFlow(UiState(isLoading = true))
    val uiState: StateFlow<UiState> = _uiState

    init {
        viewModelScope.launch {
            val result = salomRepository.salomOrderStatus()
            // The error text is the exception's localized message, or "Server error" if there is
            // none.
            if (result.isFailure) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = result.exceptionOrNull()?.localizedMessage ?: "Server error"
                )
            } else {
                // A success holding null leaves the state untouched, still loading. Destructuring
                // needs at least three lines after each literal "/n" is turned into a newline:
                // "pin/nApproved/nVisit us" gives icon "pin", title "Approved", description "Visit
                // us". Further lines are ignored.
                result.getOrNull()?.let { salomOrderStatus ->
                    val (iconName, currentStatusTitle, currentStatusDescription)
                            = salomOrderStatus.status.replace("/n", "\n").lines()
                    // Keeps every history entry except the last, so five entries give four titles,
                    // each the first line of its entry.
                    val statusHistories = salomOrderStatus
                        .statusHistory
                        .subList(0, salomOrderStatus.statusHistory.lastIndex)
                        .map { history ->
                            history.replace("/n", "\n").lines().firstOrNull() ?: "Unknown"
                        }
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = null,
                        currentStatus = salomOrderStatus.toStatus(),
                        currentStatusIcon = iconName,
                        currentStatusTitle = currentStatusTitle,
                        currentStatusDescription = currentStatusDescription,
                        statusHistory = statusHistories,
                    )
                }
            }
        }
    }

    /**
     * Only NEW, AWAITING_FOR_DOCUMENTS and APPROVED can come out of this mapping. An empty or
     * unrecognized action gives NEW.
     */
    private fun SalomOrder.toStatus() = when (action) {
        "openMap" -> Status.APPROVED
        "showHelp" -> Status.NEW
        "" -> Status.NEW
        "sendDocuments" -> Status.AWAITING_FOR_DOCUMENTS
        else -> Status.NEW
    }

    data class UiState(
        val isLoading: Boolean = false,
        val error: String? = null,
        val currentStatus: Status = Status.UNKNOWN,
        val currentStatusIcon: String = "",
        val currentStatusTitle: String = "",
        val currentStatusDescription: String = "",
        val statusHistory: List<String> = emptyList(),
    )

    /**
     * UNKNOWN appears here only as the UiState default before a status is loaded.
     */
    enum class Status {
        NEW,
        PUT_ON_THE_BACKBURNER,
        TO_INSPECTION,
        FILL_IN_QUESTIONNAIRE,
        AWAITING_FOR_DOCUMENTS,
        REJECTED,
        CORRECT_DOCUMENTS,
        APPROVED,
        INVITED,
        DELIVERING_TO_PICKUP_POINT,
        COURIER_DELIVERY,
        UNKNOWN;
    }
}
