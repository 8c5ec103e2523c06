/*
 * ViewModel for a screen that detects a phone number's mobile provider and lists device contacts
 * with search. getMobileProvider checks a number against the regex cached from the last successful
 * lookup, and only calls AutoDetectNumberUseCase when that check fails; results are written into
 * uiState. getAllContacts loads contacts into both contactsState and a private flow, which is
 * combined with searchText to produce the filtered contactsData. The hint flag is read once at
 * construction and again after hideMobileHint stores it.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.screens.autoDetect

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.contact.ContactModelData
import tj.alif.mobi.core.model.contact.ContactsTransferToMobiState
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.domain.data.contact.ContactRepository
import tj.alif.mobi.feature.tj.providers.payment_mobile.domain.useCase.AutoDetectNumberUseCase
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.model.AutoDetectNumberUiState
import tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.model.intent.AutoDetectNumberIntent

@HiltViewModel
class AutoDetectNumberViewModel @Inject constructor(
    private val autoDetectNumberUseCase: AutoDetectNumberUseCase,
    private val contactRepository: ContactRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(AutoDetectNumberUiState())
    val uiState: StateFlow<AutoDetectNumberUiState> = _uiState

    private val _contactsState = mutableStateOf(ContactsTransferToMobiState())
    val contactsState: State<ContactsTransferToMobiState> = _contactsState

    /**
     * Unfiltered contact list; only getAllContacts writes it, and contactsData derives the visible
     * list from it.
     */
    private val _contactsData = MutableStateFlow<List<ContactModelData>>(mutableListOf())

    /**
     * Collection of the current provider lookup, kept so a newer lookup can cancel an older one
     * still running.
     */
    private var providerJob: Job? = null

    private val _searchText = MutableStateFlow(TextFieldValue(""))
    val searchText: StateFlow<TextFieldValue> = _searchText

    /**
     * Recomputes whenever either the query or the list changes. A blank query such as "  " returns
     * the full list. WhileSubscribed(5000) keeps the upstream active for five seconds after the
     * last collector leaves.
     */
    val contactsData: StateFlow<List<ContactModelData>> = _searchText.combine(_contactsData)
    { text, posts ->
        when {
            text.text.isNotBlank() -> {
                posts.filter {
                    it.doesMatchSearchQuery(text.text)
                }
            }

            else -> posts
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = _contactsData.value
    )

    init {
        showMobileHint()
    }

    private fun showMobileHint() {
        _uiState.value =
            _uiState.value.copy(showHint = autoDetectNumberUseCase.getMobileHintShowed())
    }

    fun getAllContacts() {
        val contactBook = contactRepository.getOnlyContacts()

        // A null or empty contact book gives an isEmpty state instead of a list.
        if (!contactBook.isNullOrEmpty()) {
            val dataList: List<ContactModelData> = contactBook.map { contact ->
                val random: Random = Random()
                val color =
                    Color(random.nextInt(256), random.nextInt(256), random.nextInt(256))

                ContactModelData(
                    id = contact?.id,
                    name = contact?.name,
                    thumbUrl = contact?.thumbUrl,
                    isWallet = contact!!.isWallet,
                    phone = contact.phone,
                    firstChar = contact.firstChar,
                    isFavorite = contact.isFavorite,
                    initialName = contact.initialName,
                    walletCountryId = contact.walletCountryId,
                    color = color
                )
            }

            // contactsState is set at once, while the flow behind contactsData is updated inside a
            // coroutine.
            _contactsState.value =
                ContactsTransferToMobiState(contactsMobi = dataList)
            viewModelScope.launch {
                _contactsData.emit(dataList)
            }
        } else {
            _contactsState.value =
                ContactsTransferToMobiState(isEmpty = true)
        }

    }

    fun getMobileProvider(phone: String) {
        // currentRegex stays empty until a successful lookup stores the regex of the provider's
        // first field, and error or empty results clear it again.
        val isRegexValid = _uiState.value.currentRegex.isNotEmpty()

        if (isRegexValid) {
            val countryCode = "+992"
            // substringAfter returns the whole string when the prefix is absent, so
            // "+992901234567" becomes "901234567" and "901234567" is left as it is.
            val modifiedPhone = phone.substringAfter(countryCode)

            val regex = Regex(_uiState.value.currentRegex)
            // matches needs the whole string to match, not just a part of it.
            val matches = regex.matches(modifiedPhone)
            if (matches) {
                _uiState.value = _uiState.value.copy(
                    responseData = InputResponseData(
                        status = InputStatus.isSuccess.name,
                        message = _uiState.value.provider?.title.toString()
                    ),
                    buttonEnabled = true
                )
                // A local match reuses the cached provider and sends no request.
                return
            }
        }

        _uiState.value = _uiState.value.copy(
            loading = true
        )

        // Clears the previous message and disables the button while the new request runs.
        setDefault()
        // Cancelling stops results from an older number from overwriting state after a newer
        // request has started.
        providerJob?.cancel()
        providerJob = autoDetectNumberUseCase.getMobileProvider(phone).onEach {

            // Loading is cleared on every emission, including those that reach the empty else
            // branch.
            _uiState.value = _uiState.value.copy(loading = false)

            when (it) {
                is Resource.Empty -> {
                    // Clearing currentRegex makes the next call go back to the use case instead of
                    // matching locally.
                    _uiState.value = _uiState.value.copy(
                        responseData = InputResponseData(
                            status = InputStatus.isError.name,
                            message = it.message
                        ),
                        currentRegex = "",
                        provider = it.model?.payload?.provider,
                    )
                }

                is Resource.Error -> {
                    _uiState.value = _uiState.value.copy(
                        responseData = InputResponseData(
                            status = InputStatus.isError.name,
                            message = it.message
                        ),
                        currentRegex = "",
                        provider = it.model?.payload?.provider,
                    )
                }

                is Resource.Success -> {
                    _uiState.value = _uiState.value.copy(
                        responseData = InputResponseData(
                            status = InputStatus.isSuccess.name,
                            message = it.model?.payload?.provider?.title.toString()
                        ),
                        currentRegex = it.model?.payload?.provider?.fields!![0].regex.toString(),
                        provider = it.model?.payload?.provider,
                        buttonEnabled = true
                    )
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Stores the flag first and then reads it back, so showHint in uiState matches the stored
     * value.
     */
    fun hideMobileHint() {
        autoDetectNumberUseCase.setMobileHintShowed()
        showMobileHint()
    }

    /**
     * Each intent sets exactly one visibility flag to the value it carries.
     */
    fun onEventDispatcher(intent: AutoDetectNumberIntent) {
        when (intent) {
            is AutoDetectNumberIntent.ShowBottomSheet -> {
                _uiState.value = _uiState.value.copy(
                    showBottomSheet = intent.show
                )
            }

            is AutoDetectNumberIntent.ShowAccessBottomSheet -> {
                _uiState.value = _uiState.value.copy(
                    showAccessBottomSheet = intent.show
                )
            }

            is AutoDetectNumberIntent.ShowAgainAccessAlert -> {
                _uiState.value = _uiState.value.copy(
                    showAgainAccessAlert = intent.show
                )
            }
        }
    }

    /**
     * A new value makes contactsData filter again through the combine above.
     */
    fun onSearchTextChange(textFieldValue: TextFieldValue) {
        _searchText.value = textFieldValue
    }

    /**
     * Resets only the message and the button; provider and currentRegex are kept.
     */
    fun setDefault() {
        _uiState.value = _uiState.value.copy(
            responseData = InputResponseData(),
            buttonEnabled = false
        )
    }
}
