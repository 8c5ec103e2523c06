/*
 * Holds the state of a payment result screen and turns user intents into state changes. On
 * creation it copies the navigation arguments into one immutable PaymentResultUIState, and every
 * later change goes through MutableStateFlow.update with a copy. Most intents only store a value
 * for the screen to react to. AddFavorites first stores the title, then builds a favorite from the
 * state and submits it through the use case, whose results drive the loading and success flags.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisiteresult

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.core.ui.components.payment_result.uistate.PaymentResultUIState
import tj.alif.mobi.domain.usecase.favorites.uz.FavoritesUzUseCase
import tj.alif.mobi.requisite.presentation.destinations.RequisiteResultScreenDestination

@HiltViewModel
class RequisiteResultViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val favoritesUseCase: FavoritesUzUseCase,
) : ViewModel() {

    /**
     * Only this class writes the flow; the screen observes it through the read-only uiState below.
     */
    private val _uiState = MutableStateFlow(PaymentResultUIState())
    val uiState: StateFlow<PaymentResultUIState>
        get() = _uiState

    init {
        // Read once at construction; state fields not copied here keep the defaults of
        // PaymentResultUIState.
        val args = RequisiteResultScreenDestination.argsFrom(savedStateHandle)

        _uiState.update {
            it.copy(
                description = args.description,
                amount = args.amount,
                date = args.date,
                type = args.type,
                destMethod = args.destPaymentMethod,
                requisiteData = args.requisiteData
            )
        }
    }

    /**
     * Builds the favorite entirely from the current state, so the title from the AddFavorites
     * intent must already be stored. Missing requisite fields become empty strings rather than
     * null, so a null receiverName gives payeeAccountName "".
     */
    private fun createFavorite() {
        val destMethod: PaymentMethodData? = _uiState.value.destMethod
        val requisiteData: RequisiteData? = _uiState.value.requisiteData

        val favoriteAccount = if (!requisiteData?.account.isNullOrEmpty()) {
            requisiteData?.account!!
        } else ""

        val favoriteDestination = if (!uiState.value.requisiteData?.receiverName.isNullOrEmpty()) {
            uiState.value.requisiteData?.receiverName!!
        } else ""

        // With no destination method the gate is sent as an empty string.
        val favoriteGate = destMethod?.gate ?: ""

        // The displayed amount goes through clearCurrencyToNumber to strip its formatting, then
        // through somoniToDiram, before it is stored.
        val newFavorite = FavoriteData(
            title = uiState.value.title,
            payeeAccount = favoriteAccount,

            gate = favoriteGate,

            amount = Utils.somoniToDiram(Utils.clearCurrencyToNumber(uiState.value.amount)),

            operationType = OperationType.PAYMENT.value,

            method = "account",

            receiverMfo = uiState.value.requisiteData?.mfo ?: "",

            receiverTin = uiState.value.requisiteData?.recipientID ?: "",

            payerAccountName = uiState.value.requisiteData?.senderName ?: "",

            extraInfo = uiState.value.requisiteData?.paymentDescription ?: "",

            payeeAccountName = favoriteDestination
        )

        // Sets loading and clears any earlier success before the request starts, so an old success
        // dialog does not stay up while the new request runs.
        _uiState.update {
            it.copy(
                loading = true,
                favoriteSuccess = false,
            )
        }
        // Every emission clears loading; only a success result shows the success dialog.
        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared.
        favoritesUseCase.createFavorite(newFavorite).onEach { response: ResultData<Unit> ->
            _uiState.update {
                it.copy(
                    loading = false,
                    favoriteSuccess = response is ResultData.Success,
                )
            }
            if (response is ResultData.Success) {
                response.data
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Each handled intent performs one state update, and any intent not listed falls into the
     * empty else branch and is ignored.
     */
    fun onEventDispatcher(intent: PaymentResultIntent) = when (intent) {

        is PaymentResultIntent.AddFavorites -> {

            _uiState.update {
                it.copy(
                    title = intent.title
                )
            }

            // Must run after the title update above because createFavorite reads the title from
            // the state.
            createFavorite()
        }

        is PaymentResultIntent.NavigateHome -> {

            // Only stored as state for the screen to act on; the view model itself does not
            // navigate.
            _uiState.update {
                it.copy(
                    navigateHomeState = intent.value
                )
            }

        }

        is PaymentResultIntent.ChangeSuccessDialog -> {

            _uiState.update {
                it.copy(
                    favoriteSuccess = intent.value
                )
            }
        }

        is PaymentResultIntent.AddFavoriteClick -> {

            _uiState.update {
                it.copy(
                    addFavoriteClickState = intent.value
                )
            }
        }

        is PaymentResultIntent.ReceiptClick -> {

            _uiState.update {
                it.copy(
                    receiptClickState = intent.value
                )
            }

        }

        is PaymentResultIntent.RepeatClick -> {

            _uiState.update {
                it.copy(
                    repeatClickState = intent.value
                )
            }
        }


        else -> {}
    }

}
