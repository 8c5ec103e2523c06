/*
 * Runs an onboarding slideshow: it loads slides and languages from the use case into one
 * MutableStateFlow and moves through the slides on a per-slide countdown. A non-empty successful
 * load shows the first slide and starts the timer. Each timer tick sends ChangeProgress and, near
 * the end, ChangeOnboarding back through eventDispatcher, the same entry the UI uses. Every slide
 * switch calls startTimer, which cancels the previous timer job before launching a new one.
 * Changing the language reloads the slides.
 */
package tj.alif.mobi.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.domain.usecase.onboarding.OnboardingUseCase
import tj.alif.mobi.onboarding.viewmodel.intent.OnboardingIntent
import tj.alif.mobi.onboarding.viewmodel.uistate.OnboardingUiState

@HiltViewModel
internal class OnboardingViewModelImpl @Inject constructor(
    private val useCase: OnboardingUseCase,
) : ViewModel(), OnboardingViewModel {

    override val uiState: MutableStateFlow<OnboardingUiState> = MutableStateFlow(
        OnboardingUiState()
    )

    /**
     * Starts as an empty Job so startTimer can cancel it without a null check; afterwards it holds
     * the running countdown collection.
     */
    private var jobTimer: Job = Job()

    init {
        loadOnboarding()
        loadLanguage()
    }

    /**
     * Counts whole seconds down to 0. With 5000 ms the range is 5..0: 5 is emitted at once by
     * onStart, the range's own 5 is dropped after its delay, so 4 arrives at 2 s, then 3, 2, 1, 0
     * follow one second apart.
     */
    private fun audioProgress(): Flow<Long> {
        // The range is built when the method is called, using integer division, so 4500 ms gives
        // 4. A duration of 0 yields a single 0 tick.
        return (uiState.value.duration / 1000L downTo 0 step 1L)
            .asFlow()
            .onEach { delay(1000L) }
            .drop(1)
            .onStart {
                emit(uiState.value.duration / 1000L)
            } // first value is emitted without delay
            .conflate()
            .transform {
                emit(it)
            }
    }

    /**
     * Each emitted list replaces the languages. An error is swallowed and ends this collection.
     */
    private fun loadLanguage() {
        useCase
            .getLanguages()
            .onEach { list ->
                uiState.update {
                    it.copy(
                        languages = list
                    )
                }
            }
            .catch {
                // skip
            }
            .launchIn(viewModelScope)
    }

    /**
     * Error results, other result types and empty lists leave the state untouched, so loading
     * stays as it was.
     */
    private fun loadOnboarding() {
        useCase
            .invoke()
            .onEach { data ->
                when (data) {
                    is ResultData.Error -> {
                        // skip
                    }

                    is ResultData.Success -> {
                        data.data.takeIf { it.isNotEmpty() }?.let { list ->
                            val selectedLanguage = useCase.getSelectedLanguage()
                            // A successful non-empty load ends the loading and always restarts from the first
                            // slide; a null duration counts as 0.
                            uiState.update {
                                it.copy(
                                    onboarding = list,
                                    currentOnboarding = list[0],
                                    indexOnboarding = 0,
                                    loading = false,
                                    duration = list[0].duration ?: 0L,
                                    language = selectedLanguage
                                )
                            }
                            startTimer()
                        }
                    }

                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Emits progress as elapsed seconds over total seconds. With 5 s, ticks 5, 4 and 0 give 0.0,
     * 0.2 and 1.0.
     */
    private fun startTimer() {
        jobTimer.cancel()
        jobTimer = audioProgress()
            .onEach { ticker ->
                eventDispatcher(OnboardingIntent.ChangeProgress(abs(uiState.value.duration / 1000L - ticker).toFloat() / (uiState.value.duration / 1000L)))
                // With 5 s this fires at tick 1. Advancing calls startTimer, which cancels this
                // job, so tick 0 is reached only on the last slide, where ChangeOnboarding changes
                // nothing.
                if (uiState.value.duration / 1000L - ticker >= uiState.value.duration / 1000L - 1) {
                    eventDispatcher(OnboardingIntent.ChangeOnboarding(true))
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Shared by the UI and the timer, so all state changes pass through here.
     */
    override fun eventDispatcher(intent: OnboardingIntent) {
        when (intent) {
            is OnboardingIntent.ChangeOnboarding -> {
                val nextIndex = uiState.value.indexOnboarding + 1
                // Past the last slide nothing changes and the timer is not restarted.
                if (nextIndex < uiState.value.onboarding.size) {
                    uiState.update {
                        it.copy(
                            currentOnboarding = it.onboarding[nextIndex],
                            indexOnboarding = nextIndex,
                            duration = it.onboarding[nextIndex].duration ?: 0L,
                            currentProgress = if (intent.changeProgress) 0.000001f else it.currentProgress
                        )
                    }
                    startTimer()
                }
            }

            is OnboardingIntent.ChangeLanguage -> {
                // The sheet is closed before the change request is sent.
                uiState.update {
                    it.copy(
                        openLanguageBottomSheet = false
                    )
                }
                // Each emission starts a fresh loadOnboarding collection, which restarts from the
                // first slide, and replaces the languages. Errors are swallowed.
                useCase
                    .changeLanguage(intent.value)
                    .onEach { list ->
                        loadOnboarding()
                        uiState.update {
                            it.copy(
                                languages = list
                            )
                        }
                    }
                    .catch {
                        // skip
                    }
                    .launchIn(viewModelScope)
            }

            is OnboardingIntent.ChangeDuration -> {
                // The timer is not restarted, so the running countdown keeps the range it was
                // built with.
                uiState.update {
                    it.copy(
                        duration = intent.value
                    )
                }
            }

            is OnboardingIntent.ChangeProgress -> {
                uiState.update {
                    it.copy(
                        currentProgress = intent.value
                    )
                }
            }

            OnboardingIntent.PlayNext -> {
                // On the last slide nextIndex equals the current index, so no update happens and
                // the current timer keeps running.
                val nextIndex = if (uiState.value.indexOnboarding + 1 != uiState.value.onboarding.size) {
                    uiState.value.indexOnboarding + 1
                } else {
                    uiState.value.indexOnboarding
                }
                if (uiState.value.indexOnboarding != nextIndex) {
                    uiState.update {
                        it.copy(
                            currentOnboarding = it.onboarding[nextIndex],
                            indexOnboarding = nextIndex,
                            duration = it.onboarding[nextIndex].duration ?: 0L,
                            currentProgress = 0.001f
                        )
                    }
                    startTimer()
                }
            }

            OnboardingIntent.PlayPrevious -> {
                // On the first slide the index stays, so nothing changes.
                val previousIndex = if (uiState.value.indexOnboarding != 0) {
                    uiState.value.indexOnboarding - 1
                } else {
                    uiState.value.indexOnboarding
                }
                if (uiState.value.indexOnboarding != previousIndex) {
                    uiState.update {
                        it.copy(
                            currentOnboarding = it.onboarding[previousIndex],
                            indexOnboarding = previousIndex,
                            duration = it.onboarding[previousIndex].duration ?: 0L,
                            currentProgress = 0.001f
                        )
                    }
                    startTimer()
                }
            }

            // Leaving the onboarding is the screen's navigation, not a state change.
            OnboardingIntent.NavigateHome -> Unit

            is OnboardingIntent.OpenLanguageBottomSheet -> {
                // Sets the sheet visibility straight from the intent, for both opening and
                // closing.
                uiState.update {
                    it.copy(
                        openLanguageBottomSheet = intent.value
                    )
                }
            }
        }
    }
}
