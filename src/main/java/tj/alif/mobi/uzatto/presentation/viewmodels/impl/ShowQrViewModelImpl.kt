/*
 * Serves the QR display screen. At construction it reads the navigation arguments from saved state
 * and stores the station, the QR payload and the parsed color in one `uiState` flow. When an
 * expiry duration is given, it also starts a countdown that rewrites the formatted `time` in that
 * same state once per second. Network status is exposed separately as a state flow that stays
 * shared while it is collected.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.impl

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.extensions.formatTime
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.networking.NetworkConnectivityService
import tj.alif.mobi.core.common.networking.NetworkStatus
import tj.alif.mobi.uzatto.presentation.destinations.SubwayShowQrScreenDestination
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.AttoShowQrIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.AttoShowQrUIState

@HiltViewModel
class ShowQrViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val networkConnectivityService: NetworkConnectivityService,
) : ViewModel() {

    // emitting UIState
    val uiState = MutableStateFlow(AttoShowQrUIState())


    init {
        SubwayShowQrScreenDestination.argsFrom(savedStateHandle).apply {
            // falls back to the default color when none is passed
            val pickedColor = if (isNotNullOrEmpty(color)) color else "#ED345D"
            uiState.update { showQrScreenUIState -> showQrScreenUIState.copy(station = station, qr = qr, color = Color(android.graphics.Color.parseColor(pickedColor))) }
            // A duration of zero skips the countdown, so `time` keeps whatever default
            // `AttoShowQrUIState` gives it.
            if(expireDuration!=0) loadTimer(expireDuration)

        }
    }


    /**
     * For example, with totalSeconds = 3 the flow emits 3 at once, then 2, 1 and 0, each after a
     * one-second delay, and then completes. `conflate` lets a slow collector skip stale values and
     * receive only the newest one.
     */
    private fun initTimer(totalSeconds: Int): Flow<Int> {
        // counts down from totalSeconds to 0, one value per second
        return (totalSeconds - 1 downTo 0).asFlow().onEach { delay(1000) }//each value comes after 1 second
            .onStart {
                emit(totalSeconds)
            } // because after each value is emitted after one second. But we need the total value first
            .conflate().transform { emit(it) }
    }


    private fun loadTimer(qrTime: Int) {
        // The collection runs in `viewModelScope`, so the countdown is cancelled when the view
        // model is cleared. Each tick replaces only `time` and leaves the rest of the state
        // untouched.
        initTimer(qrTime).onEach { time ->
            uiState.update { attoShowQrUIState ->
                attoShowQrUIState.copy(
                    time = time.formatTime()
                )
            }
        }.launchIn(viewModelScope)
    }



    /// NETWORK CHECK
    val networkState: StateFlow<NetworkStatus> = networkConnectivityService.networkStatus.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = NetworkStatus.Unknown
    )

    fun onEventDispatcher(intent: AttoShowQrIntent) {
        when (intent) {
            else -> {}
        }
    }


}
