/*
 * Backs the profile menu screen by merging many use-case flows into one ProfileMenuUiState and
 * turning screen intents into state changes, use-case calls or navigation. Each collector runs in
 * viewModelScope and writes into the state flow, and the UI reads the state back through uiState.
 * Intents either flip flags directly, start a new flow collection, or route through the delegated
 * RouteNavigator.
 */
package tj.alif.mobi.profile.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase
import tj.alif.mobi.profile.domain.usecase.ProfileMenuUseCase
import tj.alif.mobi.profile.nav.RouteNavigator
import tj.alif.mobi.profile.presentation.screens.documents.ProfileDocumentsRoute
import tj.alif.mobi.profile.presentation.screens.notification.NotificationSettingsRoute
import tj.alif.mobi.profile.presentation.screens.privacy.PrivacyRoute
import tj.alif.mobi.profile.presentation.screens.profile.TjProfileRoute
import tj.alif.mobi.profile.presentation.screens.profile.UzProfileRoute
import tj.alif.mobi.profile.presentation.screens.theme.uz.UzThemeRoute
import tj.alif.mobi.profile.presentation.viewmodels.intents.ProfileMenuIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.ProfileMenuUiState

/**
 * RouteNavigator is delegated to routeNavigator, so callers can use its navigation members on this
 * view model.
 */
