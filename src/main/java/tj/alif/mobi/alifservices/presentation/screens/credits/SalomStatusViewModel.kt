/*
 * Drives a credit status screen: on creation it loads provider 10's form fields and the user's
 * credit lines, and starts a debounced watcher that looks up tranches for the "account" field.
 * Screen intents update the field list and amount through `eventDispatcher`. The UI must call
 * `validateFields` to start the debounced check of the active field. That check then feeds
 * `sendProviderCheck` and triggers the watcher. All of this is shared through `screenState`,
 * `accountsState` and `fields`, which several coroutines update with read-copy-write steps.
 */
package tj.alif.mobi.alifservices.presentation.screens.credits

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import tj.alif.mobi.alifservices.domain.creditsUseCase.UserCreditsUseCase
import tj.alif.mobi.alifservices.presentation.model.CreditAccountsState
import tj.alif.mobi.alifservices.presentation.model.CreditStatusState
import tj.alif.mobi.alifservices.presentation.model.intent.CreditStatusIntent
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.models.providers.FieldState
import tj.alif.mobi.core.ui.models.providers.toFieldStates
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase

@HiltViewModel
class SalomStatusViewModel @Inject constructor(
    private val creditsUseCase: UserCreditsUseCase,
    private val getProvidersByIdUseCase: GetProvidersByIdUseCase
) : ViewModel() {
    /**
     * Compose state for the screen; every writer copies the current value, so fields not named in
     * a copy are kept.
     */
    private val _screenState = mutableStateOf(CreditStatusState())
    val screenState: State<CreditStatusState> = _screenState

    /**
     * Written only by the OnAmountChanged intent, and holds the trimmed amount with its validation
     * error.
     */
    val amountFieldStatus: MutableState<FieldState> = mutableStateOf(FieldState(value = "", touched = false))
    private val _accountsState = MutableStateFlow(CreditAccountsState())
    val accountsState: StateFlow<CreditAccountsState> = _accountsState

    /**
     * Built from the loaded provider's fields; the entry with id "account" is what the tranche
     * lookup sends.
     */
    private val _fields = MutableStateFlow<List<FieldState>>(listOf())
    val fields: StateFlow<List<FieldState>> = _fields.asStateFlow()
    /**
     * -1 means no provider is loaded; getProviderById returns early when the requested id already
     * equals this.
     */
    private var providerId = -1
    /**
     * True asks for a tranche lookup; validateFields sets it to whether no touched field has an
     * error.
     */
    private val sendProviderCheck = MutableStateFlow(false)

    /**
     * Each call launches its own coroutine, so the three loads run concurrently rather than in
     * this order.
     */
    init {
        getProviderById()
        getAccountList()
        checkAccountStatus()
    }

    @OptIn(FlowPreview::class)
    private fun checkAccountStatus() {
        viewModelScope.launch {
            // debounce waits for 500 ms without a new value, and collectLatest cancels a running
            // lookup when a newer value arrives; false values do nothing.
            sendProviderCheck.debounce(500).collectLatest { isValid ->
                if (isValid) {
                    _screenState.value =
                        screenState.value.copy(
                            loaderState = LoaderState.LOADING
                        )
                    // Value of the first field with id "account", or null when there is none,
                    // which is then sent as an empty string.
                    val providerAccount = fields.value
                        .filter { it.id == "account" }
                        .map { it.value }
                        .firstOrNull()
                    creditsUseCase.getUserTranches(
                        providerAccount ?: ""
                    ).collectLatest {
                        // On success the info is the first credit line's number, or "" if there
                        // are no lines; any other resource clears the account info.
                        if (it is Resource.Success) {
                            _screenState.value =
                                screenState.value.copy(
                                    loaderState = LoaderState.RENDER,
                                    hasAccountInfo = true,
                                    accountInfo = it.model?.creditLines?.firstOrNull()?.creditLineNumber
                                        ?: ""
                                )
                        } else {
                            _screenState.value =
                                screenState.value.copy(
                                    loaderState = LoaderState.RENDER,
                                    hasAccountInfo = false,
                                    accountInfo = ""
                                )
                        }
                    }
                }
            }
        }
    }

    private fun getAccountList() {
        viewModelScope.launch {
            // LOADING is set before collecting and replaced by RENDER after every emission,
            // whatever its result.
            _accountsState.value = accountsState.value.copy(
                loaderState = LoaderState.LOADING
            )
            creditsUseCase.getUserCreditsInfo().collectLatest {
                // Only a success fills the tranche list and opens the selection dialog; a failure
                // leaves the previous list.
                if (it is Resource.Success) {
                    _accountsState.value = accountsState.value.copy(
                        showTranchesDialog = true,
                        tranches = it.model?.creditLines
                    )
                }
                _accountsState.value = accountsState.value.copy(
                    loaderState = LoaderState.RENDER
                )
            }
        }
    }

    /**
     * Defaults to provider 10; a repeat call for the loaded id starts no request.
     */
    private fun getProviderById(id: Int = 10) {
        if (providerId == id) return
        viewModelScope.launch {
            _screenState.value =
                screenState.value.copy(
                    loaderState = LoaderState.LOADING
                )
            // Every emission switches the loader back to RENDER before its result is checked.
            getProvidersByIdUseCase(id).collectLatest { serviceData ->
                _screenState.value = screenState.value.copy(
                    loaderState = LoaderState.RENDER
                )
                if (serviceData is ResultData.Success) {
                    // Read from the provider already in state, before it is replaced, so on the
                    // first load (provider null) this is false.
                    val showInfo = screenState.value.provider?.info?.accountInfo ?: false
                    // Stays -1 if the response has no provider, so a later call for the same id
                    // still loads.
                    providerId = serviceData.data?.provider?.id ?: -1
                    _screenState.value =
                        screenState.value.copy(
                            title = serviceData.data?.provider?.title ?: "",
                            provider = serviceData.data?.provider,
                            hasAccountInfo = showInfo
                        )
                    // Replaces the whole field list, dropping any typed values and errors.
                    _fields.value = serviceData.data?.provider?.fields?.toFieldStates() ?: emptyList()
                }
            }
        }
    }

    fun eventDispatcher(screenEvent: CreditStatusIntent) {
        when (screenEvent) {
            is CreditStatusIntent.OnAccountSelected -> {
                // Choosing a tranche stores it and closes the dialog.
                _accountsState.value =
                    accountsState.value.copy(
                        activeTranche = screenEvent.account,
                        showTranchesDialog = false
                    )
                // This needs a field with id "account". Nothing more happens if fields are not
                // loaded yet.
                val accountField = fields.value.firstOrNull { fieldState -> fieldState.id == "account" } ?: return
                // Resetting to false lets the next true from validateFields count as a new value
                // of the StateFlow.
                sendProviderCheck.value = false
                // Goes through the text-changed path, so the account field gets the tranche
                // number, is marked touched and becomes the active field.
                eventDispatcher(
                    CreditStatusIntent.OnFieldTextChanged(
                        accountField.copy(value = screenEvent.account.number)
                    )
                )
                // Clears info from the previous account until the new lookup returns.
                _screenState.value =
                    screenState.value.copy(
                        hasAccountInfo = false,
                        accountInfo = ""
                    )
            }

            is CreditStatusIntent.OnAmountChanged -> {
                // Trims the input, for example " 150 " becomes "150", before validating and
                // storing it.
                val amount = screenEvent.amount.trim()
                val fieldState =
                    FieldState(value = amount, isError = false, touched = true)
                // Returns an error string resource id, or null when the amount is valid.
                val amountError = UiUtils.getAmountErrorIdOrNull(fieldState)
                _screenState.value =
                    screenState.value.copy(
                        amountField = amount
                    )
                amountFieldStatus.value = if (amountError != null) {
                    fieldState.copy(isError = true, error = UiText.StringResource(amountError))
                } else {
                    fieldState
                }
            }

            is CreditStatusIntent.OnFieldTextChanged -> {
                // activeFieldId chooses which field validateFields checks next.
                _screenState.value =
                    screenState.value.copy(
                        startFieldObserver = true,
                        activeFieldId = screenEvent.fieldState.id
                    )
                _fields.value =
                    fields.value.map {
                        // Only the field with the matching id gets the new value and touched =
                        // true; the others are kept as they are.
                        if (screenEvent.fieldState.id == it.id) {
                            it.copy(value = screenEvent.fieldState.value, touched = true)
                        } else {
                            it
                        }
                    }
            }
        }
    }

    /**
     * Each call starts another collector on fields, and nothing validates or triggers a lookup
     * until it is called.
     */
    @OptIn(FlowPreview::class)
    fun validateFields() {
        viewModelScope.launch {
            // Waits for 500 ms without a field change, then checks the latest list.
            fields
                .debounce(500)
                .collect { fieldStates ->
                    fieldStates.forEach { fieldState ->
                        if (fieldState.id == screenState.value.activeFieldId) {
                            // Only the active field is validated; the error flags of other fields
                            // are left as they are.
                            val error = UiUtils.getTextErrorIdOrNull(
                                fieldState
                            )
                            if (error != null) {
                                // Writes back into fields, which this collector also observes, so
                                // the updated list passes through the debounce again.
                                _fields.value =
                                    fieldStates.map {
                                        if (fieldState.id == it.id) {
                                            it.copy(
                                                isError = true,
                                                error = UiText.StringResource(error)
                                            )
                                        } else {
                                            it
                                        }
                                    }
                            } else {
                                _fields.value =
                                    fieldStates.map {
                                        if (fieldState.id == it.id) {
                                            it.copy(
                                                isError = false,
                                                error = UiText.DynamicString("")
                                            )
                                        } else {
                                            it
                                        }
                                    }
                            }
                        }
                    }

                    // Request the status check only when no touched field has an error
                    launch {
                        // For example, one touched field with an error emits false, so no lookup
                        // runs; untouched fields with errors do not block it.
                        sendProviderCheck.emit(_fields.value.none { it.isError && it.touched })
                    }
                }
        }
    }
}
