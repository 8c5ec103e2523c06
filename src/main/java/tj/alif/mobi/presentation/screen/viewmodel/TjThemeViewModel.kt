/*
 * Keeps the theme screen's state (mode, profile, backgrounds, chosen background and its position)
 * in one StateFlow. Flows from the theme use case, config repository and profile use case are
 * collected in viewModelScope, and each emission is merged into that state. When no background is
 * saved yet, the background list is loaded and its first entry is stored as the default at
 * position 0. Intents switch the theme mode or save a chosen background.
 */
package tj.alif.mobi.presentation.screen.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.usecase.ThemeUseCase
import tj.alif.mobi.domain.usecase.TjProfileUseCase
import tj.alif.mobi.presentation.screen.viewmodel.intents.UzThemeIntent
import tj.alif.mobi.presentation.state.TjThemeUiState

@HiltViewModel
class TjThemeViewModel @Inject constructor(
    private val useCase: ThemeUseCase,
    private val configRepository: ConfigRepository,
    private val profileUseCase: TjProfileUseCase
) : ViewModel() {


    /**
     * Every collector writes through update with copy, so each flow changes only its own fields
     * and keeps the others.
     */
    private val _uiState = MutableStateFlow(TjThemeUiState())
    val uiState: StateFlow<TjThemeUiState> get() = _uiState
    /**
     * These hold the current collections so that a repeated call cancels the old collector instead
     * of adding another.
     */
    private var positionJob: Job? = null
    private var backgroundsJob: Job? = null

    init {
        getCurrentUiBackground()
        useCase.getCurrentThemeMode()
            .onEach { currentMode ->
                _uiState.update { it.copy(modeType = currentMode) }
            }
            .launchIn(viewModelScope)

        profileUseCase.getProfile().onEach { data ->
            _uiState.update {
                it.copy(
                    profileData = data?.profileData
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A saved background starts position tracking and shows that background; a null one loads the
     * list instead.
     */
    private fun getCurrentUiBackground() {
        configRepository.getCurrentUIBackground().onEach { background ->
            if (background != null) {
                getUIBackgroundPosition()
                _uiState.update { it.copy(currentUI = background) }
            } else {
                getBackgrounds()
            }
        }.launchIn(viewModelScope)
    }


    private fun getUIBackgroundPosition() {
        positionJob?.cancel()
        positionJob = configRepository.getUIBackgroundPosition().onEach {
            // A null position falls back to 0.
            _uiState.update { data ->
                data.copy(uiPosition = it ?: 0)
            }
        }.launchIn(viewModelScope)
    }

    fun getBackgrounds() {
        backgroundsJob?.cancel()
        backgroundsJob = configRepository.getThemeBackground().onEach { data ->
            _uiState.update {
                // Null data gives an empty list and a themeCount of 0; otherwise themeCount equals
                // the list size.
                it.copy(backgrounds = data?.backgrounds.orEmpty().toMutableList(), themeCount = data?.backgrounds?.size ?: 0)
            }
            // With no saved background yet, the first available one becomes the default
            configRepository.getCurrentUIBackground().collect { bg ->
                if (bg == null) {
                    // An empty or missing list leaves currentUI unchanged and saves nothing.
                    val firstBg = data?.backgrounds?.firstOrNull()
                    if (firstBg != null) {
                        // Position 0 is the index of firstBg in the list.
                        configRepository.saveUIBackground(firstBg, 0)
                        _uiState.update {
                            it.copy(currentUI = firstBg)
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: UzThemeIntent) {
        when (intent) {
            is UzThemeIntent.ChangeMode -> {
                // The state takes the mode that changeThemeMode emits rather than intent.mode
                // itself.
                useCase
                    .changeThemeMode(intent.mode)
                    .onEach { newMode ->
                        _uiState.update { it.copy(modeType = newMode) }
                    }
                    .launchIn(viewModelScope)
            }

            is UzThemeIntent.SaveUIBackground -> {
                // The repository writes run on the IO dispatcher, off the main thread.
                viewModelScope.launch(Dispatchers.IO) {
                    // The config object has only a "themes" entry, for example
                    // {"themes":{"darkUrl":…,"lightUrl":…}}.
                    val updatedConfig = JSONObject()
                    val theme = JSONObject()
                    theme.put("darkUrl", intent.uiBackground.darkUrl)
                    theme.put("lightUrl", intent.uiBackground.lightUrl)
                    updatedConfig.put("themes", theme)
                    configRepository.saveConfig(updatedConfig)
                    configRepository.saveUIBackground(intent.uiBackground, intent.position)
                    // currentUI changes only after both saves have returned.
                    _uiState.update {
                        it.copy(currentUI = intent.uiBackground)
                    }
                }
            }
        }
    }


}
