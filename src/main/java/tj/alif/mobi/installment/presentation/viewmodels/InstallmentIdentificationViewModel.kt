/*
 * Runs the identification-document photo steps of an installment application, keeping one status
 * flow per photo step for a passport path and an ID card path. The init block chains the steps:
 * when a step's flow turns Success, the next step's flow becomes Enabled. uploadFile sets that
 * Success after the repository reports a successful upload, so each upload unlocks the following
 * step. The uploadedFiles list is filled by updateStepStatus and read by updateFile, so a second
 * photo of the same type deletes the earlier server file before uploading the new one. The other
 * methods copy repository and use-case flows (files, file types, navigation step, last-step flag,
 * questionnaire review) into StateFlows for the UI.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import tj.alif.mobi.core.database.di.IoDispatcher

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.identification.IdentificationFileTypes
import tj.alif.mobi.core.model.identification.InstallmentFileUploadPayload
import tj.alif.mobi.core.model.identification.InstallmentIdentificationFiles
import tj.alif.mobi.core.model.identification.InstallmentUploadFileTypeModel
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel
import tj.alif.mobi.feature.tj.identification.presentation.screens.sendIdentificationDocsScreen.SendIdentificationDocStepStatus
import tj.alif.mobi.installment.domain.FindLastStepUseCase
import tj.alif.mobi.installment.domain.InstallmentMainUseCase
import tj.alif.mobi.installment.data.repository.InstallmentIdentificationRepository
import tj.alif.mobi.installment.data.repository.InstallmentQuestionnaireRepository
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.repositories.tranche.ScreenState

/**
 * Hilt supplies the IO dispatcher, the identification and questionnaire repositories and the two
 * installment use cases; all launched work is tied to viewModelScope and is cancelled when the
 * view model is cleared.
 */
