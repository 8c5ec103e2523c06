/*
 * Drives a screen that creates, edits or deletes a scheduled provider payment, and fills its form
 * from an existing one. The UI sends every action to eventDispatcher, which either updates Compose
 * state holders and StateFlows directly or launches a use-case call in viewModelScope. Form values
 * such as amount, name, date, time, regularity, switch and source account live in separate
 * holders, and getAutoPaymentModel reads them all at once to build the request. Each network call
 * sets LOADING, then RENDER with either a navigation target or an error alert in
 * ScheduleAutoPaymentState. A debounced collector of amountFieldStatus, started in init, keeps
 * openNextScreenEnabled in step with amount validity and the chosen source.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.toDate
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.alifcalendar.toPrettyFullDateString
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.core.ui.models.providers.FieldState
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.favorites.domain.AutoPaymentsUseCase
import tj.alif.mobi.favorites.domain.models.AutoPaymentModel
import tj.alif.mobi.favorites.domain.models.AutoPaymentUiData
import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent
import tj.alif.mobi.favorites.presentation.model.uiState.BottomSheetType
import tj.alif.mobi.favorites.presentation.model.uiState.ScheduleAutoPaymentState
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent
import tj.alif.mobi.favorites.presentation.uiHelper.getRegularity
import tj.alif.mobi.favorites.presentation.uiHelper.getRegularityUiText

/**
 * FlowPreview opt-in is needed for the debounce call in openNextScreenEnabled.
 */
