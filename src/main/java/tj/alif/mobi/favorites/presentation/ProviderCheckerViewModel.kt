/*
 * Loads a payment provider's form, can pre-fill it from a saved favorite, validates what the user
 * types and, for providers whose info has checkRequest set, checks the entered account remotely
 * before the next screen can open. A GetProviderById intent fills screenState and _fields. Field
 * edits from eventDispatcher land in _fields, and validateFields turns each debounced list into
 * updateList validation and then checkProvider. checkProvider drives sendProviderCheck and
 * accountFound, which openNextScreenEnabled combines with amountFieldStatus to set the button
 * flag. Field validation starts only once the UI calls validateFields; nothing in init starts it.
 */
package tj.alif.mobi.favorites.presentation

import android.util.Log

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

import org.json.JSONObject

import tj.alif.mobi.core.common.extensions.getValue
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.payment.CheckAccountPayload
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.models.providers.FieldState
import tj.alif.mobi.core.ui.models.providers.toFieldStates
import tj.alif.mobi.core.ui.models.providers.toProviderFieldsModelList
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.domain.usecase.favorites.FavoritesUseCase
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.domain.usecase.providers.ProviderCheckerUseCase
import tj.alif.mobi.favorites.presentation.model.intent.ProviderCheckerIntent
import tj.alif.mobi.favorites.presentation.model.uiState.ProviderCheckState

/**
 * Owns all screen state; the UI reads screenState, fields and amountFieldStatus and sends input
 * only through eventDispatcher and validateFields.
 */
