/*
 * Drives a multi-step installment questionnaire screen (marital status and activity area,
 * contacts, cards) by keeping one InstallmentQuestionUiState in a StateFlow. On construction it
 * subscribes to several use-case flows. Each flow merges only its own fields into the state
 * through update, so their emissions can arrive in any order. The UI sends intents to
 * onEventDispatcher, which toggles modal and step flags, caches selections through the use case,
 * or launches submission flows whose results set loading, error and the requirements value used
 * for navigation. After every intent the two next-button flags are recomputed from the current
 * state.
 */
package tj.alif.mobi.installment.presentation.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.installment.questionnaires.toData
import tj.alif.mobi.installment.domain.FindLastStepUseCase
import tj.alif.mobi.installment.domain.InstallmentMainUseCase
import tj.alif.mobi.installment.domain.InstallmentQuestionUseCase
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentQuestionIntent
import tj.alif.mobi.installment.presentation.viewmodels.intents.InstallmentQuestionIntent.*
import tj.alif.mobi.installment.presentation.viewmodels.uistates.InstallmentQuestionUiState

@HiltViewModel
class InstallmentQuestionViewModel @Inject constructor(
    private val useCase: InstallmentQuestionUseCase,
    private val mainUseCase: InstallmentMainUseCase,
    private val findLastStepUseCase: FindLastStepUseCase
) : ViewModel() {

    /**
     * The state starts with loading true; loading is cleared only when the questionnaire status
     * flow first emits, or by CloseAddContact and the error branches. The selected language and
     * the language-section flag are read once from the use case at construction.
     */
    internal val _uiState = MutableStateFlow(InstallmentQuestionUiState(
        loading = true, selectedLanguage = useCase.getLanguage(), hasLanguageSection = useCase.hasLanguageSection()))
    val uiState: StateFlow<InstallmentQuestionUiState> = _uiState
    init {
        // A true emission means the flow has two steps and the phone block is shown; false gives
        // three steps with the phone block hidden.
        findLastStepUseCase.invoke(Requirements.PHONES, Requirements.QUESTIONNAIRE).onEach { isPhone ->
            _uiState.update {
                it.copy(
                    totalStep = if (isPhone) 2 else 3,
                    showPhone = isPhone
                )
            }
        }.launchIn(viewModelScope)
        findLastStepUseCase.invoke(Requirements.CARD).onEach { isCard ->
            _uiState.update {
                it.copy(
                    showCards = isCard
                )
            }
        }.launchIn(viewModelScope)
        useCase.getInstallmentRequirements().onEach { list ->
            _uiState.update {
                it.copy(
                    requirementsData = list
                )
            }
        }.launchIn(viewModelScope)
        // relativeContactCount falls back to 2 when the model, its payload or the count is null;
        // this value later feeds addContactCount and the contact next-button check.
        useCase.getInstallmentAppData().onEach { model ->
            _uiState.update {
                it.copy(
                    activityAreas = model?.payload?.activityAreas,
                    maritalStatus = model?.payload?.maritalStatus,
                    requiredContactsCount = model?.payload?.relativeContactCount ?: 2,
                    languages = model?.payload?.languages
                )
            }
        }.launchIn(viewModelScope)
        // addContactCount uses requiredContactsCount as it is in the state at that moment, so it
        // depends on whether app data has already arrived. With 3 required and 1 saved contact it
        // is 2; it goes negative when more contacts exist than are required.
        useCase.getCurrentQuestionnaireStatus().onEach { data ->
            _uiState.update {
                it.copy(
                    loading = false,
                    contacts = data.contacts,
                    addContactCount = it.requiredContactsCount - data.contacts.size,
                    selectedMaritalStatus = data.currentMartialStatus,
                    selectedActivityArea = data.currentActivityAreaStatus,
                )
            }
        }.onEach {
            // This second stage runs after the first update for the same emission, so isEnableBtn
            // and isEnableContactBtn read the freshly copied selections and contacts through
            // uiState.value.
            _uiState.update {
                it.copy(
                    isEnableNextButton = isEnableBtn(),
                    isEnableContactNextButton = isEnableContactBtn()
                )
            }
        }.launchIn(viewModelScope)
        // Each card emission passes through three stages in order. Empty leaves only the add-card
        // item and opens the add-card sheet. Every result then sets cardLoading to true only for
        // Loading. Success appends the add-card item to the loaded cards, or shows it alone when
        // the model is null.
        useCase.getCards().onEach { result ->
            if (result is Resource.Empty) {
                _uiState.update {
                    it.copy(
                        cards = listOf(useCase.getAddCardItem()),
                        cardLoading = false,
                        openAddCardStatus = true
                    )
                }
            }
        }.onEach { result ->
            _uiState.update { it.copy(cardLoading = result is Resource.Loading) }
        }.onEach { result ->
            if (result is Resource.Success) {
                // The add-card item always goes after the loaded cards
                _uiState.update {
                    it.copy(
                        cards = result.model?.plus(listOf(useCase.getAddCardItem())) ?: listOf(useCase.getAddCardItem()),
                        cardLoading = false,
                        isCardsLoaded = true
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Both selections must be non-null; the check reads the live state, so it only sees values
     * already written by an earlier update.
     */
    private fun isEnableBtn(): Boolean =
        uiState.value.let {
            return it.selectedActivityArea != null &&
                it.selectedMaritalStatus != null
        }

    /**
     * True once the saved contacts reach the required count. For example, 2 required with 2
     * contacts gives true, and 2 required with 1 contact gives false.
     */
    private fun isEnableContactBtn(): Boolean  =
        uiState.value.let {
           return it.requiredContactsCount <= it.contacts.size
        }

    fun onEventDispatcher(intent: InstallmentQuestionIntent) {
        when(intent) {
            is MartialStatus -> {
                // The selection is cached through the use case before the UI state changes, so the
                // cached value and the UI state stay the same.
                useCase.cacheMartial(intent.martialStatus)
                _uiState.update {
                    it.copy(selectedMaritalStatus = intent.martialStatus)
                }
            }
            is ActivityAreaStatus -> {
                // Picking an area also closes the activity-area modal in the same update.
                useCase.cacheActivityArea(intent.activityAreaStatus)
                _uiState.update {
                    it.copy(selectedActivityArea = intent.activityAreaStatus, activityAreaModalStatus = false)
                }
            }
            is OpenActivityAreaStatus -> {
                _uiState.update {
                    it.copy(activityAreaModalStatus = true)
                }
            }
            is CloseActivityAreaStatus -> {
                _uiState.update {
                    it.copy(activityAreaModalStatus = false)
                }
            }
            is OpenAddContact -> {
                _uiState.update {
                    // editContactStatus is forced to false so the sheet opens in add mode;
                    // editedContact is left as it was and is only cleared by CloseAddContact.
                    it.copy(openAddContactStatus = true, addContactTitle = intent.title, contactIndex = intent.index, editContactStatus = false)
                }
            }
            is EditContact -> {
                _uiState.update {
                    it.copy(
                        openAddContactStatus = true,
                        contactIndex = intent.index,
                        editContactStatus = true, editedContact = intent.contact,
                        addContactTitle = intent.title
                    )
                }
            }
            is CloseAddContact -> {
                // Acts as a general reset: it closes every sheet, clears edit data and backState,
                // stops loading, and returns requirements to DEFAULT so a finished navigation
                // signal is not handled again.
                _uiState.update {
                    it.copy(
                        loading = false,
                        openContactsStatus = false,
                        backState = false,
                        openAddContactStatus = false,
                        editContactStatus = false,
                        editedContact = null,
                        openAddCardStatus = false,
                        requirements = Requirements.DEFAULT
                    )
                }
            }
            OpenContactPage -> {
                _uiState.update {
                    it.copy(currentStep = 2, openContactsStatus = true)
                }
            }
            OpenCardsPage -> {
                _uiState.update {
                    it.copy(currentStep = 3)
                }
            }
            // Every dispatch starts a new collection of the local contacts in viewModelScope. Each
            // list it emits replaces the contacts and recomputes addContactCount against the
            // current required count.
            UpdateContacts -> {
                useCase.getLocalContacts().onEach { list ->
                    _uiState.update { state ->
                        state.copy(
                            contacts = list,
                            addContactCount = state.requiredContactsCount - list.size
                        )
                    }
                }.launchIn(viewModelScope)
            }
            is OpenCurrentSection -> {
                _uiState.update {
                    it.copy(
                        currentStep = intent.currentSection
                    )
                }

            }
            // The step moves back by one but never below 1. From 3 it goes to 2, and from 1 it
            // stays at 1. backState stays true until CloseAddContact clears it.
            Back -> {
                _uiState.update {
                    val currentStep = it.currentStep
                    it.copy(
                        currentStep = if (currentStep > 1 ) currentStep-1 else 1,
                        backState = true
                    )
                }
            }
            OpenAddCard -> {
                _uiState.update {
                    it.copy(
                        openAddCardStatus = true
                    )
                }
            }
            is SendQuestionnaire -> {
                // The payload is taken from a snapshot of the state before loading is set. It
                // sends the marital key, the activity-area id, the contacts and the selected
                // language.
                val value = uiState.value
                _uiState.update {
                    it.copy(loading = true)
                }
                useCase.sendToQuestionnaire(
                    value.selectedMaritalStatus?.key ,
                    value.selectedActivityArea?.id,
                    value.contacts,
                    value.selectedLanguage
                ).onEach { result ->
                    if (result is Resource.Empty) {
                        // Empty and Error are handled the same way: loading stops and the result
                        // message, turned into text with toString, is shown as an error.
                        _uiState.update {
                            it.copy(loading = false, errorMessage = result.message.toString(), errorState = true)
                        }
                    }
                    if (result is Resource.Error) {
                        _uiState.update {
                            it.copy(loading = false, errorMessage = result.message.toString(), errorState = true)
                        }
                    }
                    // On success, the phones returned by the server are converted with toData
                    // using their note and saved through updateContacts in a separate coroutine.
                    // The questionnaire status is cleared, and each navigation emission stores its
                    // currentStep in requirements for the screen to act on.
                    if (result is Resource.Success) {
                        result.model?.phones?.map {
                            it.toData(it.note)
                        }?.let { list ->
                            viewModelScope.launch {
                                useCase.updateContacts(list)
                            }
                        }
                        useCase.clearStatus()
                         mainUseCase.findNavigation(true).onEach {
                             _uiState.update { temp ->
                                  temp.copy(
                                      requirements = it.currentStep
                                  )
                              }
                          }.launchIn(viewModelScope)
                    }
                }.launchIn(viewModelScope)
            }
            CloseError -> _uiState.update {
                it.copy(errorState = false)
            }
            // SendToReview sets loading at once; the Loading result also resets requirements to
            // DEFAULT.
            SendToReview -> {
                _uiState.update {
                    it.copy(loading = true)
                }
                useCase.sendToReview().onEach { result ->
                    if (result is Resource.Error) {
                        _uiState.update {
                            it.copy(loading = false, errorMessage = result.message.toString(), errorState = true)
                        }
                    } else if (result is Resource.Loading) {
                         _uiState.update {
                             it.copy(loading = true, requirements = Requirements.DEFAULT)
                        }
                    } else if (result is Resource.Success) {
                         // Success only sets requirements to SUCCESS; loading is left as it is
                         // here.
                         _uiState.update { temp ->
                              temp.copy(
                                  requirements = Requirements.SUCCESS
                              )
                          }
                    } else {
                        // Any other result type, such as Empty, just stops loading without showing
                        // an error.
                        _uiState.update {
                            it.copy(loading = false)
                        }
                    }
                }.launchIn(viewModelScope)
            }
            is LanguagesStatus -> _uiState.update {
                // A language without a key falls back to "uz".
                it.copy(selectedLanguage = intent.language.key ?: "uz")
            }
        }
        // This runs after every intent as soon as the when returns. It reflects only the changes
        // made directly inside the dispatcher, not results that asynchronous flows deliver later.
        _uiState.update {
            it.copy(
                isEnableNextButton = isEnableBtn(),
                isEnableContactNextButton = isEnableContactBtn()
            )
        }
    }
}
