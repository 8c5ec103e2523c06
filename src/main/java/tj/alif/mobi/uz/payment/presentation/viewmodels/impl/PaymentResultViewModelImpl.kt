/*
 * Backs the payment result screen. At construction it reads the navigation arguments and splits
 * them into two flows: argState holds the data needed to save a favorite and show the time, and
 * uiState holds what the screen displays. Screen intents arrive through two dispatchers and mostly
 * set uiState flags; saving a favorite goes through favoriteUseCase, and its outcome is reported
 * in addFavState. The cashback flow starts a two-second ticker on a private scope that keeps
 * requesting the status until a success arrives or requestTime seconds pass; either outcome
 * cancels that scope.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import tj.alif.mobi.core.common.enums.MixPanelEventValues
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.common.extensions.monthNameId
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.extensions.toTiny
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TestGroup
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.mixpanelproperty.MixPanelProperty
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.core.ui.components.payment_result.uistate.PaymentResultUIState
import tj.alif.mobi.domain.usecase.TestGroupUseCase
import tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCase
import tj.alif.mobi.domain.usecase.mixpanel.MixPanelUseCase
import tj.alif.mobi.domain.usecase.profile.ProfileUseCase
import tj.alif.mobi.uz.payment.data.model.AddToFaveResult
import tj.alif.mobi.uz.payment.domain.usecase.PaymentUseCase
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentResultScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.SuccessScreenIntent
import tj.alif.mobi.uz.payment.presentation.screens.successpage.SuccessPageArgs
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentResultViewModel

@HiltViewModel
class PaymentResultViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val favoriteUseCase: FavoritesUzUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val testGroupUseCase: TestGroupUseCase,
    private val profileUseCase: ProfileUseCase,
    private val mixPanelUseCase: MixPanelUseCase,
) : ViewModel(), PaymentResultViewModel {

    override val uiState: MutableStateFlow<PaymentResultUIState> =
        MutableStateFlow(PaymentResultUIState())

    override val argState: MutableStateFlow<SuccessPageArgs> = MutableStateFlow(SuccessPageArgs())

    override val addFavState = MutableStateFlow<AddToFaveResult>(AddToFaveResult.Empty)

    /**
     * uiScope is kept apart from viewModelScope so that cancelling it stops only the polling
     * ticker. Once its job is cancelled, a coroutine launched in it is cancelled at once, so a
     * later loadTimer call starts no new ticker.
     */
    private val job = Job()
    private var uiScope = CoroutineScope(Dispatchers.Default + job)

    /**
     * This shared list is cleared and refilled by generateProviderFields before each favorite is
     * built, and it is the list handed to FavoriteData.
     */
    private val providerFields = mutableListOf<ProviderFieldsModel>()

    override fun setDate(date: String) = uiState.update { it.copy(date = date) }

    /**
     * uiScope has no link to the ViewModel lifecycle, so without this cancel the ticker would keep
     * polling after the screen is gone.
     */
    override fun onCleared() {
        uiScope.cancel()
        super.onCleared()
    }

    /**
     * Requires a provider in argState: its id and currency are dereferenced with !!, so a null
     * provider throws NullPointerException before any request is made. The title comes from the
     * intent, and every other field comes from argState or is a fixed value.
     */
    private fun createFavorite(title: String) {
        argState.value.provider?.let { generateProviderFields(it) }
        val favoriteData = FavoriteData(
            0,
            title,
            Utils.getCheckoutId(),
            0,
            argState.value.account,
            "",
            "",
            "payment",
            "",
            "card",
            argState.value.amount.toTiny(),
            argState.value.provider?.id!!.toLong(),
            0,
            1,
            "",
            "",
            "",
            argState.value.provider?.img,
            argState.value.provider?.currency!!,
            "",
            argState.value.selectedPrefix,
            false,
            "",
            "",
            providerFields,
            0
        )
        // Loading is published before collection starts so the UI can react at once; it moves to
        // Success or Error only when the use case emits one of those results.
        addFavState.value = AddToFaveResult.Loading
        // The flow is collected in viewModelScope, so the request is dropped when the ViewModel is
        // cleared.
        favoriteUseCase.createFavorite(favoriteData = favoriteData)
            .onEach { result ->
                if (result is ResultData.Success) {
                    addFavState.value = AddToFaveResult.Success
                }
                if (result is ResultData.Error)
                    addFavState.value = AddToFaveResult.Error(result.error.message.orEmpty())
            }.launchIn(viewModelScope)
    }

    override fun resultIntentDispatcher(intent: SuccessScreenIntent) {
        when (intent) {
            is SuccessScreenIntent.CreateFavorite -> createFavorite(intent.favoriteData)
            // Closing resets the favorite result to Empty and clears addToFav, so the next attempt
            // starts from a clean state.
            SuccessScreenIntent.CloseIntent -> {
                addFavState.value = AddToFaveResult.Empty
                argState.update { it.copy(addToFav = false) }
            }
        }
    }

    /**
     * Only a provider with exactly one field gets an entry, which pairs that field's id with the
     * entered account. With null fields or two or more fields, the list stays empty.
     */
    private fun generateProviderFields(providerData: ProvidersPayload) {
        providerFields.clear()
        if (providerData.fields?.size == 1) {
            val providerField = ProviderFieldsModel(
                id = providerData.fields?.firstOrNull()?.id ?: "",
                value = argState.value.account
            )
            providerFields.add(providerField)
        }
    }

    init {
        val args = PaymentResultScreenDestination.argsFrom(savedStateHandle)
        // The pattern "dd-MM-yyyy HH:mm" means split("-") gives day, month and "yyyy HH:mm".
        // Destructuring takes only the first two, and substringAfter(" ") yields the "HH:mm" part.
        val currentTime = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(Date())
        val (date, month) = currentTime.split("-")
        val hours = currentTime.substringAfter(" ")
        val monthNameId = month.monthNameId

        argState.update {
            it.copy(
                amount = args.amount,
                provider = args.provider,
                time = hours,
                currentDay = date,
                monthID = monthNameId,
                account = args.account
            )
        }
        uiState.update {
            it.copy(
                description = args.provider?.title.orEmpty(),
                amount = args.amountToDisplay,
                type = args.type,
                isRandomCashBackEnable = args.isRandomCashBackEnable,
                transactionId = args.transactionId
            )
        }
        // Test group A routes repeat payments to "payment_screen"; any other group value,
        // including an unknown one, routes to "payment_account_screen".
        val testGroup = testGroupUseCase.getTestGroup()
        uiState.update {
            it.copy(
                paymentRoute = if (testGroup == TestGroup.A.name) "payment_screen" else "payment_account_screen"
            )
        }
    }

    /**
     * Each tick calls this, and each call starts its own collection in viewModelScope. An error
     * only sets the message, so polling goes on until a success or a timeout.
     */
    private fun getCashBackStatus() {
        paymentUseCase.getCashBack(uiState.value.transactionId).onEach { result ->
            if (result is ResultData.Error) {
                uiState.update { it.copy(message = result.error.message.orEmpty()) }
            }
            if (result is ResultData.Success) {
                val data = result.data
                profileUseCase.setCashBackStatus(false)
                // The rate is divided by 100 to get a percent: 150 becomes 1.5 and shows as "1.5",
                // while 300 becomes 3.0 and removeSuffix turns it into "3".
                val initialCashBackRate = data.rate  / 100.0

                val cashBackRate = initialCashBackRate.toString().removeSuffix(".0")
                uiState.update { state ->
                    state.copy(
                        successCashback = true,
                        hideCashBackSection = false,
                        cashBack = Utils.diramToSomoni2(data.amount.toString()).toCurrencyFormat(),
                        isRichMaxCashBack = data.limitExceeded,
                        cashBackRate = cashBackRate
                    )
                }
                // A success cancels uiScope, which ends the ticker, so no further status requests
                // are started.
                uiScope.cancel()
            }
        }.launchIn(viewModelScope)
    }

    // Polls the cashback status every two seconds until it is obtained or the request time runs out
    private fun loadTimer() {
        // Elapsed time is measured from this single start point in whole seconds, using integer
        // division. With requestTime 10, the ticks at 0, 2, … 10 s each poll, and the tick at 12 s
        // hides the section instead.
        val startMillis = System.currentTimeMillis()
        // Each tick is mapped to the current Date. distinctUntilChanged drops a tick only when its
        // Date equals the previous one, which ticks two seconds apart do not produce.
        tickerFlow(2.toDuration(DurationUnit.SECONDS))
            .map { Calendar.getInstance().time }
            .distinctUntilChanged { old, new -> old == new }
            .onEach {
                if ((System.currentTimeMillis() - startMillis) / 1000 <= uiState.value.requestTime) {
                    getCashBackStatus()
                } else {
                    uiState.update { it.copy(hideCashBackSection = true) }
                    // The timeout path cancels the same scope as a success, so whichever comes
                    // first stops polling.
                    uiScope.cancel()
                }
            }.launchIn(uiScope)
    }

    /**
     * A cold, endless flow: it emits once after initialDelay (zero by default) and then after
     * every period, and it stops only when the collecting scope is cancelled.
     */
    private fun tickerFlow(
        period: Duration, initialDelay: Duration = Duration.ZERO
    ) = flow {
        delay(initialDelay)
        while (true) {
            emit(Unit)
            delay(period)
        }
    }

    /**
     * Click intents store their value in a dedicated uiState flag for the screen to observe.
     */
    override fun eventDispatcher(intent: PaymentResultIntent) {
        when (intent) {
            is PaymentResultIntent.AddFavoriteClick -> {
                uiState.update { it.copy(addFavoriteClickState = intent.value) }
            }

            is PaymentResultIntent.NavigateHome -> uiState.update { it.copy(navigateHomeState = intent.value) }

            is PaymentResultIntent.ReceiptClick -> uiState.update { it.copy(receiptClickState = intent.value) }

            is PaymentResultIntent.RepeatClick -> {
                uiState.update { it.copy(repeatClickState = intent.value) }
                // The analytics event is sent in its own coroutine, so the flag update above does
                // not wait on it.
                viewModelScope.launch {
                    val properties = MixPanelProperty(
                        eventName = MixPanelEvents.PROVIDER_SELECTED.value,
                        key = "method",
                        value = MixPanelEventValues.PAYMENT_SUCCESS_PAGE.value
                    )
                    mixPanelUseCase.sendEvent(properties)
                }
            }

            // The first poll starts immediately, while loadCashBack is set only after a 300 ms
            // delay, so a request can run before the loading flag is shown.
            PaymentResultIntent.GetCashBack -> {
                viewModelScope.launch {
                    delay(300)
                    uiState.update { it.copy(loadCashBack = true) }
                }
                loadTimer()
            }

            // Resets the four cashback display flags. It does not touch uiScope.
            PaymentResultIntent.HideCashBack -> uiState.update {
                it.copy(
                    successCashback = false,
                    hideCashBackSection = false,
                    loadCashBack = false,
                    showCashBackStatus = false
                )
            }

            else -> {}
        }
    }
}
