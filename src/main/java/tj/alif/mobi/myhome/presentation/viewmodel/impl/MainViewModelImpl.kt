/*
 * Turns the CreateHome intent into a call to the use case and maps the flow it returns into
 * MainUiState. While the request runs, loading is set. On success or error, loading is cleared and
 * the data and errorMessage fields are set from the result.
 */
package tj.alif.mobi.myhome.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.myhome.domain.usecase.MyHomeUseCase
import tj.alif.mobi.myhome.presentation.intent.MainIntent
import tj.alif.mobi.myhome.presentation.state.MainUiState
import tj.alif.mobi.myhome.presentation.viewmodel.MainViewModel

@HiltViewModel
class MainViewModelImpl @Inject constructor(
    private val myHomeUseCase: MyHomeUseCase
) : ViewModel(), MainViewModel {

    override val uiState = MutableStateFlow(
        MainUiState()
    )

    private fun createMyHome(title: String) {
        // Set before the flow is collected, so the screen shows loading as soon as the intent is
        // dispatched.
        uiState.update { it.copy(loading = true) }
        // Each call starts a separate collection in viewModelScope. Repeated intents run at the
        // same time, and all of them stop when the ViewModel is cleared. Results other than
        // Success and Error leave the state unchanged.
        myHomeUseCase.createMyHome(title)
            .onEach { result ->
                if (result is ResultData.Success) uiState.update {
                    // Success resets any earlier error to an empty string.
                    it.copy(
                        loading = false,
                        errorMessage = "",
                        data = result.data
                    )
                }
                // A failure drops earlier data, and a null error message becomes an empty string.
                if (result is ResultData.Error) uiState.update {
                    it.copy(
                        loading = false,
                        errorMessage = result.error.message.orEmpty(),
                        data = null
                    )
                }
            }
            .launchIn(viewModelScope)
    }


    override fun eventDispatcher(intent: MainIntent) {
        when (intent) {
            is MainIntent.CreateHome -> createMyHome(intent.title)
        }
    }

}
