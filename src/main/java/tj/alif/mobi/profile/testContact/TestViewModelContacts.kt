/*
 * Holds the contacts screen state and turns intents into updates. A query intent stores the text
 * and restarts a debounced search, and a phone intent copies the number into the UI state. Each
 * settled query cancels the previous contacts collection and starts a new one from the use case,
 * writing every emitted cursor into uiState. Navigation calls are delegated to the injected
 * RouteNavigator.
 */
package tj.alif.mobi.profile.testContact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.installment.domain.InstallmentAddContactUseCase
import tj.alif.mobi.profile.nav.NavigationState
import tj.alif.mobi.profile.nav.RouteNavigator

class TestViewModelContacts(
    private val routeNavigator: RouteNavigator,
    private val useCase: InstallmentAddContactUseCase,
) : ViewModel(),
    RouteNavigator by routeNavigator {

    private val _uiState: MutableStateFlow<TestUiStateContacts> = MutableStateFlow(TestUiStateContacts())


    val uiState: StateFlow<TestUiStateContacts> = _uiState

    private val _searchTextState: MutableStateFlow<String> =
        MutableStateFlow(value = "")

    val searchTextState = _searchTextState.asStateFlow()

    private var searchJob: Job? = null

    private var contactsJob: Job? = null

    @OptIn(FlowPreview::class)
    fun onEventDispatcher(intent: TestIntentContacts) {
        when (intent) {
            is TestIntentContacts.ContactQuery -> {

                // Set before the pipeline restarts, so the new collector of the StateFlow starts
                // from this latest query.
                _searchTextState.value = intent.query


                // Cancelling the old collector keeps only one debounced pipeline alive; otherwise
                // each query would add another.
                searchJob?.cancel()
                // debounce(200) emits only after 200 ms without a newer value, so typing "a",
                // "ab", "abc" quickly triggers one lookup, for "abc".
                searchJob = searchTextState
                    .debounce(200)
                    .onEach {


                        // Each emitted cursor replaces the previous one; collection ends when
                        // a newer query arrives or viewModelScope is cancelled.
                        contactsJob?.cancel()
                        contactsJob = useCase.getContactsByQuery(it).onEach {
                            _uiState.update { state ->
                                state.copy(
                                    contactsCursor = it

                                )
                            }
                        }.launchIn(viewModelScope)
                    }.launchIn(viewModelScope)
            }

            is TestIntentContacts.PhoneNumber -> {
                // update applies the copy atomically, so a concurrent cursor update is not
                // overwritten.
                _uiState.update {
                    it.copy(
                        phoneNumber = intent.phone
                    )
                }
            }
        }
    }
}
