/*
 * Holds the FAQ screen state in one StateFlow. On creation it starts a FAQ load in the background
 * and collects a video flow and a FAQ list flow until the ViewModel is cleared. Each collector
 * updates only its own fields through update, so their emissions can arrive in either order
 * without overwriting each other.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.feature.uz.installment.domain.usecases.FaqUseCase
import tj.alif.mobi.feature.uz.installment.domain.usecases.VideoUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.FaqViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.FaqUiState

@HiltViewModel
internal class FaqViewModelImpl @Inject constructor(
    private val useCase: FaqUseCase,
    private val videoUseCase: VideoUseCase
) : ViewModel(), FaqViewModel {
    override val uiState: MutableStateFlow<FaqUiState> = MutableStateFlow(FaqUiState())

    init {
        viewModelScope.launch {
            // Runs in its own coroutine, so the collectors below start without waiting for it.
            useCase.checkAndLoadFaq()
        }
        // Any emission, even empty data, clears videoLoading.
        videoUseCase(key = "faqNasiya").onEach {state->
            uiState.update { it.copy(videoData = state, videoLoading = false) }
        }.launchIn(viewModelScope)
        useCase.getFaq().onEach {list->
            uiState.update { it.copy(loading = false, faqList = list) }
        }.launchIn(viewModelScope)
    }

}
