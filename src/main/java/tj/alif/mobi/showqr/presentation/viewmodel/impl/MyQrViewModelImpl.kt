/*
 * Drives the screen that shows a payment QR code. It merges cards, profile, TOTP codes and MyID
 * error events into one MyQrUiState flow, and changes that state in response to MyQrIntent values
 * sent to eventDispatcher. Init starts collectors for cards, a 30-second redraw ticker and the
 * profile, and asks the use cases to refresh installment status on the IO dispatcher. Each ticker
 * runs in uiScope, whose children are cancelled before every restart so that only one ticker is
 * live. Installment cards need limitProfileID 7 or higher; below that, the state asks for MyID or
 * info identification instead of switching cards.
 */
package tj.alif.mobi.showqr.presentation.viewmodel.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.networking.NetworkConnectivityService
import tj.alif.mobi.core.common.networking.NetworkStatus
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.showqr.data.model.BmlIdentificationType
import tj.alif.mobi.showqr.domain.usecases.ShowQrUseCases
import tj.alif.mobi.showqr.presentation.intent.MyQrIntent
import tj.alif.mobi.showqr.presentation.uiState.MyQrUiState
import tj.alif.mobi.showqr.presentation.viewmodel.MyQrViewModel

@HiltViewModel
class MyQrViewModelImpl @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val qrUseCases: ShowQrUseCases,
    networkConnectivityService: NetworkConnectivityService
) :
    ViewModel(),
    MyQrViewModel {

    private val _uiState = MutableStateFlow(MyQrUiState())

    override val uiState: MutableStateFlow<MyQrUiState>
        get() = _uiState

    /**
     * Stays Unknown until the first status arrives, and keeps collecting for 5 seconds after the
     * last subscriber leaves.
     */
    override val networkState: StateFlow<NetworkStatus> = networkConnectivityService.networkStatus
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = NetworkStatus.Unknown
        )

    /**
     * job is the parent of uiScope, so onCleared can stop the ticker; cancelChildren stops only
     * the tickers and leaves job usable for the next launch.
     */
    private val job: CompletableJob = Job()
    private var totpJob: Job? = null
    private var uiScope = CoroutineScope(Dispatchers.Default + job)

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    init {
        loadCards()
        loadTimer()
        loadProfile()
        viewModelScope.launch(Dispatchers.IO) {
            qrUseCases.updateInstallmentStatus()
        }
        loadEventBus()
    }

    override fun eventDispatcher(intent: MyQrIntent) {
        when (intent) {
            is MyQrIntent.GenerateTotp -> {
                generateTotp(intent.secretKey)
            }

            is MyQrIntent.ChangePaymentMethod -> {
                // Example: installments with limitProfileID 6 sets MY_ID, and with 5 sets INFO;
                // the selected card stays unchanged in both cases. With 7 or higher, the switch
                // goes ahead.
                if (intent.cardData.cardType == CARD_TYPE_INSTALLMENTS &&
                    uiState.value.limitProfileID < 7)
                {
                    _uiState.update {
                        it.copy(
                            bmlIdentificationType = if (uiState.value.limitProfileID == 6) {
                                BmlIdentificationType.MY_ID
                            } else {
                                BmlIdentificationType.INFO
                            }
                        )
                    }
                } else {
                    uiScope.coroutineContext.cancelChildren()
                    loadTimer()
                    // The index is looked up in the sorted list and shown 1-based with two digits:
                    // index 2 gives "03". A card that is not found gives -1, which shows as "00".
                    var cardIndex = uiState.value.sortedCards.indexOfFirst { it.id == intent.cardData.id }
                    _uiState.update { it.copy(selectedCard = intent.cardData, cardIndex = String.format("%02d", cardIndex + 1)) }
                    _uiState.update { it.copy(selectedCard = intent.cardData) }
                }
            }

            MyQrIntent.LaunchTimer -> {
                uiScope.coroutineContext.cancelChildren()
                loadTimer()
            }

            MyQrIntent.CloseIntent -> {
                // Clears the error and resets identification to DEFAULT, dismissing whichever of
                // the two was showing.
                _uiState.update {
                    it.copy(error = "", bmlIdentificationType = BmlIdentificationType.DEFAULT)
                }
            }

            is MyQrIntent.ShowErrorMessage -> {
                _uiState.update { it.copy(error = intent.message.orEmpty()) }
            }

            MyQrIntent.SetDefaultMethod -> {
                setDefaultMethod()
            }
        }
    }

    private fun setDefaultMethod() {
        // Searches the unsorted list. If no humouz or uzcard card exists, nothing happens. A match
        // is never an installments card, so it takes the switching branch and restarts the ticker.
        val darinoCard = _uiState.value.card
            .firstOrNull { it.cardType == CARD_TYPE_HUMOUZ || it.cardType == CARD_TYPE_UZCARD }
        if (darinoCard != null) {
            eventDispatcher(MyQrIntent.ChangePaymentMethod(darinoCard))
        }
    }

    private fun generateTotp(cardSecretKey: String) {
        // Replaces the previous collector, so a late TOTP for an earlier card cannot overwrite it.
        totpJob?.cancel()
        // Collected in viewModelScope rather than uiScope, so cancelChildren on uiScope does not
        // stop the TOTP stream.
        totpJob = qrUseCases.generateTotp(cardSecretKey)
            .onEach {
                _uiState.update { mainState -> mainState.copy(totp = it) }
            }.launchIn(viewModelScope)
    }

    // Toggles regenerateQr on every tick so the QR code is redrawn.
    private fun loadTimer() {
        // The first tick comes at once and the rest follow every 30 seconds. A tick whose clock
        // second equals the previous tick's second is dropped.
        val ticker = 30.toDuration(DurationUnit.SECONDS)
        tickerFlow(period = ticker).map {
            LocalDateTime.now()
        }
            .distinctUntilChanged { old, new ->
                old.second == new.second
            }.onEach {
                // Flips the flag on each tick, so the state always differs from the last one and
                // the StateFlow emits even when nothing else changed.
                _uiState.update { it.copy(regenerateQr = !uiState.value.regenerateQr) }
            }.launchIn(uiScope)
    }

    private fun loadCards() {
        qrUseCases.getCards().onEach { list ->
            val cards = list.sortedBy { it.cardID }
            // Gives the position of the first unsorted card within the sorted list. Example: card
            // IDs [5, 2] sort to [2, 5], so position is 1 and shows as "02". An empty list gives
            // "00".
            val position = list.firstOrNull()?.let { cards.indexOf(it) } ?: -1
            // A selected card survives every later emission; only the first one picks the list's
            // first card.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    card = list,
                    sortedCards = cards,
                    selectedCard = uiState.value.selectedCard ?: list.firstOrNull(),
                    cardIndex = String.format("%02d", position + 1)
                )
            }
            val isInstallments = list.firstOrNull()?.cardType == CARD_TYPE_INSTALLMENTS
            // When the first card is installments and limitProfileID is below 7, switch to a humouz
            // or uzcard card.
            if (isInstallments && uiState.value.limitProfileID < 7) setDefaultMethod()
        }.launchIn(viewModelScope)
    }

    private fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> =
        flow {
            // With the default ZERO this returns at once, so the first emit is immediate.
            delay(initialDelay)
            while (true) {
                emit(Unit)
                delay(period)
            }
        }

    private fun loadProfile() {
        qrUseCases.getProfile().onEach {
            _uiState.update { profileState ->
                val l = it.limitsProfileId ?: 1
                profileState.copy(profileId = String.format("%09d", it.id), limitProfileID = l)
            }
        }.launchIn(viewModelScope)
    }

    private fun loadEventBus() {
        // Only Error results change state. The message stays until CloseIntent clears it.
        EventBus.myIdResult.onEach {
            when (it) {
                AppMyIdResult.Empty -> {}
                AppMyIdResult.Loading -> {}
                is AppMyIdResult.Error -> {
                    _uiState.update { state -> state.copy(error = it.errorMessage) }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Compared against cardType strings exactly as written.
     */
    private companion object {
        const val CARD_TYPE_INSTALLMENTS = "installments"
        const val CARD_TYPE_HUMOUZ = "humouz"
        const val CARD_TYPE_UZCARD = "uzcard"
    }
}
