/*
 * Runs an installment application form screen. It keeps one FormUiState in a StateFlow, fills it
 * from default form data at startup, and changes it for each FormIntent. The user picks an
 * activity area and two contacts, and the button is enabled only when all three are set.
 * Submitting first checks whether the chosen area needs an extra file upload. If none is needed,
 * the form is sent, and a 200 code starts the onboarding navigation flow that drives requirement
 * steps. Other intents send the application to review, reset the requirement step or clear the
 * loading flags.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.impl

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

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
import tj.alif.mobi.feature.uz.installment.data.models.common.FormData
import tj.alif.mobi.feature.uz.installment.data.models.common.NavigationData
import tj.alif.mobi.feature.uz.installment.domain.usecases.FormUseCase
import tj.alif.mobi.feature.uz.installment.domain.usecases.OnboardingNavigationUseCase
import tj.alif.mobi.feature.uz.installment.domain.usecases.SendToReviewUseCase
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.FormViewModel
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.FormIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.FormUiState

@HiltViewModel
class FormViewModelImpl @Inject constructor(
    private val useCase: FormUseCase,
    private val onBoardingNavigationUseCas: OnboardingNavigationUseCase,
    private val sendToReviewUseCase: SendToReviewUseCase
) : ViewModel(), FormViewModel {

    /**
     * The screen's single state, exposed through FormViewModel; every intent branch changes it
     * only through update, which writes a new copy.
     */
    override val uiState = MutableStateFlow(FormUiState())

    init {
        // cacheApp and then loadActivityAreas run one after the other in their own coroutine,
        // separate from the default-data collection started below, so the two may finish in either
        // order.
        viewModelScope.launch {
            useCase.cacheApp()
            useCase.loadActivityAreas()
        }
        // Each emission overwrites all three selections and clears loading; a null emission sets
        // all three to null, which leaves the button disabled.
        useCase.getDefaultFormData()
            .onEach { data ->
                uiState.update {
                    it.copy(
                        selectedActivityArea = data?.selectedActivityArea,
                        firstContactData = data?.firstContact,
                        secondContactData = data?.secondContact,
                        loading = false
                    )
                }
            }
            .onEach {
                // Placed after the first onEach so checkEnableButton reads the selections just
                // written.
                uiState.update { it.copy(isEnable = checkEnableButton()) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Reads the current state rather than taking arguments, so callers must store their new
     * selections before calling it.
     */
    private fun checkEnableButton(): Boolean =
        uiState.value.selectedActivityArea != null && uiState.value.firstContactData != null && uiState.value.secondContactData != null

    override fun onEventDispatcher(intent: FormIntent) {
        when (intent) {
            is FormIntent.SelectedActivityArea -> {
                // The looked-up area replaces the selection as is; a null result clears it and
                // disables the button.
                useCase.findActivityAreaById(intent.id)
                    .onEach { data ->
                        uiState.update { it.copy(selectedActivityArea = data) }
                    }
                    .onEach {
                        uiState.update { it.copy(isEnable = checkEnableButton()) }
                    }
                    .launchIn(viewModelScope)
            }

            is FormIntent.NewContact -> {
                val nextPosition = intent.addContactBottomSheetNavArgs.position
                // Only position 1 fills the first contact; any other value, for example 2 or 0,
                // writes the second slot and keeps the first.
                val isFirstContact = nextPosition == 1
                val contactData = intent.addContactBottomSheetNavArgs.contactData
                val firstContactDataModel = if (isFirstContact) contactData else uiState.value.firstContactData
                val secondContactDataModel = if (isFirstContact) uiState.value.secondContactData else contactData

                uiState.update {
                    it.copy(
                        firstContactData = firstContactDataModel,
                        secondContactData = secondContactDataModel
                    )
                }
                // A separate update so checkEnableButton sees the contacts stored just above.
                uiState.update {
                    it.copy(isEnable = checkEnableButton())
                }
            }

            FormIntent.UploadAndNavigate -> {
                // Any missing selection ends the intent with no state change; this matches the
                // button's enable condition.
                val firstContactDataModel = uiState.value.firstContactData ?: return
                val secondContactDataModel = uiState.value.secondContactData ?: return
                val selectedActivityAreaId =
                    uiState.value.selectedActivityArea?.id ?: return
                uiState.update { it.copy(requirementStep = Requirements.LOADING, btnLoading = true) }
                viewModelScope.launch {
                    // When an upload is needed, the coroutine stops with requirementStep still
                    // LOADING and btnLoading true; StopLoading clears btnLoading and the upload
                    // flag.
                    val needUploadFile = useCase.needUploadFile(selectedActivityAreaId)
                    uiState.update { it.copy(hasAdditionalFileUpload = needUploadFile) }
                    if (needUploadFile) return@launch
                    val formData: FormData = useCase.sendDataToServer(
                        firstContactDataModel,
                        secondContactDataModel,
                        selectedActivityAreaId
                    )
                    // Only code 200 counts as success; any other code shows the server message as
                    // an ERROR step and re-enables the button.
                    if (formData.code == 200) {
                        uiState.update {
                            it.copy(
                                firstContactData = formData.firstContact,
                                secondContactData = formData.secondContact
                            )
                        }
                        // Each navigation item sets the step, the error text and the requirements,
                        // with null requirements stored as an empty list; btnLoading is not
                        // cleared on this path.
                        onBoardingNavigationUseCas()
                            .onEach { item: NavigationData ->
                                uiState.update {
                                    it.copy(
                                        requirementStep = item.currentStep,
                                        errorMessage = item.errorMessage,
                                        requirements = item.requirements ?: emptyList()
                                    )
                                }
                            }
                            .launchIn(viewModelScope)
                    } else {
                        uiState.update {
                            it.copy(
                                requirementStep = Requirements.ERROR,
                                errorMessage = formData.message,
                                btnLoading = false
                            )
                        }
                    }
                }
            }

            // Returns the requirement step to DEFAULT without touching btnLoading or the
            // selections.
            FormIntent.DefaultRequirement -> {
                uiState.update { it.copy(requirementStep = Requirements.DEFAULT) }
            }

            FormIntent.SendToReview -> {
                uiState.update { it.copy(requirementStep = Requirements.LOADING, btnLoading = true) }
                sendToReviewUseCase().onEach {
                    // Only Success and Error change the state; any other ResultData leaves the
                    // step at LOADING.
                    if (it is ResultData.Success) {
                        val result = it.data
                        uiState.update { data -> data.copy(requirementStep = Requirements.SUCCESS) }
                    }
                    if (it is ResultData.Error) {
                        // A missing error message becomes an empty string rather than null.
                        val message = it.error.message.orEmpty()
                        uiState.update { data ->
                            data.copy(
                                requirementStep = Requirements.ERROR,
                                errorMessage = message,
                                btnLoading = false
                            )
                        }
                    }
                }.launchIn(viewModelScope)
            }

            FormIntent.StopLoading -> {
                viewModelScope.launch {
                    // Clears the flags only after a 100 ms delay, in a coroutine, so this intent
                    // does not block the caller.
                    delay(100)
                    uiState.update { it.copy(btnLoading =  false, hasAdditionalFileUpload = false) }
                }
            }
        }
    }
}
