/*
 * Keeps the profile screen's state in one StateFlow and turns user intents into state changes,
 * navigation or use-case calls. On creation it subscribes to three use-case flows (country code,
 * cached profile and filled fields) and copies each emission into the state for as long as
 * viewModelScope lives. Navigation calls are delegated to the injected RouteNavigator, so the view
 * model is itself a RouteNavigator. Intents that reach the server first set isLoading, then
 * collect the returned flow in viewModelScope and clear isLoading on each emission, flagging an
 * error whenever the response code is not 200. Typed names and gender live in the state and are
 * compared against the stored profileData until they are saved or cancelled.
 */
package tj.alif.mobi.profile.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.profile.domain.usecase.ProfileUseCase
import tj.alif.mobi.profile.nav.RouteNavigator
import tj.alif.mobi.profile.presentation.screens.changenumber.ChangeMobiNumberRoute
import tj.alif.mobi.profile.presentation.screens.profile.AddEmailRoute
import tj.alif.mobi.profile.presentation.viewmodels.intents.ProfileIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.ProfileUiState

class ProfileViewModel(
    private val routeNavigator: RouteNavigator,
    private val useCase: ProfileUseCase
) : ViewModel(), RouteNavigator by routeNavigator {

    /**
     * Only this class writes the state. update applies each change against the latest value, so
     * flow emissions and intents arriving close together don't overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(ProfileUiState())
    /**
     * Read-only view of the same flow, exposed to the UI.
     */
    val uiState: StateFlow<ProfileUiState> = _uiState

    init {
        useCase.countryCode.onEach { code ->
            _uiState.update { state ->
                state.copy(
                    countryCode = code
                )
            }
        }.launchIn(viewModelScope)

        // Each cached profile emission resets the editable fields to the stored values, so unsaved
        // edits are replaced whenever the cache emits. A null profile leaves both verification
        // flags false.
        useCase.cachedProfile.onEach { data ->
            _uiState.update { state ->
                state.copy(
                    profileData = data,
                    isSuccessAvatar = data?.verified ?: false,
                    firstname = "${data?.firstName}",
                    lastname = "${data?.lastName}",
                    gender = "${data?.gender}",
                    email = "${data?.email}",
                    isEmailVerified = data?.emailVerified ?: false
                )
            }
        }.launchIn(viewModelScope)

        useCase.profileFields.onEach { fields ->
            _uiState.update { state ->
                state.copy(
                    filledProfileFields = fields
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Single entry point for the UI. Each branch either navigates, flips one flag, or starts a
     * use-case flow whose emissions finish the job.
     */
    fun onEventDispatcher(intent: ProfileIntent) {
        when (intent) {
            is ProfileIntent.NavigateToChangeMobiNumber -> {
                navigateToRoute(ChangeMobiNumberRoute.route)
            }

            is ProfileIntent.Back -> {
                navigateUp()
            }

            is ProfileIntent.CloseErrorAlert -> {
                _uiState.update { state ->
                    state.copy(
                        isError = false
                    )
                }
            }

            is ProfileIntent.ChangeEditableState -> {
                _uiState.update { state ->
                    state.copy(
                        isEditable = true
                    )
                }
            }

            is ProfileIntent.OpenDeleteDialog -> {
                _uiState.update { state ->
                    state.copy(
                        isDeleteDialogOpen = true
                    )
                }
            }

            is ProfileIntent.CloseDeleteDialog -> {
                _uiState.update { state ->
                    state.copy(
                        isDeleteDialogOpen = false
                    )
                }
            }

            is ProfileIntent.DeletePhoto -> {
                _uiState.update { state ->
                    state.copy(
                        isLoading = true
                    )
                }
                // Each DeletePhoto intent starts its own collection. On every emission loading
                // ends and the dialog closes, and any code other than 200, for example 500, sets
                // isError and shows the server message.
                useCase.deleteAvatar().onEach { data ->
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            isError = data.code != 200,
                            message = data.message,
                            isDeleteDialogOpen = false
                        )
                    }
                }.launchIn(viewModelScope)
            }

            is ProfileIntent.ChangePhoto -> {
                _uiState.update { state ->
                    state.copy(
                        isLoading = true
                    )
                }
                // Unlike deletion, this response can be null. Null gives null profileData, and
                // because null != 200, isError becomes true.
                useCase.saveAvatar(intent.imagePath).onEach { data ->
                    val profileData = data?.profileData
                    _uiState.update { state ->
                        state.copy(
                            profileData = profileData,
                            isSuccessAvatar = profileData?.verified ?: false,
                            firstname = "${profileData?.firstName}",
                            lastname = "${profileData?.lastName}",
                            gender = "${profileData?.gender}",
                            isLoading = false,
                            isError = data?.code != 200,
                            message = "${data?.message}"
                        )
                    }
                }.launchIn(viewModelScope)
            }

            is ProfileIntent.ChangeProfileData -> {
                // Requires a loaded profile. Before the first cache emission this intent is
                // ignored, and the typed values are not stored.
                val profileData = uiState.value.profileData
                // isChanged compares the typed values with the stored profile. With firstName
                // "Ali" typed back as "Ali" and the same last name and gender, the data counts as
                // unchanged only when countryCode is "uz"; any other code marks it changed.
                profileData?.let { profile ->
                    val isChanged = profile.firstName != intent.firstname
                            || profile.lastName != intent.lastname
                            || profile.gender != intent.gender
                            || uiState.value.countryCode != "uz"

                    _uiState.update { state ->
                        state.copy(
                            isChangedData = isChanged,
                            firstname = intent.firstname,
                            lastname = intent.lastname,
                            gender = intent.gender
                        )
                    }
                }
            }

            is ProfileIntent.Cancel -> {
                // Restores the three fields from the stored profile and clears isChangedData. It
                // is ignored when no profile is loaded.
                val profileData = uiState.value.profileData
                profileData?.let { profile ->
                    _uiState.update { state ->
                        state.copy(
                            isChangedData = false,
                            isEditable = true,
                            firstname = profile.firstName,
                            lastname = profile.lastName,
                            gender = profile.gender
                        )
                    }
                }
            }

            is ProfileIntent.SaveChanges -> {
                // Built from the edited state fields only. Other ProfileData fields are left to
                // the constructor's defaults.
                val data = ProfileData(
                    firstName = uiState.value.firstname,
                    lastName = uiState.value.lastname,
                    gender = uiState.value.gender,
                )
                _uiState.update { state ->
                    state.copy(
                        isLoading = true
                    )
                }
                // The response replaces profileData and the edited fields, so the screen shows
                // what the server returned rather than what was typed.
                useCase.saveProfileChanges(data).onEach { data ->
                    _uiState.update { state ->
                        state.copy(
                            profileData = data?.profileData,
                            isSuccessAvatar = data?.profileData?.verified ?: false,
                            isChangedData = false,
                            firstname = "${data?.profileData?.firstName}",
                            lastname = "${data?.profileData?.lastName}",
                            gender = "${data?.profileData?.gender}",
                            isEditable = true,
                            isLoading = false,
                            isError = data?.code != 200,
                            message = "${data?.message}"
                        )
                    }
                }.launchIn(viewModelScope)
            }

            // This branch is matched by equality rather than by type, unlike the branches that use
            // is.
            ProfileIntent.NavigateToAddEmail -> {
                navigateToRoute(AddEmailRoute.route)
            }

            is ProfileIntent.OpenAddEmailDialog -> {
                // Sets the dialog flag to the value the intent carries, so the same intent both
                // opens and closes the dialog.
                _uiState.update { state ->
                    state.copy(
                        isEmailDialogOpen = intent.isOpen
                    )
                }
            }
        }
    }
}
