/*
 * Keeps the profile screen's state and turns screen intents into changes to that state. On
 * construction it subscribes to three use-case flows (country code, cached profile, profile
 * fields), and these keep filling uiState for the life of viewModelScope. onEventDispatcher is the
 * single entry point. Local edits only rewrite uiState, while photo, save and phone-confirmation
 * intents raise a loading flag, collect a use-case flow and merge its result into uiState or
 * phoneConfirmed. A successful phone confirmation clears the stored wallet verified status and
 * then dispatches LoadAppData back through the same dispatcher.
 */
package tj.alif.mobi.presentation.screen.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletVerifiedStatus
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.profile.AvatarData
import tj.alif.mobi.domain.usecase.TjProfileUseCase
import tj.alif.mobi.domain.usecase.appData.AppDataUseCaseTj
import tj.alif.mobi.presentation.screen.viewmodel.intents.ProfileIntent
import tj.alif.mobi.presentation.state.PhoneConfirmedState
import tj.alif.mobi.presentation.state.ProfileUiState

/**
 * defPref is read and written only through the walletVerifiedStatus extension property from
 * PreferenceHelper.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val useCase: TjProfileUseCase,
    private val appDataUseCase: AppDataUseCaseTj,
    private val defPref: SharedPreferences
) : ViewModel() {

    /**
     * All writes go through MutableStateFlow.update, which retries its copy until the
     * compare-and-set succeeds, so the concurrent collectors below do not overwrite each other's
     * fields.
     */
    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState

    /**
     * Phone confirmation has its own flow, so its isLoading and error never touch the profile
     * loading and errorState flags.
     */
    private val _phoneConfirmedState = MutableStateFlow(PhoneConfirmedState())
    val phoneConfirmed: StateFlow<PhoneConfirmedState> = _phoneConfirmedState

    init {
        // A null code is stored as an empty string, so the "uz" check in ChangeProfileData treats
        // a missing code like any non-"uz" country.
        useCase.getCountryCode().onEach { code ->
            _uiState.update { it.copy(
                countryCode = code ?: ""
            ) }
        }.launchIn(viewModelScope)

        // If the profile or one of its names is null, Any?.toString yields the text "null" rather
        // than an empty string. walletVerifiedStatus is read again from preferences on every
        // emission.
        useCase.getCachedProfile().onEach { profile ->
            _uiState.update { it.copy(
                profileData = profile,
                verified = profile?.verified ?: false,
                firstname = profile?.firstName.toString(),
                lastname = profile?.lastName.toString(),
                gender = profile?.gender.toString(),
                email = profile?.email.toString(),
                emailVerified = profile?.emailVerified ?: false,
                walletVerifiedStatus = defPref.walletVerifiedStatus
            ) }
        }.launchIn(viewModelScope)

        // toMutableList gives the state its own list instance, separate from the emitted
        // collection.
        useCase.getProfileFields().onEach { field ->
            _uiState.update { it.copy(
                fields = field.toMutableList()
            ) }
        }.launchIn(viewModelScope)
    }

    /**
     * Each call launches another collector, so repeated UpdateWalletNumber intents run side by
     * side and each one writes to the same state flows.
     */
    private fun phoneConfirmed() {
        useCase.phoneConfirmation().onEach { state ->
            when (state) {
                is Resource.Loading -> {
                    _phoneConfirmedState.update { it.copy(
                        isLoading = true
                    ) }
                }
                is Resource.Error -> {
                    // A null error model leaves error as an empty string, and success keeps its
                    // previous value.
                    _phoneConfirmedState.update { it.copy(
                        error = state.model?.message ?: "",
                        isLoading = false
                    ) }
                }
                is Resource.Success -> {
                    _phoneConfirmedState.update { it.copy(
                        success = true,
                        isLoading = false
                    ) }
                    // Clearing the flag in uiState, in preferences and then reloading app data
                    // keeps the screen and later cached-profile emissions consistent, because
                    // those emissions re-read defPref.
                    _uiState.update { it.copy(
                        walletVerifiedStatus = false
                    ) }
                    defPref.walletVerifiedStatus = false
                    // This re-enters the dispatcher from inside a collector, and this branch only
                    // invokes appDataUseCase.
                    onEventDispatcher(ProfileIntent.LoadAppData)
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun onEventDispatcher(intent: ProfileIntent) {
        when (intent) {
            is ProfileIntent.Cancel -> {
                // Restores names and gender from the last loaded profile. When profileData is
                // null, nothing changes at all.
                uiState.value.profileData?.let { profileData ->
                    _uiState.update { it.copy(
                        editable = true,
                        cancelable = false,
                        firstname = profileData.firstName,
                        lastname = profileData.lastName,
                        gender = profileData.gender
                    ) }
                }
            }

            is ProfileIntent.ChangePhoto -> {
                // loading stays true until the saveAvatar flow emits.
                _uiState.update { it.copy(loading = true) }
                useCase.saveAvatar(intent.imagePath)
                    .onEach { data ->
                        val profile = data?.profileData
                        // The message comes from this response. Any code other than 200,
                        // including a null response, sets errorState.
                        _uiState.update { it.copy(
                            profileData = profile,
                            verified = profile?.verified ?: false,
                            firstname = profile?.firstName.toString(),
                            lastname = profile?.lastName.toString(),
                            gender = profile?.gender.toString(),
                            loading = false,
                            errorState = data?.code != 200,
                            message = data?.message.toString()
                        ) }
                    }.launchIn(viewModelScope)
            }

            is ProfileIntent.ChangeProfileData -> {
                // For any country code other than "uz", cancelable is always true, so saving is
                // enabled even with unchanged names and gender. For "uz", it is true only if one
                // of the three fields differs from the loaded profile.
                uiState.value.profileData?.let { profileData ->
                    val isDataChanged = profileData.firstName != intent.firstname ||
                            profileData.lastName != intent.lastname ||
                            profileData.gender != intent.gender ||
                            uiState.value.countryCode != "uz"

                    // Example with countryCode "uz": if the profile has "Ali"/"Karimov"/"m" and
                    // the intent carries the same values, cancelable becomes false. If only
                    // lastname changes to "Karim", it becomes true. The typed values are stored in
                    // both cases.
                    _uiState.update { it.copy(
                        firstname = intent.firstname,
                        lastname = intent.lastname,
                        gender = intent.gender,
                        cancelable = isDataChanged
                    ) }
                }
            }

            is ProfileIntent.ChangeEditableState -> {
                // This only ever sets editable to true. No branch shown here sets it to false.
                _uiState.update { it.copy(
                    editable = true
                ) }
            }

            is ProfileIntent.CloseErrorAlert -> {
                _uiState.update { it.copy(
                    errorState = false
                ) }
            }

            is ProfileIntent.DeletePhoto -> {
                // The delete dialog closes in the same update that clears loading, whatever
                // response code comes back.
                _uiState.update { it.copy(
                    loading = true
                ) }
                // The emitted value is dereferenced without a null check, and profileData is left
                // as it was, so the avatar shown depends on later cached-profile emissions.
                useCase.deleteAvatar().onEach {
                    _uiState.update { profile -> profile.copy(
                        loading = false,
                        message = it.message,
                        errorState = it.code != 200,
                        deleteDialogState = false
                    ) }
                }.launchIn(viewModelScope)
            }

            is ProfileIntent.SaveChanges -> {
                // The request is built from the edited fields held in uiState, not from
                // profileData.
                val data = ProfileData(
                    firstName = uiState.value.firstname,
                    lastName = uiState.value.lastname,
                    gender = uiState.value.gender
                )
                _uiState.update { it.copy(
                    loading = true
                ) }
                useCase.saveProfileChanges(
                    data
                ).onEach { profile ->
                    val response = profile?.profileData
                    // After saving, the fields show the server's copy and cancelable resets to
                    // false. A null response clears profileData and sets errorState, because a
                    // null code is not 200.
                    _uiState.update { it.copy(
                        profileData = response,
                        verified = response?.verified ?: false,
                        editable = true,
                        cancelable = false,
                        firstname = response?.firstName.toString(),
                        lastname = response?.lastName.toString(),
                        gender = response?.gender.toString(),
                        loading = false,
                        errorState = profile?.code != 200,
                        message = profile?.message.toString()
                    ) }
                }.launchIn(viewModelScope)
            }

            is ProfileIntent.UpdateWalletNumber -> {
                phoneConfirmed()
            }

            is ProfileIntent.LoadAppData -> {
                // The use case is invoked for its side effects, and nothing it returns is stored
                // here.
                appDataUseCase()
            }

            is ProfileIntent.OpenDeleteDialog -> _uiState.update { it.copy(
                deleteDialogState = true
            ) }
            is ProfileIntent.CloseDeleteDialog -> _uiState.update { it.copy(
                deleteDialogState = false
            ) }

            is ProfileIntent.OpenAddEmailDialog -> _uiState.update { it.copy(
                emailDialog = intent.isOpen
            ) }

            // These intents leave the state unchanged.
            ProfileIntent.NavigateToChangeMobiNumber, ProfileIntent.NavigateToAddEmail, ProfileIntent.Back -> {
                // Navigation is handled by the screen
            }
        }
    }
}
