/*
 * Backs the profile menu screen by merging several use-case flows into one immutable UI state and
 * reacting to screen intents. The init block subscribes to the menu, profile, cached profile, UI
 * config, next-month id, limits and languages flows. Each collector copies only its own fields
 * through update, so emissions from different flows interleave without erasing each other's data.
 * Intents toggle dialog and bottom-sheet flags or start further flows such as logout and language
 * change, all launched in viewModelScope so they stop when the ViewModel is cleared.
 */
package tj.alif.mobi.presentation.screen.viewmodel

import android.app.Activity
import android.content.SharedPreferences
import android.content.res.Configuration
import android.util.DisplayMetrics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletVerifiedStatus
import tj.alif.mobi.core.ui.helpers.LocaleHelper
import tj.alif.mobi.domain.usecase.ProfileMenuUseCase
import tj.alif.mobi.presentation.component.findActivity
import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileMenuIntent
import tj.alif.mobi.presentation.state.ProfileMenuUiState

@HiltViewModel
class ProfileMenuViewModel @Inject constructor(private val useCase: ProfileMenuUseCase, private val defPref: SharedPreferences) :
    ViewModel() {

    /**
     * Mutable state stays private; the screen reads it through the read-only uiState view.
     */
    private val _uiState: MutableStateFlow<ProfileMenuUiState> =
        MutableStateFlow(ProfileMenuUiState())
    val uiState: StateFlow<ProfileMenuUiState> = _uiState

    init {
        // This is the only collector in init that clears loading, so the initial state's loading
        // value stays until the menu flow emits.
        useCase.getMenuProfile()
            .onEach { result ->
                _uiState.update { it.copy(countryCode = result.countryCode, payload = result.payload, message = result.message, loading = false) }
            }
            .launchIn(viewModelScope)

        // identificationState is true only for limitsProfileId 6 or 7, so 5 gives false and 6
        // gives true; a null profile also gives false. The wallet status is re-read from
        // preferences on every emission.
        useCase.getProfile()
            .onEach { result ->
                _uiState.update { it.copy(walletVerifiedStatus = defPref.walletVerifiedStatus, profileData = result.profileData, identificationState = result.profileData?.limitsProfileId in 6..7) }
            }
            .launchIn(viewModelScope)

        // Both this flow and getProfile write profileData, so whichever emits last decides what
        // the screen shows.
        useCase.getCachedProfile()
            .onEach { result ->
                _uiState.update { it.copy(profileData = result) }
            }
            .launchIn(viewModelScope)

        useCase.getUiConfig()
            .onEach { config ->
                _uiState.update { it.copy(uiConfig = config) }
            }
            .launchIn(viewModelScope)

        useCase.getNextMonthId()
            .onEach { result -> _uiState.update { it.copy(nextMonthId = result) } }
            .launchIn(viewModelScope)

        getLimitsMonth()
        loadLanguage()
    }

    /**
     * catch ends the flow on error without touching state, so previously loaded limits stay
     * visible.
     */
    private fun getLimitsMonth() = useCase.getLimitsMonth()
        .onEach { result -> _uiState.update { it.copy(transactionLimits = result.toMutableList()) } }
        .catch { }
        .launchIn(viewModelScope)

    private fun loadLanguage() = useCase.getLanguages()
        .onEach { result -> _uiState.update { it.copy(languages = result.toMutableList()) } }
        .catch { }
        .launchIn(viewModelScope)

    /**
     * Mutates the activity's current resources configuration in place, sets the process-wide
     * default locale, notifies the activity of the change and persists the code through
     * LocaleHelper.
     */
    private fun setLocale(language: String, changedLanguage: Boolean, context: Activity) {
        val locale = Locale(language)
        val res = context.resources
        val conf: Configuration = res.configuration
        conf.locale = locale
        context.createConfigurationContext(conf)
        val displayMetrics: DisplayMetrics = res.displayMetrics
        res.updateConfiguration(conf, displayMetrics)

        Locale.setDefault(locale)
        context.onConfigurationChanged(conf)
        LocaleHelper.persist(context, language)
    }

    fun onEventDispatcher(intent: ProfileMenuIntent) {
        // Intents not listed here fall through to else and change nothing.
        when (intent) {
            is ProfileMenuIntent.OpenMyIdIdentification ->
                _uiState.update { it.copy(myIdState = true) }
            is ProfileMenuIntent.OpenLogOutDialog ->
                _uiState.update { it.copy(logOutDialogState = true) }
            is ProfileMenuIntent.CloseLogOutDialog ->
                _uiState.update { it.copy(logOutDialogState = false) }
            is ProfileMenuIntent.GetAppVersion ->
                _uiState.update { it.copy(appVersion = intent.appVersion) }
            is ProfileMenuIntent.LoadCurrentTheme ->
                useCase.getThemeTextId()
                    .onEach { id -> _uiState.update { it.copy(currentThemeTextId = id) } }
                    .launchIn(viewModelScope)
            is ProfileMenuIntent.ChangeLanguage -> {
                // On each emission the language list is replaced first and resetNotificationState
                // runs after it.
                useCase
                    .changeLanguage(intent.lang.code)
                    .onEach { languages -> _uiState.update { it.copy(languages = languages.toMutableList()) } }
                    .onEach { useCase.resetNotificationState() }
                    .catch { }
                    .launchIn(viewModelScope)

                // Runs at once, without waiting for changeLanguage to emit, so the UI locale
                // switches even if that flow fails.
                setLocale(intent.lang.code, true, intent.context.findActivity())
            }
            is ProfileMenuIntent.LogOut -> {
                // The dialog closes and loading is shown before the logout request starts.
                _uiState.update { it.copy(loading = true, logOutDialogState = false) }

                // For each result, the cache is cleared only on true, then loading is cleared,
                // then logOutState is set, so the screen sees the outcome after the cleanup.
                useCase
                    .logOut()
                    .onEach { result -> if (result) useCase.clearCache() }
                    .onEach { _uiState.update { it.copy(loading = false) } }
                    .onEach { result -> _uiState.update { it.copy(logOutState = result) } }
                    .launchIn(viewModelScope)
            }
            is ProfileMenuIntent.OpenProfile -> {
                val isUz = uiState.value.countryCode.lowercase() == "uz"
            }
            is ProfileMenuIntent.OpenBottomSheet ->
                _uiState.update {
                    // All three sheet flags are overwritten together with the intent's values.
                    it.copy(
                        openLimitsBottomSheet = intent.limit,
                        openStatusBottomSheet = intent.status,
                        openLanguageBottomSheet = intent.language,
                    )
                }
            else -> {}
        }
    }
}