class ProfileMenuViewModel(
	private val useCase: ProfileMenuUseCase,
	private val routeNavigator: RouteNavigator,
	private val myIdUseCase: MyIdUseCase,
) : ViewModel(), RouteNavigator by routeNavigator {
	/**
	 * Every write goes through update with copy, so collectors running side by side each change
	 * only their own fields and keep the others.
	 */
	private val _uiState = MutableStateFlow(ProfileMenuUiState())
	val uiState: StateFlow<ProfileMenuUiState> = _uiState

	init {
		with(useCase) {
			menuProfile.onEach { data ->
				_uiState.update {
					it.copy(
						profileData = data.payload,
						message = data.message,
						showLoader = false,
						countryCode = data.countryCode,
					)
				}
			}.launchIn(viewModelScope)

			// optionalShow is true only for limitsProfileId 6 or 7; 8 gives false, and a null
			// profile gives false because null is not in the range.
			profile.onEach { data ->
				_uiState.update {
					it.copy(
						userProfileData = data?.profileData,
						optionalShow = data?.profileData?.limitsProfileId in 6..7,
					)
				}
			}.launchIn(viewModelScope)

			appVersion.onEach { version ->
				_uiState.update { it.copy(version = version) }
			}.launchIn(viewModelScope)

			// This also writes userProfileData, so whichever of profile or cachedProfile emits
			// last decides the value shown.
			cachedProfile.onEach { data ->
				_uiState.update { it.copy(userProfileData = data) }
			}.launchIn(viewModelScope)

			uiConfig.onEach { configs ->
				_uiState.update { it.copy(uiConfigs = configs) }
			}.launchIn(viewModelScope)

			nextMonthId.onEach { id ->
				_uiState.update { it.copy(nextMonthId = id) }
			}.launchIn(viewModelScope)
		}

		getLimitsMonth()
		loadLanguage()
	}

	/**
	 * The empty catch stops the flow on error and keeps the previous limits in state.
	 */
	private fun getLimitsMonth() {
		useCase.limitsMonth.onEach { limit ->
			_uiState.update { it.copy(limits = limit) }
		}.catch {}.launchIn(viewModelScope)
	}

	private fun loadLanguage() {
		useCase.languages.onEach { languages ->
			_uiState.update { it.copy(languages = languages) }
		}.catch {}.launchIn(viewModelScope)
	}

	fun onEventDispatcher(intent: ProfileMenuIntent) {
		when (intent) {
			is ProfileMenuIntent.CloseAlifMember -> {
				_uiState.update { it.copy(byAlifMember = false) }
			}

			is ProfileMenuIntent.ChangeIdentificationState -> {
				_uiState.update { it.copy(identificationState = !it.identificationState) }
			}

			is ProfileMenuIntent.IdentificationMyId -> {
				// The MyId flag is cleared before the request starts.
				_uiState.update { it.copy(identificationResult = false) }
				useCase.identification(intent.code).onEach { identification ->
					_uiState.update {
						// Code 200 gives state true and error false; any other code, or a null
						// result, gives state false and error true.
						it.copy(
							identificationState = identification?.code == 200,
							identificationInfo = identification,
							identificationError = identification?.code != 200,
						)
					}
				}.onEach {
					// For each emission the steps run in order: state update, then the picture
					// check and upload, then the profile refresh.
					myIdUseCase.checkIdentificationPictureAndUpload()
				}.onEach {
					useCase.updateProfile()
				}.launchIn(viewModelScope)
			}

			is ProfileMenuIntent.LoadCurrentTheme -> {
				// Each LoadCurrentTheme intent starts a fresh collection of themeTextId.
				useCase.themeTextId.onEach { textId ->
					_uiState.update { it.copy(themeTextId = textId) }
				}.launchIn(viewModelScope)
			}

			is ProfileMenuIntent.ChangeLanguage -> {
				with(useCase) {
					changeLanguage(intent.lang).onEach {
						// The outer lambda parameter is the new language list, so the state
						// parameter is named copy to keep the two apart.
						_uiState.update { copy -> copy.copy(languages = it) }
					}.catch { }.launchIn(viewModelScope)
				}
			}

			is ProfileMenuIntent.LogOut -> {
				// The loader is shown and the dialog hidden before the logout request starts.
				_uiState.update { it.copy(showLoader = true, showLogOutDialog = false) }
				with(useCase) {
					// The cache is cleared only on success, but the loader is hidden either way,
					// and onLogout mirrors the result.
					logOut().onEach { success ->
						if (success) clearCache()
					}.onEach {
						_uiState.update { it.copy(showLoader = false) }
					}.onEach { success ->
						_uiState.update { it.copy(onLogout = success) }
					}.launchIn(viewModelScope)
				}
			}

			is ProfileMenuIntent.OpenProfile -> {
				// The comparison is case-insensitive: "UZ" opens the Uz profile, and any other
				// code, including the default, opens the Tj profile.
				when (uiState.value.countryCode.lowercase()) {
					"uz" -> routeNavigator.navigateToRoute(UzProfileRoute.route)
					else -> routeNavigator.navigateToRoute(TjProfileRoute.route)
				}
			}

			is ProfileMenuIntent.OpenBottomSheet -> {
				// All four sheet fields are set from one intent, so a single intent can show or
				// hide several sheets at once.
				_uiState.update {
					it.copy(
						showBottomSheet = intent.limit,
						showStatusBottomSheet = intent.status,
						showAlifAdAccBottomSheet = intent.language,
						userAlifCard = intent.widget,
					)
				}
			}

			is ProfileMenuIntent.OpenPrivacy -> routeNavigator.navigateToRoute(PrivacyRoute.route)

			is ProfileMenuIntent.OpenNotifications -> routeNavigator.navigateToRoute(NotificationSettingsRoute.route)

			is ProfileMenuIntent.OpenProfileDocuments -> routeNavigator.navigateToRoute(ProfileDocumentsRoute.route)

			is ProfileMenuIntent.OpenUzTheme -> routeNavigator.navigateToRoute(UzThemeRoute.route)

			is ProfileMenuIntent.CloseLogOutDialog -> {
				_uiState.update { it.copy(showLogOutDialog = false) }
			}

			is ProfileMenuIntent.OpenLogOutDialog -> {
				_uiState.update { it.copy(showLogOutDialog = true) }
			}

			is ProfileMenuIntent.OpenMyIdIdentification -> {
				_uiState.update { it.copy(identificationResult = true) }
			}

			is ProfileMenuIntent.CloseMyIdIdentification -> {
				_uiState.update { it.copy(identificationResult = false) }
			}

			is ProfileMenuIntent.CloseLanguage -> {
				// Limits are loaded again when the language sheet closes.
				getLimitsMonth()
			}
		}
	}

}
