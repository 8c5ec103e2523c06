/*
 * Main-screen ViewModel that exposes network connectivity as a StateFlow and, on creation, runs
 * the test-group setup once on the IO dispatcher within viewModelScope, so that work is cancelled
 * when the ViewModel is cleared.
 */
package tj.alif.mobi.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.networking.NetworkConnectivityService
import tj.alif.mobi.core.common.networking.NetworkStatus
import tj.alif.mobi.main.domain.usecase.TestGroupUseCase
import tj.alif.mobi.main.state.MainUIState

@HiltViewModel
class MainFragmentViewModelImpl @Inject constructor(
    private val networkConnectivityService: NetworkConnectivityService,
    private val testGroupUseCase: TestGroupUseCase
) : ViewModel() {

    /**
     * The upstream stays collected for 5000 ms after the last subscriber leaves, so a brief
     * configuration change keeps it alive; until a status arrives, readers get Unknown.
     */
    val networkState: StateFlow<NetworkStatus> = networkConnectivityService.networkStatus
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = NetworkStatus.Unknown
        )

    private val uiState = MutableStateFlow(MainUIState())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            testGroupUseCase.initialTestSettings()
        }
    }
}