@OptIn(FlowPreview::class)
@HiltViewModel
internal class ScheduleAutoPaymentViewModel @Inject constructor(
    private val getProvidersByIdUseCase: GetProvidersByIdUseCase,
    private val autoPaymentsUseCase: AutoPaymentsUseCase,
) : ViewModel() {

    /**
     * Single screen state that every branch replaces through copy, so a write keeps all fields it
     * does not name.
     */
    private val _screenState = mutableStateOf(ScheduleAutoPaymentState())
    val screenState: State<ScheduleAutoPaymentState> get() = _screenState

    /**
     * Public and mutable, and starts untouched with no error, so the next-screen flag stays false
     * until an amount intent marks it touched.
     */
    val amountFieldStatus: MutableStateFlow<FieldState> =
        MutableStateFlow(FieldState(value = "", isError = false, touched = false))

    /**
     * Raw trimmed amount text as typed; the payload converts it with Utils.somoniToDiram, while
     * the result page gets it unconverted.
     */
    private val _amount = mutableStateOf("")
    val amount: State<String> get() = _amount

    /**
     * An empty accountId counts as no source chosen in the next-screen rule, unless
     * defaultMethodId was loaded.
     */
    private val _sourceProps = mutableStateOf(PaymentMethodProps(accountId = "", accountName = "", balance = ""))
    val sourceProps: State<PaymentMethodProps> get() = _sourceProps

    private val _name: MutableStateFlow<TextFieldValue> = MutableStateFlow(TextFieldValue())
    val name get() = _name.asStateFlow()

    /**
     * Dash-joined date sent as nextPaymentDate; it stays empty until a CalendarTextChanged intent
     * arrives.
     */
    private val _date = MutableStateFlow("")
    private val date get() = _date.asStateFlow()

    private val _prettyDate = mutableStateOf("")
    val prettyDate: State<String> get() = _prettyDate

    /**
     * Zero-padded HH:mm text sent as nextPaymentTime; it defaults to 12:00 when no time is picked.
     */
    private val _time = MutableStateFlow(TextFieldValue(text = "12:00"))
    val time get() = _time.asStateFlow()

    /**
     * Display text of the chosen regularity, passed as desc to the result page; the value sent as
     * frequency lives in screenState.regularity.
     */
    private val _regularity = MutableStateFlow<UiText>(UiText.StringResource(R.string.autopayments_one_time))
    val regularity get() = _regularity.asStateFlow()

    /**
     * Sent as isEnabled in the payload; loading an existing payment sets it from allowOverdraft.
     */
    private val _switchState = mutableStateOf(true)
    val switchState: State<Boolean> get() = _switchState

    private val _successSnackBarMessage = MutableStateFlow("")
    private val successSnackBarMessage get() = _successSnackBarMessage.asStateFlow()

    /**
     * Both collectors start once per ViewModel and run until viewModelScope is cancelled.
     */
    init {
        openNextScreenEnabled()
        loadSnackBarMessage()
    }

    /**
     * Builds the payload before launching, so edits made while the request runs do not change what
     * is sent.
     */
    private fun createAutoPayment(fieldsModel: List<ProviderFieldsModel>) {

        // Uses the value of the first field with id account or account_id, or an empty string when
        // none matches.
        val account = fieldsModel.find { it.id == "account" || it.id == "account_id" }?.value ?: ""
        // With no provider loaded, the provider id falls back to -1.
        val payload = getAutoPaymentModel(
            id = screenState.value.provider?.id ?: -1,
            destAccount = account,
            fieldsModel = fieldsModel,
        )

        viewModelScope.launch {

            _screenState.value = _screenState.value.copy(loaderState = LoaderState.LOADING)

            // Any emission other than Resource.Success shows an alert with its message, or an
            // empty one if it has none.
            autoPaymentsUseCase.createProviderAutoPayment(payload).collectLatest {
                val currency = screenState.value.provider?.currency ?: ""
                when (it) {
                    is Resource.Success -> {
                        // Success navigates with the amount as typed and the provider currency, or
                        // an empty currency if no provider is set.
                        _screenState.value = _screenState.value.copy(
                            loaderState = LoaderState.RENDER,
                            navigation = AutoPaymentNavIntent.NavigateToSuccessPage(
                                amount = amount.value,
                                currency = currency,
                                desc = regularity.value,
                                name = name.value.text,
                                status = TransactionStatus.SUCCESS
                            )
                        )
                    }

                    else -> {
                        _screenState.value = _screenState.value.copy(
                            loaderState = LoaderState.RENDER,
                            showErrorAlert = true,
                            alertMessage = it.message ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Deletes the loaded payment and navigates to the result page whether it succeeds or not,
     * tagging the action as delete.
     */
    private fun deleteAutoPayment(id: Int) {

        viewModelScope.launch {

            _screenState.value = _screenState.value.copy(loaderState = LoaderState.LOADING)

            // Unlike create and edit, a failure shows no alert: it reaches the same page with
            // FAILED status.
            autoPaymentsUseCase.deleteAutoPayment(id).collect {
                val status = when (it) {
                    is Resource.Success<*> -> {
                        TransactionStatus.SUCCESS
                    }

                    else -> {
                        TransactionStatus.FAILED
                    }
                }

                _screenState.value = _screenState.value.copy(
                    loaderState = LoaderState.RENDER,
                    navigation = AutoPaymentNavIntent.NavigateToSuccessPage(
                        amount = amount.value,
                        currency = screenState.value.autoPayment.currency,
                        desc = regularity.value,
                        name = name.value.text,
                        status = status,
                        action = "delete"
                    )
                )
            }
        }
    }

    /**
     * Loads an existing payment and pushes its values through the same intents the user's input
     * takes, so validation and derived state match manual entry.
     */
    private fun getAutoPaymentById(id: Int) {

        viewModelScope.launch {

            _screenState.value = _screenState.value.copy(loaderState = LoaderState.LOADING)

            // A non-success resource or a null model shows the alert and skips the rest of this
            // emission.
            autoPaymentsUseCase.getAutoPayment(id).collectLatest { resource ->

                if (resource !is Resource.Success<*> || resource.model == null) {
                    _screenState.value = _screenState.value.copy(
                        loaderState = LoaderState.RENDER,
                        showErrorAlert = true,
                        alertMessage = resource.message ?: ""
                    )
                    return@collectLatest
                }

                val regularity = (resource.model?.frequency).getRegularity()
                val getDateAndTime = resource.model?.nextPaymentDate
                // The date is the text before the first comma of nextPaymentDate.
                val date = getDateAndTime?.split(",")?.firstOrNull()
                // The time is the text after the last comma, split on colons; for " 9:05" the
                // trimmed parts give hour 9 and minutes 5.
                val time = getDateAndTime?.split(",")?.lastOrNull()?.split(":")
                // Missing parts fall back to 12 and 0, matching the default 12:00 time.
                val hour = (time?.firstOrNull() ?: "12").trim().toInt()
                val minutes = (time?.lastOrNull() ?: "0").trim().toInt()
                val amount = resource.model?.amount.toString()
                // The converted string feeds AmountTextChanged, while amountField in the state
                // copy below gets the unconverted model amount.
                val amountString = Utils.diramToSomoni2(amount)

                // CalendarTextChanged sets updateDate to false, so the later copy that sets it
                // true must come after this call.
                eventDispatcher(ScheduleAutoPaymentIntent.CalendarTextChanged(date ?: ""))
                // OnTimeSelected also closes any open bottom sheet.
                eventDispatcher(ScheduleAutoPaymentIntent.OnTimeSelected(hour = hour, minutes = minutes))

                // defaultMethodId set here lets the next-screen flag turn on without a new source
                // selection.
                _screenState.value = _screenState.value.copy(
                    loaderState = LoaderState.RENDER,
                    amountField = amount,
                    regularity = regularity,
                    time = Pair(hour, minutes),
                    defaultMethodId =resource.model?.sourceAccount,
                    autoPayment = resource.model ?: AutoPaymentUiData(),
                    updateDate = true,
                    defaultDate = date ?: "",
                    currency = resource.model?.currency ?: ""
                )

                // AmountTextChanged marks the amount touched and validates it, and the resulting
                // amountFieldStatus update reaches the debounced collector.
                eventDispatcher(ScheduleAutoPaymentIntent.NameTextChanged(TextFieldValue(text = resource.model?.paymentName ?: "")))
                eventDispatcher(ScheduleAutoPaymentIntent.AmountTextChanged(amountString))
                eventDispatcher(ScheduleAutoPaymentIntent.OnRegularitySelected(regularity , regularity.getRegularityUiText()))
                eventDispatcher(ScheduleAutoPaymentIntent.SwitcherStateChanged(resource.model?.allowOverdraft ?: false))
            }
        }
    }

    /**
     * Takes a snapshot of all form holders at call time; date, time, name, regularity and source
     * must be set beforehand, or their defaults are sent.
     */
    private fun getAutoPaymentModel(
        id: Int,
        destAccount: String,
        fieldsModel: List<ProviderFieldsModel>,
    ): AutoPaymentModel {
        // destAccountType is deposit when either the loaded provider id or the saved payment's
        // providerId equals 10, and service otherwise.
        return AutoPaymentModel(
            isEnabled = switchState.value,
            amount = Utils.somoniToDiram(amount.value),
            currencyCode = screenState.value.currency,
            destAccount = destAccount,
            destAccountType = if (screenState.value.provider?.id == 10 || screenState.value.autoPayment.providerId == 10) "deposit" else "service",
            frequency = screenState.value.regularity.value,
            nextPaymentDate = date.value,
            nextPaymentTime = time.value.text,
            paymentName = name.value.text,
            providerFields = fieldsModel,
            providerId = id,
            sourceAccount = _sourceProps.value.accountId,
            sourceAccountGate = _sourceProps.value.gate,
            sourceAccountType = _sourceProps.value.method
        )
    }

    /**
     * Loads the provider for a new payment and sets its currency, which the payload sends as
     * currencyCode.
     */
    private fun getProviderById(id: Int) {
        viewModelScope.launch {
            _screenState.value = _screenState.value.copy(loaderState = LoaderState.LOADING)
            // The loader goes to RENDER on every result, and non-success results are otherwise
            // ignored with no alert.
            getProvidersByIdUseCase(id).collectLatest { result ->
                _screenState.value = _screenState.value.copy(loaderState = LoaderState.RENDER)
                when (result) {
                    is ResultData.Success -> {
                        _screenState.value = _screenState.value.copy(
                            provider = result.data?.provider,
                            currency = result.data?.provider?.currency ?: ""
                        )
                        // Prefills the name with the provider title, overwriting any name already
                        // typed.
                        _name.value = name.value.copy(text = result.data?.provider?.title ?: "")
                    }

                    else -> {}
                }

            }
        }
    }

    /**
     * Keeps the latest non-empty success message from the use case.
     */
    private fun loadSnackBarMessage() {

        viewModelScope.launch {
            autoPaymentsUseCase.getSnackBarSuccessMessage().collect {
                // Empty messages are skipped, so an earlier message is not cleared.
                if (it.isNotEmpty())
                    _successSnackBarMessage.update { _ -> it }
            }
        }
    }

    /**
     * Edits the loaded payment using its own providerId and providerFields rather than the loaded
     * provider.
     */
    private fun saveAutoPayment() {

        // Requires a field with id account or account_id; first throws NoSuchElementException when
        // none exists.
        val account =
            _screenState.value.autoPayment.providerFields.first { it.id == "account" || it.id == "account_id" }.value
        val id = _screenState.value.autoPayment.providerId
        val autoPaymentId = _screenState.value.autoPayment.id

        val payload = getAutoPaymentModel(
            id = id,
            destAccount = account,
            fieldsModel = _screenState.value.autoPayment.providerFields
        )

        viewModelScope.launch {

            _screenState.value = _screenState.value.copy(loaderState = LoaderState.LOADING)

            // Success navigates with action edit and the saved payment's currency; other results
            // show the alert.
            autoPaymentsUseCase.editAutoPayment(autoPaymentId, payload).collectLatest {

                when (it) {
                    is Resource.Success -> {
                        _screenState.value = _screenState.value.copy(
                            loaderState = LoaderState.RENDER,
                            navigation = AutoPaymentNavIntent.NavigateToSuccessPage(
                                amount = amount.value,
                                currency = _screenState.value.autoPayment.currency,
                                desc = regularity.value,
                                name = name.value.text,
                                status = TransactionStatus.SUCCESS,
                                action = "edit"
                            )
                        )
                    }

                    else -> {
                        _screenState.value = _screenState.value.copy(
                            loaderState = LoaderState.RENDER,
                            showErrorAlert = true,
                            alertMessage = it.message ?: ""
                        )
                    }
                }

            }
        }
    }

    /**
     * Single entry point for UI intents. Amount branches call back into it, and the network
     * branches only launch coroutines and return at once.
     */
    fun eventDispatcher(intent: ScheduleAutoPaymentIntent) {
        when (intent) {
            is ScheduleAutoPaymentIntent.OpenDialog -> {
                _screenState.value = _screenState.value.copy(openDialog = intent.isOpen)
            }

            is ScheduleAutoPaymentIntent.DismissAlert -> {
                _screenState.value = _screenState.value.copy(showErrorAlert = false, alertMessage = "")
            }

            is ScheduleAutoPaymentIntent.OnAmountFocused -> {
                amountFieldStatus.update {
                    it.copy(touched = true)
                }
            }

            is ScheduleAutoPaymentIntent.CreateAutoPayment -> {
                createAutoPayment(
                    fieldsModel = intent.data,
                )
            }

            is ScheduleAutoPaymentIntent.ScheduleAmountChanged -> {
                // Dispatching OnAmountFocused first sets touched, so the check below passes on
                // every call through this branch.
                eventDispatcher(ScheduleAutoPaymentIntent.OnAmountFocused)
                val newValue = intent.amount.trim()
                if (amountFieldStatus.value.touched) {
                    FieldState(
                        value = newValue,
                        error = UiText.DynamicString(""),
                        isError = false,
                        touched = true
                    ).let {
                        // A non-null id marks the field as an error with that string resource;
                        // null keeps the error-free state.
                        val errorId = UiUtils.getAmountErrorIdOrNull(it)
                        amountFieldStatus.value =
                            if (errorId != null)
                                it.copy(error = UiText.StringResource(errorId), isError = true)
                            else
                                it
                    }
                }
                // Both the state's amountField and _amount must change, since the payload and
                // result page read _amount.
                _screenState.value = _screenState.value.copy(amountField = newValue)
                _amount.value = newValue
            }

            is ScheduleAutoPaymentIntent.AmountTextChanged -> {
                // Same flow as ScheduleAmountChanged, except the error starts at FieldState's
                // default instead of an empty DynamicString.
                eventDispatcher(ScheduleAutoPaymentIntent.OnAmountFocused)
                val newValue = intent.textValue.trim()
                if (amountFieldStatus.value.touched) {
                    FieldState(
                        value = newValue,
                        isError = false,
                        touched = true
                    ).let {
                        val errorId = UiUtils.getAmountErrorIdOrNull(it)
                        amountFieldStatus.value =
                            if (errorId != null)
                                it.copy(error = UiText.StringResource(errorId), isError = true)
                            else
                                it
                    }
                }
                _screenState.value = _screenState.value.copy(amountField = newValue)
                _amount.value = newValue
            }

            is ScheduleAutoPaymentIntent.NavigateTo -> {
                // The screen reads navigation from the state to leave the screen.
                _screenState.value = _screenState.value.copy(navigation = intent.intent)
            }

            is ScheduleAutoPaymentIntent.SaveAutoPayment -> saveAutoPayment()

            is ScheduleAutoPaymentIntent.DeleteAutoPayment -> deleteAutoPayment(screenState.value.autoPayment.id)

            is ScheduleAutoPaymentIntent.GetAutoPaymentById -> getAutoPaymentById(intent.id)

            is ScheduleAutoPaymentIntent.OpenBottomSheet -> {

                // TIMEPICKER and REGULARITY open their sheet and focus its input; any other type
                // closes the sheet and clears both focus flags.
                when (intent.type) {

                    BottomSheetType.TIMEPICKER -> {
                        _screenState.value = _screenState.value.copy(
                            showBottomSheetType = BottomSheetType.TIMEPICKER,
                            timeInputHasFocus = true
                        )
                    }

                    BottomSheetType.REGULARITY -> {
                        _screenState.value = _screenState.value.copy(
                            showBottomSheetType = BottomSheetType.REGULARITY,
                            regularityInputHasFocus = true
                        )
                    }

                    else -> _screenState.value = _screenState.value.copy(
                        showBottomSheetType = BottomSheetType.DEFAULT,
                        timeInputHasFocus = false,
                        regularityInputHasFocus = false
                    )
                }

            }

            is ScheduleAutoPaymentIntent.SwitcherStateChanged -> _switchState.value = intent.value

            is ScheduleAutoPaymentIntent.CalendarTextChanged -> {
                // Empty text uses today's date in yyyy-MM-dd. Otherwise the dot-separated parts
                // are reversed and joined with dashes, so a.b.c becomes c-b-a and dd.MM.yyyy
                // becomes yyyy-MM-dd.
                if (intent.textValue.isEmpty()) {
                    _date.value = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                } else _date.value = intent.textValue.split(".").reversed().joinToString(separator = "-")
                _screenState.value = _screenState.value.copy(updateDate = false)
            }

            is ScheduleAutoPaymentIntent.CalendarSetPrettyText -> {

                // Empty text, or text that toDate cannot read as dd.MM.yyyy, falls back to the
                // current moment.
                val date: Date = if (intent.textValue.isEmpty()) {
                    Date()
                } else {
                    intent.textValue.toDate("dd.MM.yyyy") ?: Date()
                }

                _prettyDate.value = Calendar.getInstance().apply {
                    time = date
                }.toPrettyFullDateString(context = intent.context)

                _screenState.value = _screenState.value.copy(updateDate = false)
            }

            is ScheduleAutoPaymentIntent.OnTimeSelected -> {

                // Pads single digits with a zero, so hour 9 and minutes 5 give 09:05.
                val time = "${intent.hour.toString().let { if (it.length == 1) "0$it" else it }}:${
                    intent.minutes.toString().let { if (it.length == 1) "0$it" else it }
                }"

                _time.update { it.copy(text = time) }

                _screenState.value = _screenState.value.copy(showBottomSheetType = BottomSheetType.DEFAULT)
            }

            is ScheduleAutoPaymentIntent.OnRegularitySelected -> {
                // Both holders change: the state value feeds frequency in the payload, and
                // _regularity feeds the result page text.
                _screenState.value = _screenState.value.copy(regularity = intent.regularity)
                _regularity.update { intent.value }
                _screenState.value = _screenState.value.copy(showBottomSheetType = BottomSheetType.DEFAULT)
            }

            is ScheduleAutoPaymentIntent.OnMethodSelected -> {
                // Changing the source does not emit on amountFieldStatus, so the next-screen flag
                // is recomputed here with the same rule as the debounced collector.
                _sourceProps.value = intent.props
                val amountStatus = amountFieldStatus.value
                _screenState.value = _screenState.value.copy(
                    openNextScreenEnabled = !amountStatus.isError &&
                            amountStatus.touched &&
                            (_sourceProps.value.accountId.isNotEmpty() || _screenState.value.defaultMethodId != null)
                )
            }

            is ScheduleAutoPaymentIntent.CloseBottomSheet -> _screenState.value = _screenState.value.copy(
                showBottomSheetType = BottomSheetType.DEFAULT,
                timeInputHasFocus = false,
                regularityInputHasFocus = false
            )

            is ScheduleAutoPaymentIntent.NameTextChanged -> _name.update { it.copy(text = intent.textValue.text) }

            is ScheduleAutoPaymentIntent.GetProviderById -> getProviderById(intent.id)
        }
    }

    /**
     * Recomputes openNextScreenEnabled 200 ms after amountFieldStatus stops changing. The flag
     * needs no error, a touched field, and either a chosen account or a loaded defaultMethodId.
     */
    fun openNextScreenEnabled() {
        viewModelScope.launch {
            // collectLatest drops an update still in progress when a newer status arrives, and the
            // source fields are read at the moment each update runs.
            amountFieldStatus.debounce(200).collectLatest {
                _screenState.value = _screenState.value.copy(
                    openNextScreenEnabled = !it.isError &&
                            it.touched &&
                            (_sourceProps.value.accountId.isNotEmpty() || _screenState.value.defaultMethodId != null)
                )
            }
        }
    }
}
