/*
 * Runs a screen where the user uploads a series of files for one activity area and then submits
 * contact data or sends it to review. All of this is kept in one MutableStateFlow of
 * ActivityAreaFileUploadUiState. At construction it reads navigation arguments from the
 * SavedStateHandle and copies the contacts and area id into state. It also subscribes to three
 * use-case flows that fill in example data, file type and the file list. onEventDispatcher handles
 * intents: selecting an entry by key comes first, then a path or uri whose upload result marks
 * that entry and unlocks the next one. Every flow is launched in viewModelScope and every write
 * goes through update on the shared state.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.feature.uz.installment.data.models.common.activity.FileStatus
import tj.alif.mobi.feature.uz.installment.destinations.ActivityAreaFileUploadScreenDestination
import tj.alif.mobi.feature.uz.installment.domain.usecases.ActivityAreaFileUploadUseCase
import tj.alif.mobi.feature.uz.installment.domain.usecases.FormUseCase
import tj.alif.mobi.feature.uz.installment.domain.usecases.OnboardingNavigationUseCase
import tj.alif.mobi.feature.uz.installment.domain.usecases.SendToReviewUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.ActivityAreaFileUploadViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.ActivityAreaFileUploadIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.ActivityAreaFileUploadUiState

@HiltViewModel
class ActivityAreaFileUploadViewModelImpl @Inject constructor(
    private val stateHandle: SavedStateHandle,
    private val useCase: ActivityAreaFileUploadUseCase,
    private val formUseCase: FormUseCase,
    private val onBoardingNavigationUseCas: OnboardingNavigationUseCase,
    private val sendToReviewUseCase: SendToReviewUseCase
) : ViewModel(), ActivityAreaFileUploadViewModel {
    /**
     * Single source of screen state, exposed as mutable. The init collectors and every intent
     * branch write into it through update, which applies each change against the latest value.
     */
    override val uiState: MutableStateFlow<ActivityAreaFileUploadUiState> =
        MutableStateFlow(ActivityAreaFileUploadUiState())

    init {
        // Arguments come from the SavedStateHandle, and activityAreaId keys all three lookups
        // below.
        val args = ActivityAreaFileUploadScreenDestination.argsFrom(stateHandle)
        // The three flows are collected independently and can emit in any order. Each replaces
        // only its own fields, so one emission does not undo another flow's data.
        useCase.findExampleByActivityId(args.activityAreaId)
            .onEach { data ->
                uiState.update {
                    it.copy(exampleData = data)
                }
            }
            .launchIn(viewModelScope)

        useCase.findFileType(args.activityAreaId)
            .onEach { fileType ->
                uiState.update {
                    it.copy(
                        typeIsFile = fileType != "image",
                        fileType = fileType
                    )
                }
            }
            .launchIn(viewModelScope)

        // Every emission replaces the whole files list, including any statuses set by uploads on
        // this screen.
        useCase.findFilesByActivityId(args.activityAreaId)
            .onEach { files ->
                uiState.update {
                    it.copy(files = files)
                }
            }
            .launchIn(viewModelScope)
        // launchIn does not block, so this write runs right after the collectors are started and
        // may land before or after their first emissions.
        uiState.update {
            it.copy(
                firstContactData = args.firstContactData,
                secondContactData = args.secondContactData,
                activityAreaId = args.activityAreaId
            )
        }
    }

    override fun onEventDispatcher(intent: ActivityAreaFileUploadIntent) {
        when (intent) {
            is ActivityAreaFileUploadIntent.ActiveKey -> {
                // Remembers which entry the next path or uri belongs to. FilePath and PdfFileUri
                // look up this key, and it is cleared after each upload result and by
                // MakeFileActive.
                uiState.update {
                    it.copy(activeKey = intent.key)
                }
            }

            is ActivityAreaFileUploadIntent.FilePath -> {
                val fileData = uiState.value.files.find { it.key == uiState.value.activeKey }
                // If no entry's key equals activeKey, the intent is dropped and no upload starts.
                if (fileData == null) return
                // The index is captured once and reused for every result below, so the result
                // handling assumes the list keeps its order and length while the upload runs.
                val currentIndex = uiState.value.files.indexOf(fileData)
                // The entry shows LOADING with the chosen local path before the request starts.
                val loadingData = fileData.copy(uploadStatus = FileStatus.LOADING, image = intent.path)

                val newFiles = uiState.value.files.toMutableList().apply {
                    set(currentIndex, loadingData)
                }
                uiState.update {
                    it.copy(files = newFiles)
                }
                // activeKey is read here, before any result clears it, so the upload is tagged
                // with the selected entry's key. Each emission of the returned flow is handled as
                // a separate result.
                useCase.uploadFile(intent.path, uiState.value.activeKey)
                    .onEach { result ->
                        // Result entries are derived from the originally found file entry
                        val newFiles = uiState.value.files.toMutableList()
                        if (result.code == 200) {
                            // Results write into a copy of the list held in the current state and
                            // then publish it, so every emission starts from the current state.
                            newFiles[currentIndex] =
                                fileData.copy(uploadStatus = FileStatus.SUCCESS, image = intent.path)
                            // A success unlocks the next entry in list order unless that one is
                            // uploaded already (an earlier entry uploaded again). With three
                            // entries, success at index 1 sets index 2 to ACTIVE, and once every
                            // entry is uploaded canShowContinueButton is set.
                            if (currentIndex + 1 < newFiles.size && newFiles[currentIndex + 1].uploadStatus != FileStatus.SUCCESS) {
                                newFiles[currentIndex + 1] =
                                    newFiles[currentIndex + 1].copy(uploadStatus = FileStatus.ACTIVE)
                            } else if (newFiles.all { it.uploadStatus == FileStatus.SUCCESS }) {
                                uiState.update {
                                    it.copy(
                                        canShowContinueButton = true
                                    )
                                }
                            }
                        } else {
                            // Any code other than 200 marks the entry ERROR and keeps the image it
                            // had before this attempt, dropping the new path.
                            newFiles[currentIndex] = fileData.copy(uploadStatus = FileStatus.ERROR)
                        }
                        uiState.update {
                            // Because update copies from the latest value, a canShowContinueButton
                            // set just above survives this write. Clearing activeKey means a
                            // further path is ignored until a new ActiveKey intent arrives.
                            it.copy(files = newFiles, activeKey = "")
                        }
                    }.launchIn(viewModelScope)

            }

            is ActivityAreaFileUploadIntent.PdfFileUri -> {
                val fileData = uiState.value.files.find { it.key == uiState.value.activeKey }
                if (fileData == null) return
                val currentIndex = uiState.value.files.indexOf(fileData)
                // PDF uploads store no path in image. Otherwise this branch mirrors FilePath,
                // calling uploadPdfFile with the uri and the current activeKey.
                val loadingData = fileData.copy(uploadStatus = FileStatus.LOADING, image = "")

                val newFiles = uiState.value.files.toMutableList().apply {
                    set(currentIndex, loadingData)
                }
                uiState.update {
                    it.copy(files = newFiles)
                }
                useCase.uploadPdfFile(intent.uri, uiState.value.activeKey)
                    .onEach { result ->
                        val newFiles = uiState.value.files.toMutableList()
                        if (result.code == 200) {
                            newFiles[currentIndex] = fileData.copy(uploadStatus = FileStatus.SUCCESS, image = "")
                            if (currentIndex + 1 < newFiles.size && newFiles[currentIndex + 1].uploadStatus != FileStatus.SUCCESS) {
                                newFiles[currentIndex + 1] =
                                    newFiles[currentIndex + 1].copy(uploadStatus = FileStatus.ACTIVE)
                            } else if (newFiles.all { it.uploadStatus == FileStatus.SUCCESS }) {
                                uiState.update {
                                    it.copy(
                                        canShowContinueButton = true
                                    )
                                }
                            }
                        } else {
                            // As with images, a failed PDF upload reverts image to the pre-upload
                            // value and sets ERROR without unlocking the next entry.
                            newFiles[currentIndex] = fileData.copy(uploadStatus = FileStatus.ERROR)
                        }

                        uiState.update {
                            it.copy(files = newFiles, activeKey = "")
                        }

                    }.launchIn(viewModelScope)

            }

            is ActivityAreaFileUploadIntent.MakeFileActive -> {
                // Lets the user redo one entry. Take three entries that are all SUCCESS: making
                // index 0 ACTIVE hides the continue button. Re-uploading it successfully leaves
                // index 1 untouched, because that entry is already SUCCESS, and finds every entry
                // SUCCESS, so the button shows again.
                var fileData = uiState.value.files.find { it.key == intent.key }
                if (fileData == null) return
                val currentIndex = uiState.value.files.indexOf(fileData)
                fileData = fileData.copy(uploadStatus = FileStatus.ACTIVE)
                val newFiles = uiState.value.files.toMutableList().apply {
                    set(currentIndex, fileData)
                }
                uiState.update {
                    it.copy(files = newFiles, activeKey = "", canShowContinueButton = false)
                }
            }

            ActivityAreaFileUploadIntent.StopLoading -> {
                // The 100 ms wait runs in its own coroutine, so loading is cleared shortly after
                // the intent without blocking the caller.
                viewModelScope.launch {
                    delay(100)
                    uiState.update {
                        it.copy(loading = false)
                    }
                }

            }

            ActivityAreaFileUploadIntent.DefaultRequirement -> {
                // Returns requirementStep to DEFAULT without touching loading or errorMessage.
                uiState.update {
                    it.copy(requirementStep = Requirements.DEFAULT)
                }
            }

            ActivityAreaFileUploadIntent.SendToReview -> {
                // Progress is shown before the request. On success only the step changes, so
                // loading stays true until another intent, such as StopLoading, clears it.
                uiState.update {
                    it.copy(loading = true, requirementStep = Requirements.LOADING)
                }
                sendToReviewUseCase.invoke()
                    .onEach {
                        if (it is ResultData.Success) {
                            val data = it.data
                            uiState.update {
                                it.copy(requirementStep = Requirements.SUCCESS)
                            }
                        }

                        // On error, loading is switched off together with the ERROR step, and a
                        // null message is stored as an empty string. Results that are neither
                        // Success nor Error change nothing.
                        if (it is ResultData.Error) {
                            val error = it.error
                            uiState.update {
                                it.copy(
                                    loading = false,
                                    requirementStep = Requirements.ERROR,
                                    errorMessage = error.message ?: ""
                                )
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }

            ActivityAreaFileUploadIntent.UploadAndNavigate -> {
                // Both contacts are required. If either is null, the intent returns before any
                // state change or request.
                val firstContact = uiState.value.firstContactData ?: return
                val secondContact = uiState.value.secondContactData ?: return
                val activityAreaId = uiState.value.activityAreaId
                uiState.update {
                    it.copy(loading = true, requirementStep = Requirements.LOADING)
                }
                // sendDataToServer is called inside the coroutine, and its response code decides
                // the branch. Any code other than 200 is a failure, and the response message
                // becomes errorMessage.
                viewModelScope.launch {
                    val networkData =
                        formUseCase.sendDataToServer(firstContact, secondContact, activityAreaId)
                    if (networkData.code != 200) {
                        uiState.update {
                            it.copy(
                                loading = false,
                                requirementStep = Requirements.ERROR,
                                errorMessage = networkData.message
                            )
                        }
                    } else {
                        // On success the contacts returned by the server replace the local ones
                        // before the onboarding navigation flow is collected.
                        uiState.update {
                            it.copy(
                                firstContactData = networkData.firstContact,
                                secondContactData = networkData.secondContact
                            )
                        }
                        // Each navigation emission sets the step, error message and requirements,
                        // with a null requirements list stored as empty. loading is not reset in
                        // this branch.
                        onBoardingNavigationUseCas.invoke()
                            .onEach { navigation ->
                                uiState.update {
                                    it.copy(
                                        requirementStep = navigation.currentStep,
                                        errorMessage = navigation.errorMessage,
                                        requirements = navigation.requirements ?: emptyList()
                                    )
                                }
                            }
                            .launchIn(scope = viewModelScope)
                    }

                }
            }
        }

    }
}
