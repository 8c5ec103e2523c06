/*
 * Keeps the QR screen state in one MutableStateFlow, exposed as viewState. On creation it collects
 * cards from the use cases and starts a 30-second ticker whose ticks set regenerateQr, which
 * CloseIntent clears. TOTP codes are collected only after a GenerateTotp intent supplies a secret
 * key.
 */
package tj.alif.mobi.showqr.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.LocalDateTime
import javax.inject.Inject

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.showqr.domain.usecases.ShowQrUseCases
import tj.alif.mobi.showqr.presentation.intent.QrIntent
import tj.alif.mobi.showqr.presentation.uiState.ShowQrViewState

@HiltViewModel
class ShowQrViewModel @Inject constructor(
    private val useCases: ShowQrUseCases
) : ViewModel() {

    private val _viewState = MutableStateFlow(ShowQrViewState())
    val viewState: StateFlow<ShowQrViewState> = _viewState

    private val job = Job()
    private var totpJob: Job? = null
    /**
     * Runs only the ticker, apart from viewModelScope, so LaunchTimer can restart it; onCleared
     * cancels its parent job.
     */
    private var uiScope = CoroutineScope(Dispatchers.Default + job)

    init {
        loadCards()
        loadTimer()
    }

    private fun generateTotp(cardSecretKey: String) {
        // Each call replaces the previous collector in viewModelScope.
        totpJob?.cancel()
        totpJob = useCases.generateTotp(cardSecretKey).onEach { totp ->
            _viewState.update { it.copy(totp = totp) }
        }.launchIn(viewModelScope)
    }

    private fun loadCards() {
        _viewState.update { it.copy(isLoading = true) }
        useCases.getCards().onEach { cards ->
            if (cards.isNotEmpty()) {
                _viewState.update { it.copy(isLoading = false, card = cards) }
            } else _viewState.update {
                it.copy(
                    isLoading = false,
                    error = "empty payment method"
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Setting regenerateQr to true when it is already true yields an equal state, which StateFlow
     * does not re-emit, so the UI sees a fresh signal only after CloseIntent has cleared it.
     */
    private fun loadTimer() {
        // Consecutive ticks are dropped only when they share the same seconds value, such as
        // 10:00:05 then 10:01:05; ticks 30 seconds apart normally differ, such as 05 then 35.
        tickerFlow(30.seconds)
            .map { LocalDateTime.now() }
            .distinctUntilChanged { l, r -> l.second == r.second }
            .onEach { _viewState.update { it.copy(regenerateQr = true) } }
            .launchIn(uiScope)
    }

    /**
     * Emits after initialDelay, which is zero by default, then once every period, and never
     * completes; only cancelling the collecting scope stops it.
     */
    private fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> = flow {
        delay(initialDelay)
        while (true) {
            emit(Unit)
            delay(period)
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    fun intentHandler(intent: QrIntent) {
        when (intent) {
            is QrIntent.GenerateTotp -> {
                generateTotp(intent.secretKey)
            }

            is QrIntent.CloseIntent -> {
                _viewState.update {
                    it.copy(regenerateQr = false)
                }
            }

            is QrIntent.LaunchTimer -> {
                // Cancels the old ticker but keeps job alive, so the relaunched ticker can run in
                // uiScope, and it fires at once.
                uiScope.coroutineContext.cancelChildren()
                loadTimer()
            }

            else -> {}
        }
    }
}
