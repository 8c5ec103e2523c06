/*
 * Loads the user's profile and exposes it, plus related loading, error and success flags, as state
 * flows for the UI to observe. Loading starts as soon as the view model is created. The repository
 * flow is collected on the injected IO dispatcher. Each Resource it emits first updates the flags
 * in _profileUpdate and is then published unchanged to _profile.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.identification.InstallmentCheckAzoModel
import tj.alif.mobi.core.model.identification.InstallmentSendingDocModel
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsPayload
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.repositories.InstallmentProfileRepository
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase
import tj.alif.mobi.installment.data.repository.InstallmentIdentificationRepository
import tj.alif.mobi.installment.data.repository.InstallmentQuestionnaireRepository
import tj.alif.mobi.installment.presentation.viewmodels.uistates.InstallmentState

class InstallmentProfileViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val identificationRepository: InstallmentIdentificationRepository,
    private val installmentProfileRepository: InstallmentProfileRepository,
    private val configRepository: ConfigRepository,
    private val defaultPrefs: SharedPreferences,
    private val myIdUseCase: MyIdUseCase,
    private val questionnaireRepository: InstallmentQuestionnaireRepository
) : ViewModel() {

    private val _checkAzo = MutableStateFlow<Resource<InstallmentCheckAzoModel>>(Resource.Empty())
    val checkAzo: StateFlow<Resource<InstallmentCheckAzoModel>> = _checkAzo.asStateFlow()

    internal val _questionnaireReview = MutableStateFlow<Resource<InstallmentProfileModel>>(Resource.Empty())
    val questionnaireReview: StateFlow<Resource<InstallmentProfileModel>> = _questionnaireReview

    internal val _profile = MutableStateFlow<Resource<ProfileModel>>(Resource.Empty())
    val profile: StateFlow<Resource<ProfileModel>> = _profile
    /**
     * Starts from InstallmentState's defaults. Its isLoading, isError and success flags track the
     * most recent profile Resource, so the UI can react without checking the Resource type itself.
     */
    internal val _profileUpdate = MutableStateFlow(InstallmentState())
    val profileUpdate: StateFlow<InstallmentState> = _profileUpdate
    private val _requirementsState = MutableStateFlow(InstallmentState())
    val requirementsState: StateFlow<InstallmentState> = _requirementsState

    private val _identification = MutableStateFlow<Resource<InfoModel>>(Resource.Empty())
    val identification:  StateFlow<Resource<InfoModel>> = _identification

    private val _installmentRequirements = MutableStateFlow<Resource<InstallmentRequirementsPayload>>(Resource.Empty())
    val installmentRequirements: StateFlow<Resource<InstallmentRequirementsPayload>> = _installmentRequirements.asStateFlow()

    /**
     * A BUFFERED channel keeps events sent while no one is collecting, up to its buffer size. With
     * receiveAsFlow, each event goes to only one collector, even if several collect the flow.
     */
    private val installmentEventChannel = Channel<Any>(Channel.BUFFERED)
    val installmentEventFlow: Flow<Any> = installmentEventChannel.receiveAsFlow()

    private val _sendingDataStatus = MutableStateFlow<Resource<InstallmentSendingDocModel>>(Resource.Loading())

    private val _openOnlineIdentification = MutableStateFlow(false)
    val openOnlineIdentification: StateFlow<Boolean> = _openOnlineIdentification

    /**
     * Starting the load here means observers of profile and profileUpdate get results without
     * calling anything first.
     */
    init {
        getMobiProfile()
    }

    /**
     * Each call launches a new collector. Calling it twice runs two collections at once, both
     * writing to the same two flows.
     */
    fun getMobiProfile() {
        viewModelScope.launch(ioDispatcher) {
            installmentProfileRepository.getMobiProfile()
                .collect{ profile ->
                    when (profile) {
                        is Resource.Success -> {
                            // update applies copy atomically, so only the three flags change and
                            // the other InstallmentState fields keep their values.
                            _profileUpdate.update { it.copy(isLoading = false, isError = false, success = true) }
                        }
                        is Resource.Loading -> {
                            _profileUpdate.update { it.copy(isLoading = true, isError = false, success = false) }
                        }
                        is Resource.Error -> {
                            _profileUpdate.update { it.copy(isLoading = false, isError = true, success = false) }
                        }
                        else -> Unit
                    }
                    // The flags are updated before this emit. For example, by the time a profile
                    // observer sees Success, profileUpdate already reads isLoading=false,
                    // isError=false, success=true.
                    _profile.emit(profile)
                }
        }
    }
    
}
