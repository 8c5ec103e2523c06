/*
 * Turns the screen's navigate-home intent into a one-shot NavigateToHome event, which the screen
 * collects from successPageEventFlow. Screen state is exposed read-only and starts from a default
 * SuccessPageState.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.successpage

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SuccessPageViewModel @Inject constructor() : ViewModel() {
    private val mutableStateFlow = MutableStateFlow(SuccessPageState())
    val stateFlow: StateFlow<SuccessPageState> = mutableStateFlow.asStateFlow()
    /**
     * The buffered channel keeps events sent before a collector is active. receiveAsFlow hands
     * each event to a single collector, so a navigation event is consumed once rather than
     * replayed like state.
     */
    private val successPageEventChannel = Channel<SuccessPageEvent>(Channel.BUFFERED)
    val successPageEventFlow: Flow<SuccessPageEvent> = successPageEventChannel.receiveAsFlow()

    sealed class SuccessPageEvent {
        object NavigateToHome : SuccessPageEvent()
    }
    sealed class SuccessPageIntent {
        object navigateToHome : SuccessPageIntent()
    }

    fun onIntent(intent: SuccessPageIntent) {
        when (intent) {
            is SuccessPageIntent.navigateToHome -> {
                // Sending inside a coroutine keeps onIntent non-blocking; send suspends only while
                // the buffer is full.
                viewModelScope.launch(Dispatchers.IO) {
                    successPageEventChannel.send(SuccessPageEvent.NavigateToHome)
                }
            }
        }
    }
}