@HiltViewModel
class InstallmentIdentificationViewModel @Inject constructor(
    @IoDispatcher private val IoDispatcher: CoroutineDispatcher,
    private val identificationRepository: InstallmentIdentificationRepository,
    private val questionnaireRepository: InstallmentQuestionnaireRepository,
    private val mainUseCase: InstallmentMainUseCase,
    private val findLastStepUseCase: FindLastStepUseCase,
) :
    ViewModel() {

    /**
     * First passport step, and the only passport flow that starts Enabled; its Success enables
     * _passportFrontStepState, whose Success in turn enables _passportBackStepState.
     */
    private val _passportStepState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Enabled)

    /**
     * Compared with stepCounter whenever currentStep emits; while stepCounter is greater than
     * totalStep, the button flag is true.
     */
    var totalStep = 1

    private val _passportFrontStepState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Disabled)

    private val _passportBackStepState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Disabled)

    /**
     * Start of the ID card chain, which runs front → face → back → address; only this first flow
     * starts Enabled.
     */
    private val _idCardFrontStepState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Enabled)

    private val _idCardFaceStepState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Disabled)

    private val _idCadBackState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Disabled)

    private val _idCardAddressState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Disabled)

    /**
     * Stays Empty until sendQuestionnaireToReview runs, then follows every resource that call
     * emits.
     */
    internal val _questionnaireReview = MutableStateFlow<Resource<InstallmentProfileModel>>(
        Resource.Empty()
    )
    val questionnaireReview: StateFlow<Resource<InstallmentProfileModel>> = _questionnaireReview

    internal val _isBtnVisible: MutableStateFlow<Boolean> =
        MutableStateFlow<Boolean>(false)
    val isBtnVisible: StateFlow<Boolean> = _isBtnVisible


    /**
     * Seeds _currentStep once at construction; a later change to this var is not pushed into the
     * flow by itself.
     */
    private var stepCounter = 1

    internal val _currentStep: MutableStateFlow<Int> = MutableStateFlow(stepCounter)
    /**
     * Exposed as the mutable flow itself, so callers can set the step; each new value makes the
     * init collector recompute _isBtnVisible.
     */
    val currentStep = _currentStep

    val passportStepState: StateFlow<SendIdentificationDocStepStatus> = _passportStepState

    val passportFrontStepState: StateFlow<SendIdentificationDocStepStatus> = _passportFrontStepState

    val passportBackStepState: StateFlow<SendIdentificationDocStepStatus> = _passportBackStepState

    val idCardFrontStepState: StateFlow<SendIdentificationDocStepStatus> = _idCardFrontStepState

    val idCardFaceStepState: StateFlow<SendIdentificationDocStepStatus> = _idCardFaceStepState

    val idCadBackState: StateFlow<SendIdentificationDocStepStatus> = _idCadBackState

    val idCardAddressState: StateFlow<SendIdentificationDocStepStatus> = _idCardAddressState


    /**
     * Payloads registered through updateStepStatus; updateFile looks up an entry by fileType to
     * find the server id it must delete before re-uploading.
     */
    private val uploadedFiles = mutableListOf<InstallmentFileUploadPayload>()

    /**
     * Starts as Loading, so the UI shows a loading state until fetchIdentificationFiles delivers
     * its first resource.
     */
    internal val _identificationFiles =
        MutableStateFlow<Resource<InstallmentIdentificationFiles>>(Resource.Loading())
    val identificationFiles: StateFlow<Resource<InstallmentIdentificationFiles>> = _identificationFiles

    private val _apps: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState.Loading)
    private val aps: StateFlow<ScreenState> = _apps

    private val _requirementsStep = MutableStateFlow<Requirements>(Requirements.DEFAULT)
    val requirementsStep = _requirementsStep

    private val _isLastStep: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)
    /**
     * Also exposed as the mutable flow; getLastStepState writes the use case's answer into it.
     */
    val isLastStep: MutableStateFlow<Boolean> = _isLastStep


    internal val _sendFileType =
        MutableStateFlow<Resource<InstallmentUploadFileTypeModel>>(Resource.Loading())
    val sendFileType = _sendFileType

    /**
     * BUFFERED capacity lets senders queue events without suspending; with receiveAsFlow each
     * event reaches only one collector.
     */
    private val installmentEventChannel = Channel<InstallmentEvent>(Channel.BUFFERED)
    private val installmentEventFlow = installmentEventChannel.receiveAsFlow()

    /**
     * A second, two-step set of chains: the passport first step unlocks the passport second step,
     * and the ID card first step unlocks the ID card second step, using the same collector pattern
     * as the other chains.
     */
    private val _passportFirstStepState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Enabled)

    private val _passportSecondStepState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Disabled)

    private val _idCardFirstStepState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Enabled)

    internal val _idCardSecondStepState =
        MutableStateFlow<SendIdentificationDocStepStatus>(SendIdentificationDocStepStatus.Disabled)

    private val passportFirstStepState: StateFlow<SendIdentificationDocStepStatus> = _passportFirstStepState

    val passportSecondStepState: StateFlow<SendIdentificationDocStepStatus> = _passportSecondStepState

    private val idCardFirstStepState: StateFlow<SendIdentificationDocStepStatus> = _idCardFirstStepState

    val idCardSecondStepState: StateFlow<SendIdentificationDocStepStatus> = _idCardSecondStepState

    init {
        viewModelScope.launch(IoDispatcher) {
            // A step's Success enables the next one (takeMax keeps a status it already passed); the new
            // status is emitted on the main dispatcher.
            _idCardFrontStepState.filterIsInstance<SendIdentificationDocStepStatus.Success>()
                .collect {
                    val status = SendIdentificationDocStepStatus.Enabled.takeMax(idCardFaceStepState.value)
                    withContext(Dispatchers.Main) { _idCardFaceStepState.emit(status) }
                }
        }
        viewModelScope.launch(IoDispatcher) {
            _passportFrontStepState.filterIsInstance<SendIdentificationDocStepStatus.Success>()
                .collect {
                    val status = SendIdentificationDocStepStatus.Enabled.takeMax(passportBackStepState.value)
                    withContext(Dispatchers.Main) { _passportBackStepState.emit(status) }
                }
        }
        viewModelScope.launch(IoDispatcher) {
            _idCardFaceStepState.filterIsInstance<SendIdentificationDocStepStatus.Success>()
                .collect {
                    val status = SendIdentificationDocStepStatus.Enabled.takeMax(idCadBackState.value)
                    withContext(Dispatchers.Main) { _idCadBackState.emit(status) }
                }
        }
        viewModelScope.launch(IoDispatcher) {
            _idCadBackState.filterIsInstance<SendIdentificationDocStepStatus.Success>()
                .collect {
                    val status = SendIdentificationDocStepStatus.Enabled.takeMax(idCardAddressState.value)
                    withContext(Dispatchers.Main) { _idCardAddressState.emit(status) }
                }
        }

        viewModelScope.launch(IoDispatcher) {
            _passportStepState.filterIsInstance<SendIdentificationDocStepStatus.Success>()
                .collect {
                    val status = SendIdentificationDocStepStatus.Enabled.takeMax(passportFrontStepState.value)
                    withContext(Dispatchers.Main) { _passportFrontStepState.emit(status) }
                }
        }

        // Launched on the scope's default dispatcher; a StateFlow also delivers its current value,
        // so the flag is computed once at start (1 > 1 gives false).
        currentStep.onEach {
            _isBtnVisible.value = stepCounter > totalStep
        }.launchIn(viewModelScope)


        viewModelScope.launch(IoDispatcher) {
            _passportFirstStepState.filterIsInstance<SendIdentificationDocStepStatus.Success>()
                .collect {
                    val status = SendIdentificationDocStepStatus.Enabled.takeMax(passportSecondStepState.value)
                    withContext(Dispatchers.Main) { _passportSecondStepState.emit(status) }
                }
        }

        viewModelScope.launch(IoDispatcher) {
            _idCardFirstStepState.filterIsInstance<SendIdentificationDocStepStatus.Success>()
                .collect {
                    val status = SendIdentificationDocStepStatus.Enabled.takeMax(idCardSecondStepState.value)
                    withContext(Dispatchers.Main) { _idCardSecondStepState.emit(status) }
                }
        }
    }

    /**
     * Maps an upload path to analytics: the PASSPORT or IDCARDBACK value sends the passport-photo
     * event, a face value also tracks the Adjust face-photo event, an address value sends the
     * residence event, and any other path sends nothing.
     */
    private fun sendMixpanelEvent(path: String) {
        when (path) {
            IdentificationFileTypes.PASSPORT.value, IdentificationFileTypes.IDCARDBACK.value -> {
                MixPanelHelper.sendSingleEvent(MixPanelEvents.PHOTO_OF_PASSPORT.value, true.toString())
            }
            IdentificationFileTypes.PASSPORTFACE.value, IdentificationFileTypes.IDCARDFACE.value -> {
                AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.INSTALLMENT_CREATE_FACE_PHOTO)
                MixPanelHelper.sendSingleEvent(MixPanelEvents.SELFIE_WITH_PASSPORT.value, true.toString())
            }
            IdentificationFileTypes.ADDRESS.value, IdentificationFileTypes.IDCARDADDRESS.value -> {
                MixPanelHelper.sendSingleEvent(MixPanelEvents.PHOTO_OF_PLACE_OF_RESIDENCE.value, true.toString())
            }
        }
    }

    // Sends the photo as a multipart "file" part to the identification endpoint
    private suspend fun uploadFile(
        path: String,
        file: File,
        statusState: MutableStateFlow<SendIdentificationDocStepStatus>,
    ) {
        // The media type is always image/jpeg, whatever the file's real format; the form field is
        // named "file" and keeps the local file name.
        val body = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        // A successful upload result sends an analytics event and marks the step done, so the
        // next step unlocks.
        identificationRepository.uploadIdentificationFile(path, part).collect {
            if (it is Resource.Success) {
                sendMixpanelEvent(path)
                statusState.value = SendIdentificationDocStepStatus.Success(file)
            }
        }
    }

    fun changeRequirementsToDefault() {
        _requirementsStep.value = Requirements.DEFAULT
    }

    /**
     * Events meant for the one-shot channel above: a request to move on, and the enabled state of
     * the next button.
     */
    sealed class InstallmentEvent {
        object NavigateToNextScreen : InstallmentEvent()
        data class NextButtonStatus(val isEnabled: Boolean) : InstallmentEvent()
    }

    /**
     * Starts one IO coroutine per payload and skips any payload whose id is null; delete results
     * are ignored and uploadedFiles is left unchanged.
     */
    fun deleteFile(
        files: List<InstallmentFileUploadPayload>,
    ) {

        files.forEach {
            it.id?.let { id ->
                viewModelScope.launch(IoDispatcher) {
                    identificationRepository.deleteFile(id)
                }
            }
        }

    }

    /**
     * Each call adds a new collector, and every navigation result overwrites requirementsStep with
     * its current step until the scope ends; changeRequirementsToDefault puts it back to DEFAULT.
     */
    fun findNavigation() {
        mainUseCase.findNavigation().onEach {
            _requirementsStep.emit(it.currentStep)
        }.onEach {
        }.launchIn(viewModelScope)
    }

    /**
     * Passes the three requirements of the chosen document type to the use case and copies each
     * Boolean it emits into _isLastStep; calling this more than once leaves several collectors
     * writing the same flow.
     */
    fun getLastStepState(isPassport: Boolean) {
        if (isPassport) {
            findLastStepUseCase(
                // Передаю сюда нужные степы и сохраняю стейт последнего экрана
                Requirements.PASSPORT_ADDRESS, Requirements.PASSPORT_FACE, Requirements.PASSPORT_PHOTO
            ).onEach {

                _isLastStep.emit(it)
            }.launchIn(viewModelScope)
        } else {
            findLastStepUseCase(
                Requirements.ID_PASSPORT_FRONT,
                Requirements.ID_PASSPORT_FACE,
                Requirements.ID_PASSPORT_BACK
            ).onEach {

                _isLastStep.emit(it)
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Runs on Dispatchers.IO directly; each resource from the repository, loading or final,
     * replaces _questionnaireReview.
     */
    fun sendQuestionnaireToReview() {
        viewModelScope.launch(Dispatchers.IO) {
            questionnaireRepository.sendQuestionnaireToReview()
                .collect {
                    _questionnaireReview.value = it
                }
        }
    }

    /**
     * Picks the status flow for the payload's pathKey and then either uploads straight away or
     * replaces an earlier upload of the same fileType.
     */
    fun updateFile(file: File, fileType: InstallmentFileUploadPayload, identificationType: String) {

        // Any pathKey not listed falls back to the passport front flow, so its upload result marks
        // that step.
        var stateFlow: MutableStateFlow<SendIdentificationDocStepStatus> = when (fileType.pathKey) {
            IdentificationFileTypes.PASSPORT -> _passportStepState
            IdentificationFileTypes.PASSPORTFACE -> _passportFrontStepState
            IdentificationFileTypes.ADDRESS -> _passportBackStepState
            IdentificationFileTypes.IDCARDFRONT -> _idCardFrontStepState
            IdentificationFileTypes.IDCARDFACE -> _idCardFaceStepState
            IdentificationFileTypes.IDCARDBACK -> _idCadBackState
            IdentificationFileTypes.IDCARDADDRESS -> _idCardAddressState
            else -> _passportFrontStepState
        }

        viewModelScope.launch(IoDispatcher) {
            // Lookup is by fileType, not pathKey, so at most the first matching entry is replaced
            // per call.
            val uploadedId = uploadedFiles.find {
                it.fileType == fileType.fileType
            }
            if (uploadedId == null) {
                uploadFile(fileType.pathKey.value, file, stateFlow)
            } else {
                // A null stored id is sent to the delete call as 0.
                val id = uploadedId.id ?: 0

                val response = identificationRepository.deleteFile(id)
                // Uploads only when the delete returns HTTP 200; for a null response or any other
                // code, the new photo is not uploaded and the step status stays as it was.
                if (response?.code == 200) {
                    uploadFile(fileType.pathKey.value, file, stateFlow)
                }
                // The old entry is dropped in both cases, so the next call with this fileType
                // uploads directly without deleting anything.
                uploadedFiles.remove(uploadedId)
            }
        }

    }

    /**
     * Unlocks the step after the given one: PASSPORT (by name) enables the passport front step,
     * PASSPORTFACETYPE or ADDRESS (by name) enables the passport back step, and the three ID card
     * values enable face, back and address. An unmatched string changes nothing.
     */
    fun updateState(fileType: String) {
        if (fileType == IdentificationFileTypes.PASSPORT.name) {
            _passportFrontStepState.value = SendIdentificationDocStepStatus.Enabled
        } else if (fileType == IdentificationFileTypes.PASSPORTFACETYPE.value) {
            _passportBackStepState.value = SendIdentificationDocStepStatus.Enabled
        } else if (fileType == IdentificationFileTypes.ADDRESS.name) {
            _passportBackStepState.value = SendIdentificationDocStepStatus.Enabled
        } else if (fileType == IdentificationFileTypes.IDPASSPORTFRONT.value) {
            _idCardFaceStepState.value = SendIdentificationDocStepStatus.Enabled
        } else if (fileType == IdentificationFileTypes.IDPASSPORTFACE.value) {
            _idCadBackState.value = SendIdentificationDocStepStatus.Enabled
        } else if (fileType == IdentificationFileTypes.IDPASSPORTBACK.value) {
            _idCardAddressState.value = SendIdentificationDocStepStatus.Enabled
        }
    }

    /**
     * The payload is recorded first so a later updateFile for the same fileType finds its id;
     * identificationType then selects which step updateState enables.
     */
    fun updateStepStatus(fileUploadPayload: InstallmentFileUploadPayload, identificationType: String) {
        viewModelScope.launch(IoDispatcher) {
            uploadedFiles.add(fileUploadPayload)
            updateState(identificationType)
        }
    }

    /**
     * Each call starts a new collection; every resource it emits replaces _identificationFiles,
     * which starts as Loading.
     */
    fun fetchIdentificationFiles() {
        viewModelScope.launch(IoDispatcher) {
            identificationRepository.getIdentificationFiles().collect {
                _identificationFiles.value = it
            }
        }
    }

    /**
     * Same pattern for upload file types: _sendFileType holds Loading until the repository emits,
     * then holds its latest resource.
     */
    fun fetchSendFileType() {
        viewModelScope.launch(IoDispatcher) {
            identificationRepository.getSendFileType().collect {
                _sendFileType.value = it
            }
        }
    }

}
