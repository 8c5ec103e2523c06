/*
 * Manages the screen where the user uploads the identity document photos still missing for an
 * installment application, one item at a time. On creation it reads the navigation arguments and
 * builds an ID-card or passport upload list from the requirements that are required but not yet
 * provided. The first item starts enabled and the rest disabled; each successful upload unlocks
 * the next item, and the continue flag turns on once every item has succeeded. Re-uploading an
 * item that already has a link deletes the old file on the server first. The screen drives
 * everything through eventDispatcher, and all results land in the single uiState flow.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.identification.IdentificationFileTypes
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadFileDto
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadFileState
import tj.alif.mobi.feature.uz.installment.data.models.common.upload.UploadType
import tj.alif.mobi.feature.uz.installment.destinations.UploadFilesScreenDestination
import tj.alif.mobi.feature.uz.installment.domain.usecases.FileUseCase
import tj.alif.mobi.feature.uz.installment.domain.usecases.OnboardingNavigationUseCase
import tj.alif.mobi.feature.uz.installment.domain.usecases.SendToReviewUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.UploadFileViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.UploadFileIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.UploadFilesUiState

@HiltViewModel
class UploadFileViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val fileUseCase: FileUseCase,
    private val onboardingNavigationUseCase: OnboardingNavigationUseCase,
    private val sendToReviewUseCase: SendToReviewUseCase
) :
    UploadFileViewModel, ViewModel() {
    /**
     * Single source of screen state. Every handler copies the current uploadItems list, changes
     * one slot and publishes the new list through update, so collectors receive a new list
     * instance rather than an in-place mutation.
     */
    override val uiState: MutableStateFlow<UploadFilesUiState> = MutableStateFlow(UploadFilesUiState())

    init {
        // The type and requirements come from the screen's navigation arguments restored from
        // SavedStateHandle, so they survive process recreation.
        val args = UploadFilesScreenDestination.argsFrom(savedStateHandle)
        uiState.update {
            it.copy(
                loading = false,
                type = args.type,
                requirements = args.requirements
            )
        }
        // Any type other than ID_CARD gets the passport list.
        val uploadLIst = if (args.type == UploadType.ID_CARD) {
            generateIdIdentificationFiles(args.requirements)
        } else {
            generatePassportIdentificationFiles(args.requirements)
        }
        uiState.update { it.copy(uploadItems = uploadLIst.toMutableList()) }
    }

    /**
     * Walks the requirements in the order given and adds an ID-card item for each front, face or
     * back requirement that is required and whose value is false. Keys are compared against the
     * lowercase enum name, so a key in any other case matches nothing and adds no item.
     */
    private fun generateIdIdentificationFiles(requirements: List<InstallmentRequirementsData>): List<UploadFileDto> {
        var index = 1
        val uploadLIst = mutableListOf<UploadFileDto>()
        requirements.forEach { requirement ->
            when {
                (requirement.key == Requirements.ID_PASSPORT_FRONT.name.lowercase()) && requirement.required == true && requirement.value == false -> {
                    // The front item is always created enabled, even if it is not first in the
                    // list.
                    uploadLIst.add(
                        UploadFileDto(
                            title = tj.alif.mobi.feature.uz.installment.R.string.id_card_front,
                            pathKey = IdentificationFileTypes.IDCARDFRONT,
                            uploadResult = UploadFileState.ENABLED,
                            image = tj.alif.mobi.feature.uz.installment.R.drawable.id_card_front_side,
                            fileId = 1,
                            fileLink = "",
                            pathValue = IdentificationFileTypes.IDPASSPORTFRONT.value,
                            index = index
                        )
                    )
                    // The index counts only added items, starting at 1. For example, if front is
                    // already provided (value true) and face and back are missing, face gets index
                    // 1 and back gets index 2.
                    index++
                }

                (requirement.key == Requirements.ID_PASSPORT_FACE.name.lowercase()) && requirement.required == true && requirement.value == false -> {
                    // The item is enabled only if nothing was added before it. With front, face
                    // and back all missing in that order, the states are ENABLED, DISABLE,
                    // DISABLE.
                    uploadLIst.add(
                        UploadFileDto(
                            title = tj.alif.mobi.feature.uz.installment.R.string.id_card_face,
                            pathKey = IdentificationFileTypes.IDCARDFACE,
                            uploadResult = if (uploadLIst.size > 0) UploadFileState.DISABLE else UploadFileState.ENABLED,
                            image = tj.alif.mobi.feature.uz.installment.R.drawable.id_card_with_face_example,
                            fileId = 0,
                            fileLink = "",
                            pathValue = IdentificationFileTypes.IDPASSPORTFACE.value,
                            index = index
                        )
                    )
                    index++
                }

                (requirement.key == Requirements.ID_PASSPORT_BACK.name.lowercase()) && requirement.required == true && requirement.value == false -> {
                    uploadLIst.add(
                        UploadFileDto(
                            title = tj.alif.mobi.feature.uz.installment.R.string.id_card_back,
                            pathKey = IdentificationFileTypes.IDCARDBACK,
                            uploadResult = if (uploadLIst.size > 0) UploadFileState.DISABLE else UploadFileState.ENABLED,
                            image = tj.alif.mobi.feature.uz.installment.R.drawable.id_card_background_side,
                            fileId = 0,
                            fileLink = "",
                            pathValue = IdentificationFileTypes.IDPASSPORTBACK.value,
                            index = index
                        )
                    )
                    index++
                }
            }
        }
        return uploadLIst
    }

    /**
     * Passport counterpart of the ID-card builder, using the same matching rule and the same
     * enable-first, disable-rest scheme for the photo, face and address requirements.
     */
    private fun generatePassportIdentificationFiles(requirements: List<InstallmentRequirementsData>): List<UploadFileDto> {
        var index = 1
        val uploadLIst = mutableListOf<UploadFileDto>()
        requirements.forEach { requirement ->
            when {
                (requirement.key == Requirements.PASSPORT_PHOTO.name.lowercase()) && requirement.required == true && requirement.value == false -> {
                    uploadLIst.add(
                        UploadFileDto(
                            title = tj.alif.mobi.feature.uz.installment.R.string.passport_front,
                            pathKey = IdentificationFileTypes.PASSPORT,
                            uploadResult = UploadFileState.ENABLED,
                            image = tj.alif.mobi.feature.uz.installment.R.drawable.passport_front_side_example,
                            fileId = 0,
                            fileLink = "",
                            pathValue = IdentificationFileTypes.PASSPORT.name,
                            index = index
                        )
                    )
                    index++
                }

                (requirement.key == Requirements.PASSPORT_FACE.name.lowercase()) && requirement.required == true && requirement.value == false -> {
                    uploadLIst.add(
                        UploadFileDto(
                            title = tj.alif.mobi.feature.uz.installment.R.string.passport_face,
                            pathKey = IdentificationFileTypes.PASSPORTFACE,
                            uploadResult = if (uploadLIst.size > 0) UploadFileState.DISABLE else UploadFileState.ENABLED,
                            image = tj.alif.mobi.feature.uz.installment.R.drawable.passport_with_face_example,
                            fileId = 0,
                            fileLink = "",
                            pathValue = IdentificationFileTypes.PASSPORTFACE.value,
                            index = index
                        )
                    )
                    index++
                }

                (requirement.key == Requirements.PASSPORT_ADDRESS.name.lowercase()) && requirement.required == true && requirement.value == false -> {
                    uploadLIst.add(
                        UploadFileDto(
                            title = tj.alif.mobi.feature.uz.installment.R.string.adress_pasport,
                            pathKey = IdentificationFileTypes.ADDRESS,
                            uploadResult = if (uploadLIst.size > 0) UploadFileState.DISABLE else UploadFileState.ENABLED,
                            image = tj.alif.mobi.feature.uz.installment.R.drawable.passport_back_side_example,
                            fileId = 0,
                            fileLink = "",
                            pathValue = IdentificationFileTypes.ADDRESS.name,
                            index = index
                        )
                    )
                    index++
                }
            }
        }
        return uploadLIst
    }

    /**
     * Uploads the file for the item that has the same pathKey as type and writes the outcome back
     * into uiState. If no item has that pathKey, nothing is changed and no upload starts.
     */
    private fun updateFile(
        file: File, type: UploadFileDto
    ) {
        // Finds the position of the first item with a matching pathKey. A later item with the same
        // pathKey would never be found here.
        var changedIndex = -1
        var uploadIndex = 0
        for (item in uiState.value.uploadItems) {
            if (item.pathKey == type.pathKey) {
                changedIndex = uploadIndex
                break
            }
            uploadIndex++
        }
        // isUploaded marks the item as in progress while the request runs. Both the success and
        // error branches reset it to false.
        val changedItem = type.copy(isUploaded = true)
        if (changedIndex > -1) {
            val mutableList = uiState.value.uploadItems.toMutableList()
            mutableList[changedIndex] = changedItem
            uiState.update { it.copy(uploadItems = mutableList) }
            // The upload flow is collected in viewModelScope, so it is cancelled when the
            // ViewModel is cleared. Results other than Success and Error are ignored.
            fileUseCase.uploadFile(type.pathKey.value, file).onEach { result ->
                when (result) {
                    is ResultData.Success -> {
                        var index = changedIndex
                        val uploadFileResponse = result.data
                        val list = uiState.value.uploadItems.toMutableList()
                        // The server id and link fall back to 0 and an empty string when absent.
                        // An empty link later makes uploadFile skip the delete step for this item.
                        list[index] = list[index].copy(
                            uploadResult = UploadFileState.SUCCESS,
                            isUploaded = false,
                            fileId = uploadFileResponse.id ?: 0,
                            fileLink = uploadFileResponse.link ?: ""
                        )
                        // Unlock the next item once this one is uploaded
                        if (index < uiState.value.uploadItems.size - 1) {
                            index++
                            if (list[index].uploadResult == UploadFileState.DISABLE) {
                                list[index] =
                                    list[index].copy(uploadResult = UploadFileState.ENABLED)
                            }
                        }
                        uiState.update { it.copy(uploadItems = list) }


                        // This reads the list just published above. For example, with three items
                        // where only the first has succeeded, the result is 1 of 3, so
                        // enableToContinue stays false; it becomes true only when all three are
                        // SUCCESS.
                        val isAllUploaded = uiState.value.uploadItems.filter { it.uploadResult == UploadFileState.SUCCESS }.size == uiState.value.uploadItems.size
                        uiState.update { it.copy(enableToContinue = isAllUploaded) }
                    }

                    is ResultData.Error -> {
                        // The error item is built from type as it was passed in, so it keeps that
                        // item's earlier id and link while showing the error message and the ERROR
                        // state.
                        val errorItem =
                            type.copy(
                                errorMessage = result.error.message ?: "",
                                uploadResult = UploadFileState.ERROR,
                                isUploaded = false)
                        val newList = uiState.value.uploadItems.toMutableList()
                        newList[changedIndex] = errorItem
                        uiState.update { it.copy(uploadItems = newList) }
                    }
                    else -> {}
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Entry point for one upload. It first marks the item as in progress, then either deletes the
     * previously uploaded file and uploads the new one, or uploads directly when the item has no
     * link yet.
     */
    private fun uploadFile(
        type: UploadFileDto,
        file: File
    ) {
        // indexOf compares items by equality, so type must be an element of the current list, as
        // it is when it comes from eventDispatcher.
        val startIndex = uiState.value.uploadItems.indexOf(type)
        val changedItem = type.copy(isUploaded = true)
        val list = uiState.value.uploadItems.toMutableList()
        list[startIndex] = changedItem
        uiState.update { it.copy(uploadItems = list) }
        // A non-empty fileLink means this item was uploaded before, so the old server file is
        // deleted by fileId before the new upload. If the delete fails, the upload is never
        // attempted and the item shows ERROR.
        if (type.fileLink.isNotEmpty()) fileUseCase.deleteFile(type.fileId).onEach { result ->
            when (result) {
                is ResultData.Success -> updateFile(file, type)
                is ResultData.Error -> {
                    val errorItem =
                        type.copy(
                            errorMessage = result.error.message ?: "",
                            uploadResult = UploadFileState.ERROR,
                            isUploaded = false)
                    val newList = uiState.value.uploadItems.toMutableList()
                    newList[startIndex] = errorItem
                    uiState.update { it.copy(uploadItems = newList) }
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
        else updateFile(file, type)
    }

    /**
     * Single entry point for screen intents. Each intent either updates uiState directly or starts
     * a use-case flow whose results are written into uiState.
     */
    override fun eventDispatcher(intent: UploadFileIntent) {
        when (intent) {
            is UploadFileIntent.UploadFile -> {
                // intent.index must be a valid position in the current uploadItems list.
                uploadFile(
                    type = uiState.value.uploadItems[intent.index], file = intent.file
                )
            }
            UploadFileIntent.DefaultRequirement -> {
                uiState.update { it.copy(requirementStep = Requirements.DEFAULT) }
            }

            UploadFileIntent.FindNavigation -> {
                // Replaces the requirements, current step and error message with the navigation
                // result, using an empty list when requirements are null. The upload items built
                // at creation are not rebuilt from these new requirements.
                onboardingNavigationUseCase.invoke().onEach { result ->
                    uiState.update {
                        it.copy(
                            requirements = result.requirements ?: emptyList(),
                            requirementStep = result.currentStep,
                            errorMessage = result.errorMessage
                        )
                    }
                }.launchIn(viewModelScope)
            }

            UploadFileIntent.SendToReview -> {
                // The step switches to LOADING and the button shows progress before the request is
                // sent.
                uiState.update { it.copy(requirementStep = Requirements.LOADING, btnLoading = true) }
                sendToReviewUseCase.invoke().onEach { result ->
                    when (result) {
                        is ResultData.Success -> {
                            // On success btnLoading stays true; StopLoading is the intent that
                            // clears it.
                            uiState.update { it.copy(requirementStep = Requirements.SUCCESS) }
                        }

                        is ResultData.Error -> {
                            // On error the button is re-enabled and the message is shown, with an
                            // empty string when the error has no message.
                            uiState.update {
                                it.copy(
                                    requirementStep = Requirements.ERROR,
                                    btnLoading = false,
                                    errorMessage = result.error.message ?: ""
                                )
                            }
                        }
                        else -> {}
                    }
                }.launchIn(viewModelScope)
            }

            UploadFileIntent.StopLoading ->{
                viewModelScope.launch {
                    // The button loading flag is cleared only after a 100 ms delay, in its own
                    // coroutine, so this intent returns immediately.
                    delay(100)
                    uiState.update { it.copy(btnLoading = false) }
                }
            }
        }
    }
}
