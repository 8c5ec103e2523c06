/*
 * Backs a screen that looks up a wallet by phone number, lists device contacts filtered by a
 * search field, and loads a currency rate between two currencies. The search text flow and the raw
 * contact list flow are combined into the filtered contactsData, so typing or a new contact load
 * both refilter it. Wallet checks, contact loads and rate loads each collect a repository flow in
 * viewModelScope and write the result into Compose state that the screen reads. Intents from the
 * screen only copy fields onto the current states, so they keep whatever earlier calls or defaults
 * left there.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Random
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.json.JSONObject

import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.CurrencyRate
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.contact.ContactModelData
import tj.alif.mobi.core.model.contact.ContactsTransferToMobiState
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.contact.ContactRepository
import tj.alif.mobi.domain.data.payment.PaymentRepository
import tj.alif.mobi.feature.tj.transfers.presentation.intent.InternationalTransferWalletIntent
import tj.alif.mobi.feature.tj.transfers.presentation.state.CheckPhoneState
import tj.alif.mobi.feature.tj.transfers.presentation.state.InternationalTransferWalletUiState

@HiltViewModel
class InternationalTransferWalletViewModel @Inject constructor(
    private val contactRepository: ContactRepository,
    private val configRepository: ConfigRepository,
    private val paymentRepository: PaymentRepository
) : ViewModel() {

    /**
     * Kept as a TextFieldValue rather than a String so the cursor position can be set from code,
     * as the Empty branch of checkWalletInfo does.
     */
    private val _searchText = MutableStateFlow(TextFieldValue())
    val searchText: StateFlow<TextFieldValue> = _searchText

    private val _uiState: MutableState<InternationalTransferWalletUiState> =
        mutableStateOf(InternationalTransferWalletUiState())
    val uiState: State<InternationalTransferWalletUiState> = _uiState

    private val _checkWalletState: MutableState<CheckPhoneState> =
        mutableStateOf(CheckPhoneState())
    val checkWalletState: State<CheckPhoneState> = _checkWalletState

    private val _phoneNumber = MutableStateFlow("")
    val phoneNumber: StateFlow<String> = _phoneNumber.asStateFlow()

    /**
     * Placeholder response until getCurrencyRateByGate emits a non-null value; it is replaced
     * whole, never merged field by field.
     */
    private val _rateState = mutableStateOf(
        CurrencyResponse(
            0,
            "",
            payload = CurrencyRate("", "", "1", "", "", "", "", "")
        )
    )
    val rate: State<CurrencyResponse> = _rateState

    private val _contactsState: MutableState<ContactsTransferToMobiState> =
        mutableStateOf(ContactsTransferToMobiState())
    val contactsState: State<ContactsTransferToMobiState> = _contactsState


    /**
     * Raw list written only by getAllContacts; contactsData reads it and never changes it.
     */
    private val _contactsData = MutableStateFlow(listOf<ContactModelData>())
    /**
     * Recomputed on each change of either flow, and text that is blank or only whitespace yields
     * the full list. WhileSubscribed(5000) stops the upstream five seconds after the last
     * collector leaves, and the initial value is the raw list as it stands when the property is
     * created.
     */
    val contactsData = searchText
        .combine(_contactsData) { text, listData ->
            if (text.text.isBlank()) {
                listData
            } else {
                listData.filter {
                    it.doesMatchSearchQuery(text.text)
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _contactsData.value)

    /**
     * Holds the running check so a new call can cancel it, which keeps a slow earlier lookup from
     * overwriting the result for a newer phone.
     */
    private var checkWalletJob: Job? = null

    /**
     * Each emission replaces the whole check state, so fields not set in a branch go back to their
     * defaults. For example, a Loading emission clears an ownerName set earlier.
     */
    fun checkWalletInfo(phone: String, isRecentTransfer: Boolean, thumbUrl: String? = null) {
        checkWalletJob?.cancel()
        checkWalletJob = paymentRepository
            .checkPhone(phone)
            .onEach { data ->
                when (data) {
                    is Resource.Success -> {
                        // If model or payload is null, ownerName is empty, which the screen
                        // shows as a found contact.
                        _checkWalletState.value = CheckPhoneState(
                            isForwardEnabled = isRecentTransfer,
                            ownerName = data.model?.payload.orEmpty()
                        )
                    }

                    is Resource.Loading -> {
                        // Loading also resets isForwardEnabled, so forwarding waits for a Success
                        // or Empty result.
                        _checkWalletState.value = CheckPhoneState(isLoading = true)
                    }

                    is Resource.Empty -> {
                        // Puts the checked phone into the search field, with the cursor at the
                        // length of checkFirstDigit applied to the phone with its spaces stripped.
                        // Because the contacts filter on this text, the list narrows to matches
                        // for that phone.
                        _searchText.value = TextFieldValue(
                            text = phone,
                            selection = TextRange(
                                checkFirstDigit(phone.replaceSpace()).length
                            )
                        )
                        // isEmpty marks a phone with no wallet found. Forwarding still follows
                        // isRecentTransfer, as it does on Success.
                        _checkWalletState.value =
                            CheckPhoneState(
                                isForwardEnabled = isRecentTransfer,
                                isEmpty = true
                            )
                    }

                    is Resource.Error -> {
                        // Only the message is kept, and forwarding stays off.
                        _checkWalletState.value = CheckPhoneState(
                            error = data.message,
                        )
                    }

                    else -> {}
                }

                // Runs after every emission, including Loading and types with no branch, so
                // phoneNumber matches the last phone checked even before its result arrives.
                _phoneNumber.value = phone
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each call starts another collection and never cancels earlier ones, so repeated calls can
     * write state more than once.
     */
    fun getAllContacts() {
        contactRepository.getContactsWithFlow()
            .onEach { resource ->
                if (resource is Resource.Success) {
                    // The empty state does not touch _contactsData, so the filtered list keeps its
                    // previous contents.
                    if (resource.model.isNullOrEmpty()) {
                        _contactsState.value = ContactsTransferToMobiState(
                            isEmpty = true
                        )
                    } else {
                        val listData: MutableList<ContactModelData> = mutableListOf()

                        for (item in resource.model!!) {
                            // A new random opaque colour is made for each contact on every load,
                            // so colours change between loads. nextInt(256) gives each channel a
                            // value from 0 to 255.
                            val color = with(Random()) {
                                Color(
                                    red = nextInt(256),
                                    green = nextInt(256),
                                    blue = nextInt(256),
                                    alpha = 255
                                )
                            }
                            listData.add(
                                ContactModelData(
                                    id = item?.id,
                                    name = item?.name,
                                    thumbUrl = item?.thumbUrl,
                                    isWallet = item!!.isWallet,
                                    phone = item.phone,
                                    firstChar = item.firstChar,
                                    isFavorite = item.isFavorite,
                                    initialName = item.initialName,
                                    walletCountryId = item.walletCountryId,
                                    color = color
                                )
                            )
                        }
                        // The screen state gets the list first, then the filter flow gets it.
                        // Emitting to a MutableStateFlow does not suspend.
                        _contactsState.value = ContactsTransferToMobiState(
                            contactsMobi = listData
                        )
                        _contactsData.emit(listData)
                    }
                } else if (resource is Resource.Loading) {
                    // Error and Empty resources fall through with no branch, so the last loading
                    // or loaded state stays.
                    _contactsState.value = ContactsTransferToMobiState(
                        isLoading = true
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Builds the JSON request body: source and destination currencies come from the arguments, the
     * gates are TCB to WALLET, the operation is C2C, and the source country comes from
     * SettingsHelper. Collection lasts as long as the repository flow emits. Null values are
     * skipped, so the last good rate stays, and overlapping calls each write, with the latest
     * emission winning.
     */
    fun getCurrencyRateByGate(from: String, to: String) {
        viewModelScope.launch {
            val paramObject = JSONObject()
            paramObject.put("destCurrency", to)
            paramObject.put("destGate", Gate.WALLET.type)
            paramObject.put("operationType", OperationType.C2C.value)
            paramObject.put("sourceCountry", SettingsHelper.countryId)
            paramObject.put("sourceCurrency", from)
            paramObject.put("sourceGate", Gate.TCB.type)

            configRepository
                .getNewCurrencyRate(paramObject.toString())
                .collect { data ->
                    if (data != null) {
                        _rateState.value = data
                    }
                }
        }
    }

    /**
     * Every change, including a cursor move alone, re-runs the contact filter.
     */
    fun onSearchTextChange(textFieldValue: TextFieldValue) {
        _searchText.value = textFieldValue
    }

    /**
     * OnResetTextFieldInfoBlock clears only the input response data, error and ownerName, and
     * leaves isEmpty and isLoading as they were. OnResetBadResponse clears error and isEmpty but
     * keeps ownerName.
     */
    fun onUiEvent(event: InternationalTransferWalletIntent) {
        when (event) {
            is InternationalTransferWalletIntent.OnButtonEnabled -> _uiState.value =
                uiState.value.copy(enableButton = event.enabled)

            is InternationalTransferWalletIntent.OnResetTextFieldInfoBlock -> {
                _uiState.value = uiState.value.copy(phoneMobiResponseData = InputResponseData())
                _checkWalletState.value = checkWalletState.value.copy(
                    error = null,
                    ownerName = null
                )
            }

            is InternationalTransferWalletIntent.OnMobiResponseDataChanged -> _uiState.value =
                uiState.value.copy(phoneMobiResponseData = event.mobiResponseData)

            is InternationalTransferWalletIntent.OnResetBadResponse -> _checkWalletState.value =
                checkWalletState.value.copy(
                    error = null,
                    isEmpty = false
                )
        }
    }
}
