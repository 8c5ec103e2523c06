/*
 * A ViewModel for a deposit screen. It loads a payment provider and its input fields, loads the
 * user's deposit accounts, validates and checks the entered account number, gates the Next button
 * and saves the payment as a favourite. The screen drives it through eventDispatcher, and OnInit
 * runs provider loading, account loading and the Next-button watcher in that order. validateFields
 * has to be started separately: after a 700 ms debounce of the field list it calls
 * checkAccountStatus. That check writes sendProviderCheck, which openNextScreenEnabled combines
 * with amountFieldStatus. All results go into _screenState, _accountsState and _fields, each
 * replaced by copy so that untouched properties keep their values.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import tj.alif.mobi.alifservices.domain.depositUseCase.DepositAccountUseCase
import tj.alif.mobi.alifservices.presentation.model.DepositAccountsState
import tj.alif.mobi.alifservices.presentation.model.DepositStatusState
import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.models.providers.FieldState
import tj.alif.mobi.core.ui.models.providers.toFieldStates
import tj.alif.mobi.core.ui.models.providers.toProviderFieldsModelList
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.domain.usecase.favorites.FavoritesUseCase
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase

/**
 * Hilt supplies the three use cases, and the screen reads everything else from the exposed
 * StateFlows.
 */
@HiltViewModel
class DepositStatusViewModel @Inject constructor(
    private val depositsListUseCase: DepositAccountUseCase,
    private val getProvidersByIdUseCase: GetProvidersByIdUseCase,
    private val favoritesUseCase: FavoritesUseCase
) : ViewModel() {

    /**
     * Every write below uses copy on the current value, so only the named properties change.
     */
    private val _screenState = MutableStateFlow(DepositStatusState())
    val screenState: StateFlow<DepositStatusState> = _screenState
    /**
     * This field is public and mutable. touched starts false, so OnAmountChanged leaves this value
     * alone until OnAmountFocused has run.
     */
    val amountFieldStatus = MutableStateFlow(FieldState(value = ""))

    private val _accountsState = MutableStateFlow(DepositAccountsState())
    val accountsState: StateFlow<DepositAccountsState> = _accountsState

    /**
     * getProviderById replaces the whole list, and OnFieldTextChanged and validateFields map
     * single entries by id. Account lookups search it for the id "account".
     */
    private val _fields = MutableStateFlow<List<FieldState>>(emptyList())
    val fields = _fields.asStateFlow()


    /**
     * Stays -1 until a provider response carries an id. getProviderById compares against it to
     * skip reloads, and createFavorite sends it as serviceId.
     */
    private var providerId = -1

    /**
     * Only a successful account check sets this to true. Failures and every validation pass reset
     * it to false, which keeps Next disabled while a check is pending.
     */
    private val sendProviderCheck = MutableStateFlow(false)

    /**
     * Set by OnMethodSelected. While it is null, createFavorite sends empty strings for currency,
     * method and payer account name.
     */
    private val _method = MutableStateFlow<PaymentMethodProps?>(null)
    private val method = _method.asStateFlow()

    /**
     * The function checks the status of an account and updates the screen state accordingly.
     */
    private fun checkAccountStatus() {
        // Runs in its own coroutine, so the validateFields collector that calls this is not held
        // up by the network check.
        viewModelScope.launch {
            // Uses the first field with id "account", or an empty string when none exists.
            val id = fields.value.filter { it.id == "account" }.map { it.value }.firstOrNull() ?: ""

            // With an empty id the use case is not called, and the screen shows "not found" with
            // an empty message.
            if (id.isEmpty()) {
                _screenState.value = screenState.value.copy(
                    accountInfo = "",
                    loaderState = LoaderState.RENDER,
                    hasAccountInfo = false,
                    accountNotFound = true,
                    accountNotFoundMessage = ""
                )
                return@launch
            }

            // collectLatest cancels handling of an earlier emission that is still suspended once
            // the flow emits again.
            depositsListUseCase.checkAccount(id).collectLatest { data ->
                when (data) {
                    is Resource.Success -> {
                        // Emitting first lets the combine in openNextScreenEnabled recompute the
                        // Next button before the account name appears.
                        sendProviderCheck.emit(true)
                        // The account name comes from the first payload entry, and is empty when
                        // the payload is null or empty.
                        _screenState.value = screenState.value.copy(
                            loaderState = LoaderState.RENDER,
                            hasAccountInfo = true,
                            accountInfo = data.model?.payload?.firstOrNull()?.contractor_initial
                                ?: "",
                            accountNotFound = false,
                        )
                    }

                    is Resource.Loading -> _screenState.value =
                        screenState.value.copy(loaderState = LoaderState.LOADING)

                    else -> {
                        // Every non-Success, non-Loading result counts as "account not found", and
                        // the flow's message is shown when present.
                        sendProviderCheck.emit(false)
                        _screenState.value = screenState.value.copy(
                            loaderState = LoaderState.RENDER,
                            hasAccountInfo = false,
                            accountNotFound = true,
                            accountInfo = "",
                            accountNotFoundMessage = data.message ?: "",
                        )
                    }
                }
            }
        }
    }

    private fun createFavorite() {
        // first throws NoSuchElementException when no field has id "account" or "account_id", for
        // example before the provider has loaded.
        val field = fields.value.first { item -> item.id == "account" || item.id == "account_id" }
        val id = field.value
        // amount and favAmount both get the same converted amountField. categoryId falls back to 0
        // and payeeAccountName to null while no provider is loaded.
        val data = FavoriteData(
            title = screenState.value.title,
            operationType = "payment",
            serviceId = providerId.toLong(),
            amount = Utils.somoniToDiram(screenState.value.amountField),
            currency = method.value?.currencyCode.orEmpty(),
            payeeAccount = id.toString(),
            method = method.value?.method.orEmpty(),
            payerAccountName = method.value?.accountName.orEmpty(),
            uuid = UUID.randomUUID().toString(),
            providerFields = fields.value.toProviderFieldsModelList(),
            categoryId = (screenState.value.provider?.categoryId ?: 0),
            payeeAccountName = screenState.value.provider?.categoryName,
            favAmount = Utils.somoniToDiram(screenState.value.amountField),
        )
        // The favourite data is captured before launching, so later edits do not change what is
        // sent.
        viewModelScope.launch {
            // On Success, onDepositSavedToFavorite is raised for the screen to react to, and
            // OnSaved lowers it again.
            favoritesUseCase.createFavorite(data).collect { res ->
                when (res) {
                    is Resource.Success -> {
                        _screenState.value = screenState.value.copy(
                            loaderState = LoaderState.RENDER,
                            onDepositSavedToFavorite = true,
                        )
                    }

                    is Resource.Loading -> {
                        _screenState.value = screenState.value.copy(
                            loaderState = LoaderState.LOADING,
                            onDepositSavedToFavorite = false,
                        )
                    }

                    is Resource.Error -> {
                        _screenState.value = screenState.value.copy(
                            loaderState = LoaderState.RENDER,
                            onDepositSavedToFavorite = false
                        )
                    }

                    else -> _screenState.value =
                        screenState.value.copy(loaderState = LoaderState.LOADING, onDepositSavedToFavorite = false)
                }
            }
        }
    }

    /**
     * Asynchronously retrieves a list of accounts and updates the corresponding state.
     */
    private suspend fun getAccountList(isFav: Boolean) {
        // The loader is shown before collection begins.
        _accountsState.value = accountsState.value.copy(loaderState = LoaderState.LOADING)
        depositsListUseCase.getAccountList().collectLatest {
            // Only Success replaces the account list, so other results keep earlier accounts. The
            // picker sheet opens only when the screen was not started from a favourite.
            if (it is Resource.Success) {
                _accountsState.value = accountsState.value.copy(
                    accounts = it.model?.payload,
                    showBottomSheet = !isFav
                )
            }
            // Every emission, whatever its type, ends by setting RENDER.
            _accountsState.value = accountsState.value.copy(loaderState = LoaderState.RENDER)
        }
    }

    /**
     * Asynchronously retrieves provider information and fields for a specific deposit provider.
     *
     * @param id The ID of the deposit provider to retrieve information for. Defaults to 10.
     */
    private suspend fun getProviderById(id: Int = 10) {
        // The first call always proceeds because providerId starts at -1.
        if (providerId == id) return
        _screenState.value = screenState.value.copy(loaderState = LoaderState.LOADING)
        // Each emission switches the loader back to RENDER before the result is examined.
        getProvidersByIdUseCase(id).collectLatest { data ->
            _screenState.value = screenState.value.copy(loaderState = LoaderState.RENDER)
            when (data) {
                is ResultData.Success -> {
                    // This reads the provider already held in state, before this response is
                    // stored. On the first load that provider is null, so hasAccountInfo becomes
                    // false.
                    val needAccoutInfo = screenState.value.provider?.info?.accountInfo ?: false

                    // A response without a provider id resets this to -1, so a later call with the
                    // same id will not be skipped.
                    providerId = data.data?.provider?.id ?: -1

                    _screenState.value = screenState.value.copy(
                        title = data.data?.provider?.title ?: "",
                        provider = data.data?.provider,
                        hasAccountInfo = needAccoutInfo,
                    )
                    // The new field states replace the old ones, and input entered before this
                    // point is lost.
                    _fields.value = data.data?.provider?.fields?.toFieldStates() ?: emptyList()
                }

                else -> {}
            }
        }
    }


    /**
     * The function enables the "Next" button when the account is checked and the amount is not empty.
     */
    private fun openNextScreenEnabled() {
        // Both sources are StateFlows, so the block runs once right away and again on every change
        // of either. For example, a check result of true with amount "" gives false, and amount
        // "5" then gives true. amountFieldStatus only updates after focus, so text typed before
        // focusing does not enable Next.
        sendProviderCheck
            .combine(amountFieldStatus) { isFieldsValid, amountField ->
                val isAmountNotEmpty = !amountField.value.isNullOrEmpty()
                _screenState.value =
                    screenState.value.copy(openNextScreenEnabled = isFieldsValid && isAmountNotEmpty)
            }.launchIn(viewModelScope).also {
                it.start()
            }
    }

    /**
     * This function is a hub for handling different user intents and actions in a Kotlin-based app.
     *
     * @param intent The intent or action that needs to be processed.
     */
    fun eventDispatcher(intent: DepositStatusIntent) {
        when (intent) {
            is DepositStatusIntent.OnInit -> {
                // Each step suspends until its flow completes, so accounts load only after the
                // provider, and the watcher starts last. A repeated OnInit starts another watcher.
                viewModelScope.launch {
                    getProviderById()
                    getAccountList(intent.isFav)
                    openNextScreenEnabled()
                }
            }

            is DepositStatusIntent.OnMethodSelected -> _method.value = intent.methodSelected

            is DepositStatusIntent.OnAccountSelected -> {
                // The chosen account is stored and the sheet closed even when no fields are
                // loaded.
                _accountsState.value =
                    accountsState.value.copy(activeAccount = intent.account, showBottomSheet = false)
                // This requires provider fields with an "account" id; the selection is not applied
                // to the fields when none is loaded yet.
                val account = _fields.value.firstOrNull { it.id == "account" } ?: return
                // Clears the previous account name so it is not shown for the new number.
                _screenState.value =
                    screenState.value.copy(hasAccountInfo = false, accountInfo = "")
                // Routes the contract number through OnFieldTextChanged. That marks the field
                // touched and makes "account" the active field, which lets validateFields'
                // debounced pass check it.
                eventDispatcher(
                    DepositStatusIntent.OnFieldTextChanged(
                        account.copy(
                            value = intent.account.contract_number
                        )
                    )
                )
            }

            is DepositStatusIntent.OnFieldTextChanged -> {
                // Any edit clears the "not found" state, and activeFieldId decides whether
                // validateFields runs checks.
                _screenState.value =
                    screenState.value.copy(
                        startFieldObserver = true,
                        activeFieldId = intent.fieldState.id,
                        accountNotFound = false,
                        accountNotFoundMessage = ""
                    )

                // Only the entry with the matching id changes, and its error is cleared until the
                // next validation.
                _fields.value = _fields.value.map {
                    if (intent.fieldState.id == it.id) {
                        it.copy(value = intent.fieldState.value, isError = false, touched = true)
                    } else it
                }
            }

            is DepositStatusIntent.OnAmountChanged -> {
                // The amount is trimmed before validation and before being stored.
                val amountField = intent.amount.trim()
                // Before focus has marked the field touched, the validation state keeps its
                // initial empty value.
                if (amountFieldStatus.value.touched) {
                    amountFieldStatus.value = FieldState(value = amountField, isError = false, touched = true).run {
                        // UiUtils gives a string resource id for an invalid amount or null. A
                        // non-null id keeps the trimmed value but flags the error.
                        when (val errorMessageId = UiUtils.getAmountErrorIdOrNull(this)) {
                            null -> copy(value = amountField)
                            else -> copy(error = UiText.StringResource(errorMessageId), isError = true)
                        }
                    }

                }
                // Always stored, whether or not validation ran, and createFavorite reads it from
                // here.
                _screenState.value = screenState.value.copy(amountField = amountField)
            }

            is DepositStatusIntent.OnAmountFocused -> {
                amountFieldStatus.value = amountFieldStatus.value.copy(touched = true)
            }

            is DepositStatusIntent.OnCreateFavorite -> createFavorite()

            is DepositStatusIntent.OnSaved -> _screenState.value =
                screenState.value.copy(loaderState = LoaderState.RENDER, onDepositSavedToFavorite = false)
        }
    }

    /**
     * The screen must call this once to start validation, and each call adds another collector.
     */
    @FlowPreview
    fun validateFields() {
        viewModelScope.launch {
            // A list is processed only after it stays unchanged for 700 ms, so fast typing
            // validates only the final text.
            fields.debounce(700L).collect { fields ->
                fields.forEach { field ->
                    if (screenState.value.activeFieldId == "account") {
                        when (val errorMessage = UiUtils.getTextErrorIdOrNull(field)) {
                            null -> _fields.value = _fields.value.map {
                                if (field.id == it.id) it.copy(
                                    isError = false,
                                    error = UiText.DynamicString("")
                                ) else it
                            }
                            else -> _fields.value = _fields.value.map {
                                if (field.id == it.id)
                                    it.copy(
                                        isError = true,
                                        error = UiText.StringResource(errorMessage)
                                    )
                                else it
                            }
                        }
                        // Next is disabled until the new check result arrives.
                        sendProviderCheck.emit(false)
                        val filtered = _fields.value.filter { it.id == "account" }

                        // The check runs unless an account field is both in error and touched. An
                        // empty account value is handled inside checkAccountStatus.
                        if (filtered.none { it.isError && it.touched }) {
                            checkAccountStatus()
                        }
                    }
                }
            }
        }
    }
}
