/*
 * Backs a transfer-to-wallet screen by loading the screen title at construction, loading contacts
 * on request and looking up a wallet by number. Compose State objects hold the wallet check,
 * contacts and form UI state. StateFlows hold the search text, phone number, title and a contact
 * list filtered by the search text. Both the init title load and checkWalletInfo write the same
 * wallet check state, so whichever emits last decides what the screen shows, and UI events patch
 * that state and the form state by copying.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.contact.CheckWalletState
import tj.alif.mobi.core.model.contact.ContactModelData
import tj.alif.mobi.core.model.contact.ContactsTransferToMobiState
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.domain.usecase.appData.AppDataUseCaseTj
import tj.alif.mobi.repositories.contacts.ContactRepository
import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.components.TransferToMobiEvent
import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.states.MobiTransferProperties
import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.states.TransferMobiUiState

@HiltViewModel
class TransferToMobiViewModel @Inject constructor(
    private val contactRepository: ContactRepository,
    private val appDataUseCase: AppDataUseCaseTj
) : ViewModel() {

    /**
     * checkWalletInfo replaces this value wholesale on each emission, so flags from an earlier
     * emission do not carry over; init and onUiEvent instead copy it and change single fields.
     */
    private val _checkWalletState = mutableStateOf(CheckWalletState())
    val checkWalletState: State<CheckWalletState> = _checkWalletState

    private val _transferMobiUiState = mutableStateOf(TransferMobiUiState())
    val transferMobiUiState: State<TransferMobiUiState> = _transferMobiUiState

    private val _searchText = MutableStateFlow(TextFieldValue())
    val searchText: StateFlow<TextFieldValue> = _searchText

    var uiData: UiTransferCategoryModel? = null

    private val _contactsData = MutableStateFlow<List<ContactModelData>>(listOf())
    private val _phoneNumber = MutableStateFlow("")
    val phoneNumber = _phoneNumber.asStateFlow()

    private val _screenTitle = MutableStateFlow("")
    val screenTitle = _screenTitle.asStateFlow()

    /**
     * Recomputes whenever the search text or the loaded list changes. A blank query, meaning empty
     * or whitespace only, yields the full list; otherwise it keeps the contacts whose
     * doesMatchSearchQuery accepts the raw text. WhileSubscribed(5000) keeps the upstream running
     * for 5 seconds after the last collector leaves, so a brief unsubscribe such as a
     * configuration change does not restart it.
     */
    val contactsData = searchText.combine(_contactsData) { text, contacts ->
        if (text.text.isBlank()) {
            contacts
        } else {
            contacts.filter {
                it.doesMatchSearchQuery(text.text)
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = _contactsData.value
    )

    /**
     * Created on first access, not at construction.
     */
    val mobiTransferProperties by lazy { MutableLiveData(MobiTransferProperties()) }

    private val _contactsState = mutableStateOf(ContactsTransferToMobiState())
    val contactsState: State<ContactsTransferToMobiState> = _contactsState


    /**
     * Each call launches a new collection in viewModelScope without cancelling earlier ones, so
     * lookups started earlier keep running and keep writing state.
     */
    fun checkWalletInfo(
        walletNumber: String,
        isForward: Boolean,
        contactThumbUrl: String? = null
    ) {
        contactRepository.checkWalletWithFlow(walletNumber).onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // Carries the caller's isForward and thumbnail along with the payload; a null
                    // model leaves checkWalletData null while isLoading and isEmpty fall back to
                    // the defaults of CheckWalletState.
                    _checkWalletState.value = CheckWalletState(
                        checkWalletData = result.model?.payload,
                        isForwardEnabled = isForward,
                        contactThumbUrl = contactThumbUrl
                    )
                }

                is Resource.Loading -> {
                    _checkWalletState.value = CheckWalletState(
                        isLoading = true
                    )
                }

                is Resource.Empty -> {
                    _checkWalletState.value = CheckWalletState(
                        isEmpty = true,
                    )
                }

                is Resource.Error -> {
                    _checkWalletState.value = CheckWalletState(
                        error = result.message
                    )
                }
                else -> Unit
            }
            // Runs after every emission, Loading and Error included, so phoneNumber shows the
            // requested number before the lookup finishes.
            _phoneNumber.value = walletNumber
        }.launchIn(viewModelScope)
    }

    /**
     * Only Success and Loading change state here; any other result leaves the previous contacts
     * state in place.
     */
    fun getAllContacts() {
        contactRepository.getContactsWithFlow().onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // On a null or empty result _contactsData is not emitted, so the filtered
                    // contactsData keeps whatever list it held before.
                    if (result.model.isNullOrEmpty()) {
                        _contactsState.value = ContactsTransferToMobiState(isEmpty = true)
                    } else {
                        val contacts = result.model!!.map { contactModel ->
                            val randomColor = Random()
                            ContactModelData(
                                id = contactModel?.id,
                                name = contactModel?.name,
                                thumbUrl = contactModel?.thumbUrl,
                                isWallet = contactModel!!.isWallet,
                                phone = contactModel.phone,
                                firstChar = contactModel.firstChar,
                                isFavorite = contactModel.isFavorite,
                                initialName = contactModel.initialName,
                                walletCountryId = contactModel.walletCountryId,
                                color = Color(
                                    randomColor.nextInt(256),
                                    randomColor.nextInt(256),
                                    randomColor.nextInt(256),
                                    255
                                )
                            )
                        }
                        _contactsState.value = ContactsTransferToMobiState(contactsMobi = contacts)
                        // Feeding this flow is what updates the search-filtered contactsData;
                        // contactsState alone does not reach it.
                        _contactsData.emit(contacts)
                    }
                }

                is Resource.Loading -> {
                    _contactsState.value = ContactsTransferToMobiState(isLoading = true)
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Runs once per ViewModel instance and touches only the title and the isLoading flag of the
     * wallet check state, keeping any other wallet check fields.
     */
    init {
        viewModelScope.launch {
            appDataUseCase.getTransferCategory(TransferCategory.TOWALLET).collect { resource ->
                when (resource) {
                    is Resource.Error -> {
                        // Error, Success and any other result all clear isLoading, so only Loading
                        // leaves the spinner on.
                        _checkWalletState.value = checkWalletState.value.copy(isLoading = false)
                    }

                    is Resource.Loading -> {
                        _checkWalletState.value = checkWalletState.value.copy(isLoading = true)
                    }

                    is Resource.Success -> {
                        // A missing model or title gives an empty title rather than keeping the
                        // previous one.
                        _screenTitle.update { resource.model?.title ?: "" }
                        _checkWalletState.value = checkWalletState.value.copy(isLoading = false)
                    }

                    else -> {
                        _checkWalletState.value = checkWalletState.value.copy(isLoading = false)
                    }
                }
            }
        }
    }

    fun onSearchTextChange(textFieldValue: TextFieldValue) {
        _searchText.value = textFieldValue
    }

    /**
     * Each event copies the current state and changes only the fields it names.
     */
    fun onUiEvent(event: TransferToMobiEvent) {
        when (event) {
            is TransferToMobiEvent.OnResetTextFieldInfoBlock -> {
                // Clears the input response and the wallet data and error, but keeps isLoading,
                // isEmpty, the forward flag and the thumbnail.
                _transferMobiUiState.value =
                    transferMobiUiState.value.copy(phoneMobiResponseData = InputResponseData())
                _checkWalletState.value =
                    checkWalletState.value.copy(checkWalletData = null, error = null)
            }

            is TransferToMobiEvent.OnButtonEnabled -> {
                // Copies the flag from the event as given; the caller decides when the button is
                // enabled.
                _transferMobiUiState.value =
                    transferMobiUiState.value.copy(enableButton = event.enabled)
            }

            is TransferToMobiEvent.OnMobiResponseDataChanged -> {
                _transferMobiUiState.value =
                    transferMobiUiState.value.copy(phoneMobiResponseData = event.mobiResponseData)
            }

            is TransferToMobiEvent.OnResetBadResponse -> {
                // Clears only the error and the empty flag, so wallet data that was already
                // fetched stays visible.
                _checkWalletState.value =
                    checkWalletState.value.copy(error = null, isEmpty = false)
            }
        }
    }
}
