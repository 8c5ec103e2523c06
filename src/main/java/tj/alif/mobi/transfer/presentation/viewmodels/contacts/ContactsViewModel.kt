/*
 * Searches the device contacts through TransferUseCase as the user types and publishes the
 * resulting cursor. Each ContactQuery writes its text into searchTextState, sets loading, and
 * restarts a debounced collector of that text. One second after the last query, that collector
 * starts a use-case flow whose cursors fill the UI state. searchJob and queryJob hold the active
 * collectors, so a newer query replaces the older ones.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.contacts

import javax.inject.Inject
import kotlinx.coroutines.Job
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase

@HiltViewModel
class ContactsViewModel @Inject constructor(
    private val transferUseCase: TransferUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(ContactsUIState())
    val uiState: StateFlow<ContactsUIState>
        get() = _uiState
    private val _searchTextState: MutableStateFlow<String> = MutableStateFlow("")
    val searchTextState: StateFlow<String> = _searchTextState.asStateFlow()
    private var searchJob: Job? = null
    private var queryJob: Job? = null

    init {
        // Starts the first search with an empty query as soon as the view model is created.
        onEventDispatcher(ContactsIntent.ContactQuery(""))
    }

    fun onEventDispatcher(intent: ContactsIntent) {
        when (intent) {
            is ContactsIntent.ContactQuery -> {
                _searchTextState.value = intent.value
                // Loading stays true until the use-case flow emits a cursor for the debounced
                // text.
                _uiState.update { it.copy(loading = true) }
                // Cancelling the previous collector keeps one debounce timer running; the new
                // collector reads the current text at once and waits 1000 ms, so typing a, ab, abc
                // quickly issues a single query for abc.
                searchJob?.cancel()
                searchJob = searchTextState
                    .debounce(1000)
                    .onEach {
                        // Stops the previous query's flow so an older, slower result cannot
                        // overwrite the cursor for the newer text.
                        queryJob?.cancel()
                        queryJob = transferUseCase.getContactsByQuery(it)
                            .onEach { cursor ->
                                _uiState.update { st ->
                                    st.copy(
                                        loading = false,
                                        contactsCursor = cursor,
                                        emptyContact = (cursor?.count ?: 0) == 0
                                    )
                                }
                            }.launchIn(viewModelScope)
                    }
                    .launchIn(viewModelScope)
            }
        }
    }
}
