/*
 * Holds the state for choosing a destination country and phone number: country codes, an editable
 * search/phone field, the device contacts filtered by that field, a card alias lookup and a
 * currency rate. Text reaches _searchText through onEventDispatcher or getCountryCodes.
 * contactsData recombines it with the loaded contacts on every change, and getCardAlias uses it as
 * its default phone. Every UI update copies the current uiState.value, so concurrent writers each
 * keep the fields they do not set. getContacts must run before contactsData has anything to
 * filter.
 */
package tj.alif.mobi.transfer.transferCountries

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Random
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.json.JSONObject

import tj.alif.mobi.R
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.config.CountryCodesModel
import tj.alif.mobi.core.model.config.CountryCodesPayload
import tj.alif.mobi.core.model.config.CountryNames
import tj.alif.mobi.core.model.config.CurrencyRate
import tj.alif.mobi.core.model.config.CurrencyResponse
import tj.alif.mobi.core.model.contact.ContactModelData
import tj.alif.mobi.core.model.contact.ContactsTransferToMobiState
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.transfer.GetCardAliasPayload
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.contacts.ContactRepository

@HiltViewModel
class TransferCountriesByPhoneViewModel @Inject constructor(
    private val contactRepository: ContactRepository,
    private val configRepository: ConfigRepository
) : ViewModel() {

    /**
     * The repository load runs only on the first access to countries, not when the ViewModel is
     * created.
     */
    val countries: LiveData<CountryCodesModel> by lazy {
        configRepository.loadCountries()
    }
    /**
     * Never replaced wholesale; each method copies uiState.value and changes only its own fields.
     */
    private val _uiState =
        MutableStateFlow(TransferCountriesPyPhoneUiState())
    val uiState: StateFlow<TransferCountriesPyPhoneUiState> = _uiState

    /**
     * Stores the cursor selection as well as the text, so programmatic updates can place the
     * cursor.
     */
    private val _searchText = MutableStateFlow(TextFieldValue())
    val searchText: StateFlow<TextFieldValue> = _searchText

    /**
     * Keeps the mapped contact list; getContacts copies its contents into _contactsData to feed
     * the filter.
     */
    private val _contactsState = mutableStateOf(ContactsTransferToMobiState())

    private val _contactsData = MutableStateFlow<List<ContactModelData>>(mutableListOf())

    // Contacts are filtered only when the search text is neither blank nor just the selected dial code
    val contactsData = searchText
        .combine(_contactsData) { text, contacts ->
            if (text.text.isBlank() || text.text == uiState.value.country?.dial_code.toString()) {
                // With no country selected the right side is the string "null", so in practice
                // only blank text returns the full list.
                contacts
            } else {
                // For example, with dial code "+992" the text "+992" shows everyone, while "+9929"
                // keeps only the contacts whose doesMatchSearchQuery accepts it. The combined flow
                // starts from the empty list and keeps running five seconds after its last
                // subscriber.
                contacts.filter {
                    it.doesMatchSearchQuery(
                        text.text
                    )
                }
            }
        }

        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            _contactsData.value
        )

    /**
     * Placeholder until a rate arrives: ratePerUnit is "1" and every other field is blank or zero.
     */
    private val _rateState: MutableState<CurrencyResponse> =
        mutableStateOf(
            CurrencyResponse(
                0,
                "",
                CurrencyRate(
                    currencyRate = "",
                    ratePerUnit = "1",
                    unitPerTrade = "",
                    baseCurrency = "",
                    operationType = "",
                    rateKey = "",
                    ratioFrom = "",
                    ratioTo = ""
                )
            )
        )

    val rate: State<CurrencyResponse> = _rateState

    /**
     * Holds the running alias lookup, so a new call cancels the old one and a slow earlier reply
     * cannot overwrite a newer result.
     */
    private var cardAliasJob: Job? = null

    fun getCardAlias(
        phone: String = searchText.value.text,
        context: Context?,
        redirect: (GetCardAliasPayload) -> Unit = {}
    ) {
        // Loading is shown before collection starts and is cleared by the first emission of any
        // kind.
        _uiState.value = uiState.value.copy(
            isLoading = true
        )
        cardAliasJob?.cancel()
        cardAliasJob = configRepository.getCardAlias(phone)
            .onEach { resource ->
                _uiState.value =
                    uiState.value.copy(
                        isLoading = false,
                    )

                // Success shows the holder name and issuer name joined by a space, enables the
                // button and stores the payload. Empty shows a not-found error. Any other resource
                // clears the field status.
                when (resource) {
                    is Resource.Success -> {
                        _uiState.value = uiState.value.copy(
                            phoneMobiResponseData = InputResponseData(
                                InputStatus.isSuccess.name,
                                "${resource.model?.payload?.holderName} ${resource.model?.payload?.issuerName}"
                            ),
                            buttonEnabled = true,
                            checkBinModel = resource.model!!.payload,

                            )
                        // The redirect fires only for a non-empty phone; the default phone is the
                        // current search text.
                        if (phone.isNotEmpty()) {
                            redirect(
                                resource.model!!.payload!!
                            )
                        }
                    }

                    is Resource.Empty -> {
                        // Without a Context the error status carries a null message.
                        _uiState.value = uiState.value.copy(
                            phoneMobiResponseData = InputResponseData(
                                InputStatus.isError.name,
                                context?.getString(R.string.user_not_found)
                            ),
                            buttonEnabled = false,
                            isLoading = false
                        )
                    }

                    else -> {
                        _uiState.value = uiState.value.copy(
                            phoneMobiResponseData = InputResponseData(),
                            buttonEnabled = false,
                            isLoading = false
                        )
                    }
                }
            }
            .launchIn(viewModelScope)

    }

    /**
     * Loads contacts (passing true), gives each an opaque random colour, then moves contacts with
     * supportVisa true ahead of the rest. The sort is stable, so the repository order survives
     * within each group.
     */
    fun getContacts() {
        viewModelScope.launch {
            _contactsState.value =
                ContactsTransferToMobiState(
                    contactRepository.getContacts(true)!!.map {
                        // A new Random is created per contact, so colours change on every reload
                        // and are not tied to the contact.
                        val random = Random()
                        val red = random.nextInt(256)
                        val green = random.nextInt(256)
                        val blue = random.nextInt(256)
                        // nextInt(256) yields 0..255, the full range of the integer Color
                        // constructor, and alpha 255 is fully opaque.
                        val alpha = 255 // Opacity

                        val randomColor = Color(red, green, blue, alpha)

                        ContactModelData(
                            id = it.id,
                            name = it.name,
                            thumbUrl = it.thumbUrl,
                            isWallet = it.isWallet,
                            phone = it.phone,
                            firstChar = it.firstChar,
                            isFavorite = it.isFavorite,
                            initialName = it.initialName,
                            walletCountryId = it.walletCountryId,
                            color = randomColor,
                            supportVisa = it.supportVisa
                        )

                    }.sortedByDescending { it.supportVisa }
                )
            // Must follow the assignment above, because it reads the list just stored there; this
            // emission is what refreshes contactsData.
            _contactsData.emit(_contactsState.value.contactsMobi)
        }
    }

    /**
     * Looks up the first country whose code matches and prefills the field with its dial code,
     * placing the cursor at the end. For example, "+992" gives TextRange(4). Because the text then
     * equals the dial code, the contact list stays unfiltered.
     */
    fun getCountryCodes(code: String, countries: List<CountryCodesPayload>) {
        val selectedCountry = countries.firstOrNull { it.code == code }
        if (selectedCountry != null) {
            _uiState.value = uiState.value.copy(
                country = selectedCountry
            )
            _searchText.value =
                TextFieldValue(
                    text = selectedCountry.dial_code,
                    selection = TextRange(selectedCountry.dial_code.length)
                )
        } else {
            // Fallback used when no code matches. Its empty dial code leaves the field empty with
            // the cursor at 0, and its regex accepts 11 to 14 digits.
            val customCountry = CountryCodesPayload(
                name = CountryNames(
                    ru = "",
                    en = "",
                    tg = "",
                    uz = ""
                ),
                code = "+",
                dial_code = "",
                mcc = "",
                locationId = 0,
                format = "+## ############",
                regex = "^[0-9]{11,14}$"
            )
            _uiState.value = uiState.value.copy(
                country = customCountry
            )
            _searchText.value =
                TextFieldValue(
                    text = customCountry.dial_code,
                    selection = TextRange(customCountry.dial_code.length)
                )
        }
    }

    /**
     * Sends a JSON body with the gates fixed to WALLET as source and PROCARDPAY as destination,
     * the operation type TRANSFER, and the source country taken from SettingsHelper.
     */
    fun getCurrencyRateByGate(
        from: String,
        to: String
    ) {
        viewModelScope.launch {

            val jsonObject = JSONObject().apply {
                put("destCurrency", from)
                put("destGate", Gate.PROCARDPAY.type)
                put("operationType", OperationType.TRANSFER.value)
                put("sourceCountry", SettingsHelper.countryId)
                put("sourceCurrency", to)
                put("sourceGate", Gate.WALLET.type)
            }

            // Null emissions are skipped, so the last good rate stays visible. Each call starts
            // its own collector in viewModelScope.
            configRepository.getNewCurrencyRate(jsonObject.toString()).collect { currencyResponse ->
                if (currencyResponse != null) {
                    _rateState.value = currencyResponse
                }
            }
        }
    }

    /**
     * Only TextChanged has an effect; every other intent is ignored.
     */
    fun onEventDispatcher(intent: TransferCountriesByPhoneIntent) {
        when (intent) {
            is TransferCountriesByPhoneIntent.TextChanged -> _searchText.value = intent.text
            else -> {

            }
        }
    }

    /**
     * Clears only the lookup result and the button. The country, loading flag and stored
     * checkBinModel are kept.
     */
    fun reset() {
        _uiState.value = uiState.value.copy(
            phoneMobiResponseData = InputResponseData(),
            buttonEnabled = false,
        )
    }
}