@HiltViewModel
class ProviderCheckerViewModel @Inject constructor(
    private val getProvidersByIdUseCase: GetProvidersByIdUseCase,
    private val providerCheckerUseCase: ProviderCheckerUseCase,
    private val favoritesUseCase: FavoritesUseCase,
) : ViewModel() {

    /**
     * Holds the amount input. A non-empty value is one of the conditions for
     * openNextScreenEnabled, and validation of typed amounts starts only after OnAmountFocused
     * sets touched.
     */
    val amountFieldStatus = MutableStateFlow(FieldState(value = "", isError = false, touched = false))

    /**
     * Replaced by copy on every change, so each write must start from the current value or it
     * drops fields set elsewhere.
     */
    private val _screenState = mutableStateOf(ProviderCheckState())
    val screenState: State<ProviderCheckState> = _screenState

    /**
     * Provider form fields, rebuilt from the provider response and edited by id; validateFields
     * collects them.
     */
    private val _fields = MutableStateFlow<List<FieldState>>(emptyList())
    val fields: StateFlow<List<FieldState>> = _fields
        .asStateFlow()


    /**
     * Whether the last checkProvider pass found every field valid.
     */
    private val sendProviderCheck:MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Whether the last remote account check succeeded; it is reset to false whenever a new check
     * starts.
     */
    private val accountFound:MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Runs at construction so the button flag follows the three flows from the start.
     */
    init {
        openNextScreenEnabled()
    }

    /**
     * When checkRequest is not true, valid fields are enough; otherwise the account must also be
     * found. In both cases the amount must be non-empty. Example: checkRequest true, fields valid,
     * account not yet found, amount "10" gives false. The state write happens inside the combine
     * transform, so it runs on every combined emission; debounce only delays the Unit results,
     * which are discarded.
     */
    private fun openNextScreenEnabled() {
        combine(sendProviderCheck, amountFieldStatus, accountFound) { a, b, c ->
            val openNext = if (screenState.value.provider?.info?.checkRequest != true) {
                a
            } else {
                a && c
            }

            _screenState.value = screenState.value.copy(
                openNextScreenEnabled = openNext && b.value.isNotNullOrEmpty()
            )
        }.debounce(300L).launchIn(viewModelScope)
            .start()
    }

    /**
     * Pre-fills the form from the favorite stored for this service id. The favorite's amount goes
     * through Utils.diramToSomoni2, with an empty string passed when there is no favorite.
     */
    private suspend fun getFavorite(id: Int) {
        val favorite: FavoriteData? = favoritesUseCase.getFavoriteByServiceId(id)
        val amount = Utils.diramToSomoni2(favorite?.amount?.toString() ?: "")

        // Only the field with id "account" or "account_id" receives the saved payee account. Its
        // error and touched flags are reset so that it starts clean.
        val field =
            _fields.value.find { field -> field.id == "account" || field.id == "account_id" }

        _fields.value = fields.value.map { field1 ->
            if (field?.id == field1.id) {
                field1.copy(
                    value = favorite?.payeeAccount,
                    isError = false,
                    touched = false
                )
            } else field1
        }

        // The amount goes into both amountFieldStatus, which gates the button, and
        // screenState.amountField, which the screen shows.
        amountFieldStatus.value = amountFieldStatus.value.copy(
            value = amount
        )

        _screenState.value = _screenState.value.copy(
            amountField = amount,
        )
        // Checks right away instead of waiting for the debounced validateFields collector, so a
        // favorite's account is verified as soon as it is filled in.
        checkProvider(_fields.value)
    }


    /**
     * Id stored by the last successful load; getProviderById returns early when asked for it
     * again. For ownNumber providers it holds txnType, not the requested id. Example: request 5
     * with txnType "12" stores 12, so a second request for 5 loads again.
     */
    private var providerId = -3

    /**
     * Shows the page loader and then collects the provider flow. Every response switches the
     * loader back to RENDER, and only Success changes the provider and the fields.
     */
    private suspend fun getProviderById(id: Int) {

        Log.v("tag", "id $providerId $id")
        if (providerId == id) return

        _screenState.value = _screenState.value.copy(
            loaderState = LoaderState.LOADING
        )

        getProvidersByIdUseCase(id)
            .collectLatest { response ->
                _screenState.value = screenState.value.copy(
                    loaderState = LoaderState.RENDER
                )

                when (response) {

                    is ResultData.Error -> {

                    }

                    is ResultData.Success -> {
                        // hasAccountInfo is taken from info.accountInfo and defaults to false when
                        // the provider or its info is missing.
                        val checkRequest = response.data?.provider?.info?.accountInfo ?: false

                        val isOwnNumber = response.data?.provider?.type == "ownNumber"

                        providerId = if (isOwnNumber) {
                            response.data?.provider?.txnType?.toInt() ?: -1
                        } else {
                            response.data?.provider?.id ?: -1
                        }

                        // The provider kept in screenState carries the substituted id, and
                        // checkProvider later sends that id as providerId.
                        val providerData = response.data?.provider?.copy(
                            id = providerId
                        )

                        _screenState.value = screenState.value.copy(
                            title = (providerData?.title) ?: "",
                            provider = providerData,
                            hasAccountInfo = checkRequest,
                            ownMobileNumber = isOwnNumber,
                        )
                        // Replaces all fields with those of the new provider, which drops any
                        // values that were entered earlier.
                        _fields.value = response.data?.provider?.fields?.toFieldStates() ?: emptyList()
                    }

                    is ResultData.Empty -> {

                    }
                }
            }
    }

    fun eventDispatcher(intent: ProviderCheckerIntent) {
        when (intent) {

            is ProviderCheckerIntent.OnAmountChanged -> {

                // Trimmed so that surrounding spaces don't reach validation or the stored amount.
                val amount = intent.amount.trim()

                // Until OnAmountFocused has set touched, only screenState.amountField changes, and
                // amountFieldStatus keeps its old value.
                if (amountFieldStatus.value.touched) {
                    val state = FieldState(
                        value = amount,
                        error = UiText.DynamicString(""),
                        isError = false,
                        touched = true
                    )
                    // A non-null result is a string resource id, and it turns into the field's
                    // error message.
                    val errorId = UiUtils.getAmountErrorIdOrNull(state)

                    amountFieldStatus.value = if (errorId != null)
                        state.copy(
                            isError = true,
                            error = UiText.StringResource(errorId),
                        )
                    else state
                }

                _screenState.value = _screenState.value.copy(
                    amountField = amount,
                )
            }

            is ProviderCheckerIntent.GetProviderById -> {
                // getFavorite runs only after the provider flow finishes collecting, so the
                // favorite's account is written into that provider's fields. It also runs when
                // getProviderById returned early for an id it already had.
                viewModelScope.launch {
                    getProviderById(intent.id)
                    if (intent.isFav) getFavorite(intent.id)
                }

            }

            is ProviderCheckerIntent.OnAmountFocused -> {
                // Marks the amount as touched, which enables validation of later amount changes.
                amountFieldStatus.value = amountFieldStatus.value.copy(
                    touched = true
                )
            }

            is ProviderCheckerIntent.OnFieldTextChanged -> {
                // activeFieldId tells updateList which field to validate on the next debounced
                // pass.
                _screenState.value = _screenState.value.copy(
                    startFieldObserver = true,
                    activeFieldId = intent.fieldState.id,
                )
                // Stores the new text and clears isError but leaves the old error text, which
                // updateList rewrites after the debounce.
                _fields.value = _fields.value.map { fieldState ->
                    if (intent.fieldState.id == fieldState.id) {
                        fieldState.copy(
                            value = intent.fieldState.value,
                            isError = false,
                            touched = true
                        )
                    } else {
                        fieldState
                    }
                }

            }
        }
    }

    /**
     * Validates only the field whose id equals activeFieldId and writes its error flag and message
     * into _fields. When no field matches, nothing is written. StateFlow drops equal values, so a
     * second pass over a list that is already validated writes an equal list and ends the cycle.
     */
    private fun updateList(f: List<FieldState>) {


        for (item in f) {
            if (item.id == screenState.value.activeFieldId) {
                val errorId = UiUtils.getTextErrorIdOrNull(item)
                if (errorId != null) {
                    _fields.value = f.map { filed ->
                        if (item.id == filed.id) filed.copy(
                            isError = true,
                            error = UiText.StringResource(errorId),
                        ) else filed
                    }
                } else {
                    _fields.value = f.map { filed ->
                        if (item.id == filed.id) filed.copy(
                            isError = false,
                            error = UiText.DynamicString(""),
                        ) else filed
                    }
                }
            }
        }
    }

    /**
     * Account value sent in the last check. Because it starts empty, an empty or missing account
     * field never triggers a request.
     */
    private var checkedValue: String = ""
    private var checkAccountJob: Job? = null

    /**
     * Each call launches a further collector on fields, so calling it once per screen is enough.
     */
    fun validateFields() {
        viewModelScope.launch {

            fields
                .debounce(500L)
                .collect { f: List<FieldState> ->
                    if (_screenState.value.showErrorAlert) {
                        _screenState.value = _screenState.value.copy(
                            showErrorAlert = false,
                            alertMessage = ""
                        )
                        return@collect
                    }
                    updateList(f)
                    checkProvider(_fields.value)
                }
        }
    }

    /**
     * Publishes whether the fields are valid and, when the provider needs it, runs the remote
     * account check.
     */
    private fun checkProvider(f: List<FieldState>) {
        viewModelScope.launch {

            // Fields that are both touched and in error, or whose value fails validation, block
            // the check.
            val isValid = !f.any { (it.isError && it.touched) || UiUtils.getTextErrorIdOrNull(it) != null }
            sendProviderCheck.emit(false)
            sendProviderCheck.emit(isValid)

            // Only providers with checkRequest set to true get a remote check; for the rest, field
            // validity alone decides.
            val isCheckRequest = screenState.value.provider?.info?.checkRequest == true

            if (isValid && isCheckRequest) {
                val list = fields.value.toProviderFieldsModelList()

                val jsonFields = ProviderFieldsModel.toJsonArray(list)


                val jsonObject = JSONObject().apply {
                    put("destAccount", jsonFields.getValue("val"))
                    // Uses the id that getProviderById substituted, which is txnType for ownNumber
                    // providers.
                    put("providerId", screenState.value.provider?.id)
                    put("providerFields", jsonFields)
                }

                val account =
                    _fields.value.find { field -> field.id == "account" || field.id == "account_id" }

                // Skip the account check when the account value hasn't changed since the last check
                if (checkedValue == (account?.value ?: "")) return@launch

                checkedValue = account?.value ?: ""
                // A newer account check replaces any one still in flight.
                checkAccountJob?.cancel()
                // Records this launched coroutine's own Job so that the next check can cancel it.
                checkAccountJob = coroutineContext[Job]
                // Keeps the button disabled while a new account check is pending.
                accountFound.emit(false)

                providerCheckerUseCase.checkAccount(jsonObject)
                    .collectLatest { response ->
                        when (response) {
                            is Resource.Error -> {
                                // A failed check shows an alert with the server message and marks
                                // the account field as erroneous with the same text.
                                _screenState.value = screenState.value.copy(
                                    accountLoader = LoaderState.RENDER,
                                    alertMessage = response.message ?: "",
                                    showErrorAlert = true,
                                )

                                _fields.value = fields.value.map {
                                    if (account?.id == it.id) {
                                        it.copy(
                                            isError = true,
                                            error = UiText.DynamicString(response.message ?: ""),
                                        )
                                    } else it
                                }
                                accountFound.emit(false)
                            }
                            is Resource.Loading -> {
                                _screenState.value = screenState.value.copy(
                                    accountLoader = LoaderState.LOADING
                                )
                            }
                            is Resource.Success -> {

                                // The parsed payload supplies the account info text and an
                                // optional invoice amount.
                                val providerInfo = response.model?.info?.let {
                                    CheckAccountPayload.checkAccountParser(it)
                                }

                                // invoiceAmount replaces amountField and amountFieldStatus,
                                // which the button uses.
                                _screenState.value = screenState.value.copy(
                                    accountInfo = providerInfo?.message ?: "",
                                    accountLoader = LoaderState.RENDER,
                                    amountField = providerInfo?.invoiceAmount ?: screenState.value.amountField,
                                    showErrorAlert = false,
                                )
                                // Only a present invoice amount overwrites the amount the user
                                // entered.
                                providerInfo?.invoiceAmount?.let { invoice ->
                                    amountFieldStatus.value = amountFieldStatus.value.copy(value = invoice)
                                }

                                _fields.value = fields.value.map {
                                    if (account?.id == it.id) {
                                        it.copy(
                                            isError = false,
                                            error = UiText.DynamicString(""),
                                        )
                                    } else it
                                }
                                accountFound.emit(true)
                            }
                            else -> {
                                // Other response types switch on the page loader, not
                                // accountLoader.
                                _screenState.value = screenState.value.copy(
                                    loaderState = LoaderState.LOADING
                                )
                            }
                        }

                    }
            }
        }
    }

}
