/*
 * Holds the state for a screen that saves a provider payment as a favorite, from loading the
 * provider through field validation and an optional remote account check to the create call.
 * eventDispatcher takes UI intents and writes into _fields, amountFieldStatus, _method and
 * _screenState. The debounced collector started by validateFields marks field errors and then runs
 * checkProvider, which sets sendProviderCheck and accountFound. The combine pipeline started in
 * init reads those two flags and amountFieldStatus to set openNextScreenEnabled. createFavorite
 * builds a FavoriteData from the current fields, amount and selected method, and sets the success
 * navigation when the save succeeds.
 */
package tj.alif.mobi.favorites.presentation.screens.addToFavorite

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import java.util.UUID
import org.json.JSONObject
import tj.alif.mobi.core.common.extensions.getValue
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.payment.CheckAccountPayload
import tj.alif.mobi.core.model.payment.PaymentMethodProps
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
import tj.alif.mobi.favorites.presentation.model.intent.FavoritesIntent
import tj.alif.mobi.favorites.presentation.model.uiState.ProviderCheckState
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent

/**
 * Hilt injects the three use cases; the three load-provider, check-account and create-favorite
 * paths each go through exactly one of them.
 */
@HiltViewModel
internal class AddToFavoriteViewModel @Inject constructor(
    private val getProvidersByIdUseCase: GetProvidersByIdUseCase,
    private val providerCheckerUseCase: ProviderCheckerUseCase,
    private val favoritesUseCase: FavoritesUseCase,
) : ViewModel() {

    /**
     * Public and mutable; it is one of the three inputs of the combine in openNextScreenEnabled,
     * so any write to it recomputes whether the next step is enabled.
     */
    val amountFieldStatus = MutableStateFlow(FieldState(value = "", isError = false, touched = false))

    /**
     * Compose State read by the UI; every update copies the whole ProviderCheckState, so writes
     * from different coroutines each rebuild it from the current value.
     */
    private val _screenState = mutableStateOf(ProviderCheckState())
    val screenState: State<ProviderCheckState> get() = _screenState

    /**
     * The provider's input fields; each change feeds the debounced collector in validateFields.
     */
    private val _fields = MutableStateFlow<List<FieldState>>(emptyList())
    val fields = _fields.asStateFlow()

    /**
     * True when no touched field has an error; the combine reads it.
     */
    private val sendProviderCheck = MutableStateFlow(false)
    /**
     * True only after the latest account check succeeded; cleared when a new check starts or one
     * fails.
     */
    private val accountFound = MutableStateFlow(false)

    /**
     * Id of the loaded provider, -1 until one loads; getProviderById uses it to skip reloading the
     * same id, and createFavorite uses it as serviceId.
     */
    private var providerId = -1

    /**
     * For payment method
     * */
    private val _method = MutableStateFlow<PaymentMethodProps?>(null)
    private val method = _method.asStateFlow()

    /**
     * Nothing validates until this is called; each call launches its own collector on fields.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    fun validateFields() {
        viewModelScope.launch {
            // Only a list that stayed unchanged for 500 ms is handled, so fast typing produces one
            // pass.
            fields.debounce(500)
                .collect { list ->
                    if (screenState.value.showErrorAlert) {
                        // While an error alert is shown, the next settled list only clears the
                        // alert and skips validation for that pass.
                        _screenState.value = _screenState.value.copy(showErrorAlert = false, alertMessage = "")
                        return@collect
                    }
                    // updateList writes back to _fields, and fields re-emits when the new list is
                    // not equal to the current one, so this collector can run again on its own
                    // output.
                    updateList(list)
                    // Reads _fields.value rather than list so the check sees the error flags
                    // updateList just set.
                    checkProvider(_fields.value)
                }
        }
    }

    /**
     * Re-evaluates only the field whose id matches activeFieldId: it sets that field's error from
     * UiUtils.getTextErrorIdOrNull, or clears it when no error id comes back, and leaves every
     * other field as it is.
     */
    private fun updateList(list: List<FieldState>) {
        list.forEach { element ->
            if (element.id == screenState.value.activeFieldId) {
                if (UiUtils.getTextErrorIdOrNull(element) != null) {
                    _fields.value = list.map {
                        if (element.id == it.id) it.copy(
                            isError = true,
                            error = UiText.StringResource(UiUtils.getTextErrorIdOrNull(element)!!)
                        ) else it
                    }
                } else _fields.value = list.map {
                    if (element.id == it.id) it.copy(
                        isError = false,
                        error = UiText.DynamicString("")
                    ) else it
                }
            }
        }
    }

    private var checkedValue = ""
    private var checkAccountJob: Job? = null

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private fun checkProvider(list: List<FieldState>) {
        viewModelScope.launch {
            // Untouched fields never block. For example, an empty untouched field flagged as an
            // error still gives true, while the same field gives false once it is touched.
            val isValid = list.none { field -> field.isError && field.touched }
            // Emitting false first makes sure the StateFlow changes even when isValid is true
            // again, so the combine recomputes with the provider as it is now.
            sendProviderCheck.emit(false)
            sendProviderCheck.emit(isValid)
            // The remote account check runs only for providers whose info.checkRequest is true;
            // for other providers, sendProviderCheck alone drives the enable state.
            if (isValid && screenState.value.provider?.info?.checkRequest ==  true) {
                val fieldModels = fields.value.toProviderFieldsModelList()
                val jsonArray = ProviderFieldsModel.toJsonArray(fieldModels)

                val payloadCheck = JSONObject().apply {
                    // This local shadows the class field: own-mobile providers send txnType as an
                    // Int, and all others send their provider id.
                    val providerId = if (screenState.value.isOwnMobile)
                        screenState.value.provider?.txnType?.toInt()
                    else screenState.value.provider?.id

                    put("destAccount", jsonArray.getValue("val"))
                    put("providerId", providerId)
                    put("providerFields", jsonArray)
                }

                // The account is whichever field has the id account or account_id.
                val accountField = fields.value.find { field ->
                    field.id == "account" || field.id == "account_id"
                }

                // This skips the request when the account value equals the last one checked, for
                // example when only a non-account field changed. The value is recorded before the
                // request, so after an error the same value is not sent again until it changes.
                if (checkedValue == accountField?.value.orEmpty())
                    return@launch

                checkedValue = accountField?.value.orEmpty()
                // A newer account check replaces any one still in flight.
                checkAccountJob?.cancel()
                // Stores the job of this launch, so the next new account value can cancel this
                // check.
                checkAccountJob = coroutineContext[Job]
                // Disables the next step while the new check is pending.
                accountFound.emit(false)

                providerCheckerUseCase.checkAccount(payloadCheck)
                    .collectLatest { resource ->
                        when (resource) {
                            is Resource.Success -> {
                                // The account payload is parsed from model.info; it is null when
                                // the model or info is missing.
                                val account =
                                    resource.model?.info?.let {
                                        CheckAccountPayload.checkAccountParser(it)
                                    }

                                // The invoice amount from the check replaces the entered amount
                                // only when the parser supplies one. accountInfo becomes empty
                                // when there is no message.
                                _screenState.value = _screenState.value.copy(
                                    loaderState = LoaderState.RENDER,
                                    amountField = account?.invoiceAmount
                                        ?: screenState.value.amountField,
                                    accountInfo = account?.message ?: "",
                                    showErrorAlert = false
                                )

                                // This clears any earlier error on the account field only.
                                _fields.value = fields.value.map { field ->
                                    if (accountField?.id == field.id)
                                        field.copy(
                                            error = UiText.DynamicString(""),
                                            isError = false
                                        ) else field
                                }
                                // Together with sendProviderCheck, this lets the combine enable
                                // the next step.
                                accountFound.emit(true)
                            }
                            is Resource.Loading -> {
                                _screenState.value =
                                    _screenState.value.copy(loaderState = LoaderState.LOADING)
                            }
                            is Resource.Error -> {
                                // The failure message goes both to the alert and to the account
                                // field's error text, and accountFound is cleared.
                                _screenState.value = screenState.value.copy(
                                    loaderState = LoaderState.RENDER,
                                    showErrorAlert = true,
                                    alertMessage = resource.message ?: ""
                                )
                                _fields.value = fields.value.map { field ->
                                    if (accountField?.id == field.id)
                                        field.copy(
                                            error = UiText.DynamicString(resource.message ?: ""),
                                            isError = true
                                        ) else field
                                }
                                accountFound.emit(false)
                            }
                            else -> {
                                // Any other resource state is shown as loading.
                                _screenState.value = screenState.value.copy(loaderState = LoaderState.LOADING)
                            }
                        }
                    }
            }
        }
    }

    private fun createFavorite() {
        // The fields must include one with id account or account_id, because first throws
        // NoSuchElementException otherwise.
        val account = fields.value.first { field ->
            field.id == "account" || field.id == "account_id"
        }.value

        // Falls back to category 0 when no provider is loaded.
        val groupCategory = screenState.value.provider?.categoryId ?: 0

        // Own-mobile uses txnType as a Long, and serviceId falls to 0 if that is null; otherwise
        // the stored providerId is used, which is -1 if the load found no provider.
        val providerAccountId = if (screenState.value.isOwnMobile)
            screenState.value.provider?.txnType?.toLong()
        else providerId.toLong()

        val title = screenState.value.title

        // commission and paymentAmount both take the entered amount converted by somoniToDiram.
        // With no method selected, customerId, paymentMethod and currencyCode become empty
        // strings.
        val favoriteData = FavoriteData(
            title = title,
            payeeAccount = account.toString(),
            uuid = UUID.randomUUID().toString(),
            amount = Utils.somoniToDiram(screenState.value.amountField),
            providerFields = fields.value.toProviderFieldsModelList(),
            payerAccountName = method.value?.accountName.orEmpty(),
            categoryId = groupCategory,
            payeeAccountName = screenState.value.provider?.categoryName,
            method = method.value?.method.orEmpty(),
            serviceId = providerAccountId ?: 0,
            favAmount = Utils.somoniToDiram(screenState.value.amountField),
            currency = method.value?.currencyCode.orEmpty(),
            operationType = "payment"
        )

        // The favorite is sent once, and loader and alert state follow the resource states of the
        // result.
        viewModelScope.launch {
            // On success it navigates to the success page with blank amount, name and currency,
            // action "save" and isFav true.
            favoritesUseCase.createFavorite(favoriteData)
                .collect { resource ->
                    when (resource) {
                        is Resource.Success -> _screenState.value = _screenState.value.copy(
                            loaderState = LoaderState.RENDER,
                            navigation = AutoPaymentNavIntent.NavigateToSuccessPage(
                                amount = "",
                                name = "",
                                desc = UiText.DynamicString(""),
                                currency = "",
                                status = TransactionStatus.SUCCESS,
                                action = "save",
                                isFav = true
                            )
                        )
                        is Resource.Loading -> _screenState.value =
                            _screenState.value.copy(loaderState = LoaderState.LOADING)
                        is Resource.Error -> _screenState.value = _screenState.value.copy(
                            loaderState = LoaderState.RENDER,
                            showErrorAlert = true,
                            alertMessage = resource.message ?: ""
                        )
                        else -> _screenState.value =
                            _screenState.value.copy(loaderState = LoaderState.LOADING)
                    }
                }
        }
    }

    /** End of check account logic **/

    init {
        // Starts the enable-state pipeline as soon as the view model exists.
        openNextScreenEnabled()
    }

    /**
     * Skips the load when this id is already loaded; loading another id replaces the provider,
     * title and fields.
     */
    private suspend fun getProviderById(id: Int, isOwnMobile: Boolean) {
        if (providerId == id) return

        _screenState.value = _screenState.value.copy(loaderState = LoaderState.LOADING)

        // Each emission first resets the loader to RENDER. Error and Empty change nothing else, so
        // the previous provider and fields stay.
        getProvidersByIdUseCase(id).collectLatest { data ->

            _screenState.value = _screenState.value
                .copy(loaderState = LoaderState.RENDER)
            when (data) {
                is ResultData.Success -> {
                    val provider = data.data?.provider
                    // hasAccountInfo comes from info.accountInfo, which is a flag separate from
                    // checkRequest; it defaults to false.
                    val isCheckAccountEnabled = provider?.info?.accountInfo ?: false

                    providerId = provider?.id ?: -1

                    _screenState.value =
                        _screenState.value.copy(provider = provider, title = provider?.title ?: "", hasAccountInfo = isCheckAccountEnabled, isOwnMobile = isOwnMobile)
                    // Replacing the fields starts a new validation pass through the fields flow.
                    _fields.value = provider?.fields?.toFieldStates() ?: emptyList()
                }

                is ResultData.Error -> {}

                is ResultData.Empty -> {}
            }
        }
    }

    @OptIn(FlowPreview::class)
    private fun openNextScreenEnabled() {
        // This runs whenever any of the three flows changes. It reads checkRequest from the
        // current screen state, not from a flow, so a provider change alone does not trigger it.
        combine(
            sendProviderCheck,
            amountFieldStatus,
            accountFound
        ) { sendProviderCheck, amount, accountFound ->
            val isProviderCheckAvailable = screenState.value.provider?.info?.checkRequest ?: false
            // For example, with checkRequest true, sendProviderCheck true and accountFound false,
            // the result is false; with checkRequest false, sendProviderCheck alone decides.
            val isValid =
                if (isProviderCheckAvailable) accountFound && sendProviderCheck
                else sendProviderCheck

            // The amount must also be non-empty, taken from amountFieldStatus, which is only
            // updated once the amount was focused.
            _screenState.value = _screenState.value.copy(
                openNextScreenEnabled = isValid && amount.value.isNotNullOrEmpty()
            )
        }.debounce(300).launchIn(viewModelScope).start()
    }

    fun eventDispatcher(intent: FavoritesIntent) {
        when (intent) {
            is FavoritesIntent.GetProviderById -> {
                viewModelScope.launch {
                    // intent.isFav is passed on as isOwnMobile.
                    getProviderById(intent.id, intent.isFav)
                }
            }

            is FavoritesIntent.OnAmountChanged -> {
                // Surrounding spaces are removed before validating and storing the amount.
                val amount = intent.amount.trim()
                // The amount is validated and stored in amountFieldStatus only after the field was
                // focused; before that, only screenState.amountField changes.
                if (amountFieldStatus.value.touched)
                    amountFieldStatus.value = FieldState(
                        value = amount,
                        error = UiText.DynamicString(""),
                        isError = false,
                        touched = true
                    ).let { field ->
                        val errorId = UiUtils.getAmountErrorIdOrNull(field)
                        if (errorId != null) field.copy(
                            isError = true,
                            error = UiText.StringResource(errorId)
                        ) else field
                    }

                _screenState.value = _screenState.value.copy(amountField = amount)
            }

            is FavoritesIntent.OnAmountFocused -> {
                // Marks the amount as touched, so later changes are validated and count toward the
                // enable state.
                amountFieldStatus.value = amountFieldStatus.value.copy(
                    touched = true
                )
            }

            is FavoritesIntent.OnFieldTextChanged -> {
                // activeFieldId tells updateList which field's error to re-evaluate on the next
                // debounced pass.
                _screenState.value =
                    _screenState.value.copy(
                        startFieldObserver = true,
                        activeFieldId = intent.fieldState.id
                    )

                // The edited field's error is cleared and it is marked touched; the debounced
                // collector then recomputes its error.
                _fields.value = _fields.value.map { field ->
                    if (intent.fieldState.id == field.id)
                        field.copy(
                            value = intent.fieldState.value,
                            isError = false,
                            touched = true
                        ) else field
                }
            }

            is FavoritesIntent.OnMethodSelected -> {
                // The selected method supplies the payer name, method and currency that
                // createFavorite reads.
                _method.value = intent.methodSelected
            }

            is FavoritesIntent.OnCreateFavorite -> createFavorite()

            is FavoritesIntent.DefaultRoute ->
                _screenState.value = _screenState.value.copy(
                    navigation = AutoPaymentNavIntent.Default,
                    loaderState = LoaderState.RENDER
                )

            is FavoritesIntent.DismissAlert -> _screenState.value =
                _screenState.value.copy(loaderState = LoaderState.RENDER, showErrorAlert = false)
            else -> {}
        }
    }

}
