/*
 * Holds the theme screen's state in one StateFlow that several repository and use-case flows write
 * into, each through a copy-on-update. On creation it starts collecting the current theme mode,
 * the profile and the stored background. If no background is stored, it loads the background list
 * and stores its first entry as the default. Screen intents arrive through onEventDispatcher,
 * which changes the mode or saves a chosen background, while navigation calls pass straight to the
 * injected navigator. All collectors run in viewModelScope, so they stop when the ViewModel is
 * cleared.
 */
package tj.alif.mobi.profile.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.profile.domain.usecase.ProfileUseCase
import tj.alif.mobi.domain.usecase.ThemeUseCase
import tj.alif.mobi.profile.nav.NavigationState
import tj.alif.mobi.profile.nav.RouteNavigator
import tj.alif.mobi.presentation.screen.viewmodel.intents.UzThemeIntent
import tj.alif.mobi.presentation.state.TjThemeUiState

class UzThemeViewModel(
    private val routeNavigator: RouteNavigator,
    private val useCase: ThemeUseCase,
    val configRepository: ConfigRepository,
    private val profileUseCase: ProfileUseCase,
) : ViewModel(), RouteNavigator {
    /**
     * Private mutable backing; the screen only sees the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(TjThemeUiState())
    val uiState: StateFlow<TjThemeUiState> = _uiState
    /**
     * Hold the running collectors so a repeated call cancels the old one before starting another,
     * instead of stacking duplicate writers into the state.
     */
    private var positionJob: Job? = null
    private var backgroundsJob: Job? = null
    override val navigationState: StateFlow<NavigationState> get() = routeNavigator.navigationState

    init {
        // The three init collectors run concurrently, and each one writes only its own fields of
        // the state.
        getCurrentUiBackground()
        useCase.getCurrentThemeMode().onEach { mode ->
            _uiState.update { it.copy(modeType = mode) }
        }.launchIn(viewModelScope)
        profileUseCase.getProfile().onEach { data ->
            _uiState.update { it.copy(profileData = data?.profileData) }
        }.launchIn(viewModelScope)
    }

    override fun navigateToRoute(route: String) {
        routeNavigator.navigateToRoute(route)
    }

    override fun navigateUp() {
        routeNavigator.navigateUp()
    }

    override fun onNavigated(state: NavigationState) {
        routeNavigator.onNavigated(state)
    }

    fun onEventDispatcher(intent: UzThemeIntent) {
        when (intent) {
            is UzThemeIntent.Back -> {
                routeNavigator.navigateUp()
            }

            is UzThemeIntent.ChangeMode -> {
                useCase.changeThemeMode(intent.mode).onEach { mode ->
                    _uiState.update { it.copy(modeType = mode) }
                }.launchIn(viewModelScope)
            }

            is UzThemeIntent.SaveUIBackground -> {
                // Runs on IO. The config JSON, shaped as {"themes": {"darkUrl", "lightUrl"}}, is
                // saved first, then the background with its list position. Only after both saves
                // does the state show the new background.
                viewModelScope.launch(Dispatchers.IO) {
                    val themes = JSONObject()
                    themes.put("darkUrl", intent.uiBackground.darkUrl)
                    themes.put("lightUrl", intent.uiBackground.lightUrl)
                    val config = JSONObject()
                    config.put("themes", themes)
                    configRepository.saveConfig(config)
                    configRepository.saveUIBackground(intent.uiBackground, intent.position)
                    _uiState.update { it.copy(currentUI = intent.uiBackground) }
                }
            }
        }
    }

    private fun getCurrentUiBackground() {
        configRepository.getCurrentUIBackground().onEach { response ->
            if (response != null) {
                getUIBackgroundPosition()
                _uiState.update { it.copy(currentUI = response) }
            } else {
                getBackgrounds()
            }
        }.launchIn(viewModelScope)
    }

    private fun getUIBackgroundPosition() {
        positionJob?.cancel()
        positionJob = configRepository.getUIBackgroundPosition().onEach { position ->
            _uiState.update { it.copy(uiPosition = position ?: 0) }
        }.launchIn(viewModelScope)
    }

    fun getBackgrounds() {
        backgroundsJob?.cancel()
        backgroundsJob = configRepository.getThemeBackground().onEach { model ->
            _uiState.update {
                it.copy(
                    themeCount = model?.backgrounds?.size ?: 0,
                    backgrounds = model?.backgrounds.orEmpty().toMutableList()
                )
            }
            // With no background chosen yet, the first available one is stored as the default
            configRepository.getCurrentUIBackground().collect {
                if (it == null) {
                    // Position 0 is stored because this is the first item in the list. With a null
                    // or empty list, nothing is saved and currentUI keeps its previous value.
                    model?.backgrounds?.firstOrNull()?.let { background ->
                        configRepository.saveUIBackground(background, 0)
                        _uiState.update { st -> st.copy(currentUI = background) }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
